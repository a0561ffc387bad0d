/*
 * Turns a CoverageEligibilityRequest into the fields of a Heilmittel request. The constructor
 * passes it with the profile to BriveniaResourceReader, and then convertFromFhir reads status,
 * created date, patient and insurer once. The getters return what that call stored.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.CoverageEligibilityRequest;
import org.hl7.fhir.r4.model.Reference;

/**
 * Reads a Heilmittel request from a CoverageEligibilityRequest. All fields are filled once, in the
 * constructor.
 */
final class KbvPrAwLeistungsanfrageHeilmittelReader extends BriveniaResourceReader<CoverageEligibilityRequest>
    implements KbvPrAwLeistungsanfrageHeilmittel {

  private boolean istStatusAktiv;
  private Date antragsdatum;
  private FhirReference2 versichererRef;
  private String versichererIknr;
  private String versichererName;
  private FhirReference2 patientRef;

  public KbvPrAwLeistungsanfrageHeilmittelReader(CoverageEligibilityRequest coverageEligibilityRequest) {
    super(coverageEligibilityRequest, BriveniaProfile.LEISTUNGSANFRAGE_HEILMITTEL);
    convertFromFhir();
  }

  @Override
  public boolean getIstStatusAktiv() {
    return istStatusAktiv;
  }

  @Override
  public Date getAntragsdatum() {
    return antragsdatum;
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

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  public void convertFromFhir() {
    // Only ACTIVE gives true; cancelled, any other status or no status give false.
    istStatusAktiv = res.getStatus() == CoverageEligibilityRequest.EligibilityRequestStatus.ACTIVE;
    antragsdatum = res.getCreated();
    patientRef = FhirReference2.fromFhir(res.getPatient());
    // All three insurer values come from this one Reference: the reference itself, its identifier
    // value and its display text.
    Reference insurer = res.getInsurer();
    versichererRef = FhirReference2.fromFhir(insurer);
    // HAPI creates an empty Identifier when none is set, so a missing identifier gives a null IKNR
    // and no exception.
    versichererIknr = insurer.getIdentifier().getValue();
    versichererName = insurer.getDisplay();
  }

  @Override
  public String toString() {
    // Appends the fields in alphabetical order after the superclass text; the patient reference is
    // labelled patientId.
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("antragsdatum: ").append(antragsdatum).append(",\n");
    sb.append("istStatusAktiv: ").append(istStatusAktiv).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");
    sb.append("versichererIknr: ").append(versichererIknr).append(",\n");
    sb.append("versichererName: ").append(versichererName).append(",\n");
    sb.append("versichererRef: ").append(versichererRef).append(",\n");
    return sb.toString();
  }
}
