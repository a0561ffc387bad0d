/*
 * Reads a psychotherapy approval from a CoverageEligibilityResponse into the interface. The
 * constructor passes the response and its profile to the base reader and then calls
 * convertFromFhir, which fills the scalar fields and finally replaces the set of service items;
 * every getter afterwards returns a stored field. Insurer reference, IK number and name all come
 * from res.getInsurer(), while coverage and items come only from the first insurance entry.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.container.PsychotherapieLeistungsinformation;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.CoverageEligibilityResponse;

final class KbvPrAwLeistungsgenehmigungPsychotherapieReader
    extends BriveniaResourceReader<CoverageEligibilityResponse>
    implements KbvPrAwLeistungsgenehmigungPsychotherapie {

  private Date bewilligungsdatum;

  private boolean istStatusAktiv;

  private FhirReference2 krankenversicherungsverhaeltnisRef;

  private FhirReference2 leistungsanfrageRef;

  /**
   * Starts empty and is replaced by setLeistungsinformationen, so it is never null after
   * construction.
   */
  private Set<PsychotherapieLeistungsinformation> leistungsinformationen = new HashSet<>();

  private FhirReference2 patientRef;

  private FhirReference2 versichererRef;

  private String versichererIknr;

  private String versichererName;

  public KbvPrAwLeistungsgenehmigungPsychotherapieReader(
      CoverageEligibilityResponse coverageEligibilityResponse) {
    super(coverageEligibilityResponse, BriveniaProfile.LEISTUNGSGENEHMIGUNG_PSYCHOTHERAPIE);
    convertFromFhir();
  }

  @Override
  public Date getBewilligungsdatum4235() {
    return bewilligungsdatum;
  }

  @Override
  public boolean getIstStatusAktiv() {
    return istStatusAktiv;
  }

  @Override
  public FhirReference2 getKrankenversicherungsverhaeltnisRef() {
    return krankenversicherungsverhaeltnisRef;
  }

  @Override
  public FhirReference2 getLeistungsanfrageRef() {
    return leistungsanfrageRef;
  }

  @Override
  public Set<PsychotherapieLeistungsinformation> getLeistungsinformationen() {
    // Returns the stored set itself, so changes a caller makes to it show up in later calls.
    return leistungsinformationen;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  @Override
  public FhirReference2 getVersichererRef() {
    return versichererRef;
  }

  @Override
  public String getVersichererIknr() {
    return versichererIknr;
  }

  @Override
  public String getVersichererName() {
    return versichererName;
  }

  public void convertFromFhir() {
    // Only ACTIVE gives true; any other status, or none, reads as false.
    istStatusAktiv = (res.getStatus()
        == CoverageEligibilityResponse.EligibilityResponseStatus.ACTIVE);
    // HAPI's getInsuranceFirstRep adds an empty insurance entry when none exists, so a response
    // without insurance yields an empty coverage reference rather than an exception.
    krankenversicherungsverhaeltnisRef =
        FhirReference2.fromFhir(res.getInsuranceFirstRep().getCoverage());
    leistungsanfrageRef = FhirReference2.fromFhir(res.getRequest());
    patientRef = FhirReference2.fromFhir(res.getPatient());
    versichererRef = FhirReference2.fromFhir(res.getInsurer());
    bewilligungsdatum = res.getCreated();
    // Reference, IK number and name all come from the same insurer reference: its target, its
    // identifier value and its display text.
    versichererIknr = res.getInsurer().getIdentifier().getValue();
    versichererName = res.getInsurer().getDisplay();
    // Runs last and replaces the initial empty set.
    setLeistungsinformationen();
  }

  private void setLeistungsinformationen() {
    // Each item of the first insurance entry becomes one PsychotherapieLeistungsinformation;
    // collecting into a set merges items that are equal by that class's equals, so two identical
    // items count once.
    leistungsinformationen = res.getInsuranceFirstRep().getItem()
        .stream()
        .map(PsychotherapieLeistungsinformation::from)
        .collect(Collectors.toSet());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("bewilligungsdatum: ").append(bewilligungsdatum).append(",\n");
    sb.append("istStatusAktiv: ").append(istStatusAktiv).append(",\n");
    sb.append("krankenversicherungsverhaeltnisRef: ").append(krankenversicherungsverhaeltnisRef).append(",\n");
    sb.append("leistungsanfrageRef: ").append(leistungsanfrageRef).append(",\n");
    sb.append("leistungsinformationen: ").append(leistungsinformationen).append(",\n");
    // Printed under the label patientId.
    sb.append("patientId: ").append(patientRef).append(",\n");
    sb.append("versichererIknr: ").append(versichererIknr).append(",\n");
    sb.append("versichererName: ").append(versichererName).append(",\n");
    sb.append("versichererRef: ").append(versichererRef).append(",\n");
    return sb.toString();
  }
}
