/*
 * Turns a CoverageEligibilityRequest into the fields of a psychotherapy request. The constructor
 * passes it with the profile to BriveniaResourceReader and then calls convertFromFhir, which reads
 * the created date, the first item's category, the patient and the insurer. The getters return the
 * stored values unchanged.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWPsychotherapieBehandlungsart;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.CoverageEligibilityRequest;
import org.hl7.fhir.r4.model.Reference;

/**
 * Reads a psychotherapy request from a CoverageEligibilityRequest. All fields are filled once, in
 * the constructor.
 */
final class KbvPrAwLeistungsanfragePsychotherapieReader extends BriveniaResourceReader<CoverageEligibilityRequest>
    implements KbvPrAwLeistungsanfragePsychotherapie {

  /**
   * Holds the request's created date.
   */
  private Date antragsdatum4247;
  private KBVVSAWPsychotherapieBehandlungsart behandlungsart;
  private FhirReference2 versichererRef;
  private String versichererIknr;
  private String versichererName;
  private FhirReference2 patientRef;

  public KbvPrAwLeistungsanfragePsychotherapieReader(CoverageEligibilityRequest coverageEligibilityRequest) {
    super(coverageEligibilityRequest, BriveniaProfile.LEISTUNGSANFRAGE_PSYCHOTHERAPIE);
    convertFromFhir();
  }

  @Override
  public Date getAntragsdatum4247() {
    return antragsdatum4247;
  }

  @Override
  public KBVVSAWPsychotherapieBehandlungsart getBehandlungsart() {
    return behandlungsart;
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

  /**
   * No status is read here, as this reader has no status getter. getItemFirstRep adds an empty
   * item when there is none, so the Behandlungsart lookup then gets an empty category and not
   * null.
   */
  public void convertFromFhir() {
    antragsdatum4247 = res.getCreated();
    // The filler writes one item whose category is the Behandlungsart.
    behandlungsart = KBVVSAWPsychotherapieBehandlungsart.fromCodeableConcept(res.getItemFirstRep().getCategory());
    patientRef = FhirReference2.fromFhir(res.getPatient());
    // Reference, IKNR and name all come from this one Reference, as in the Heilmittel reader.
    Reference insurer = res.getInsurer();
    versichererRef = FhirReference2.fromFhir(insurer);
    // HAPI creates an empty Identifier when none is set, so a missing identifier gives a null
    // IKNR.
    versichererIknr = insurer.getIdentifier().getValue();
    versichererName = insurer.getDisplay();
  }

  @Override
  public String toString() {
    // Appends the fields in alphabetical order after the superclass text; the patient reference is
    // labelled patientId.
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("antragsdatum4247: ").append(antragsdatum4247).append(",\n");
    sb.append("behandlungsart: ").append(behandlungsart).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");
    sb.append("versichererIknr: ").append(versichererIknr).append(",\n");
    sb.append("versichererName: ").append(versichererName).append(",\n");
    sb.append("versichererRef: ").append(versichererRef).append(",\n");
    return sb.toString();
  }
}
