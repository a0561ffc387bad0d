/*
 * Reads a FHIR Consent into a KbvPrAwPatientenverfuegung. The Consent and the PATIENTENVERFUEGUNG
 * profile go to the base reader first, and then the patient and the source (Anlage) references are
 * copied into fields.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import org.hl7.fhir.r4.model.Consent;

/**
 * Reads a Patientenverfuegung from a Consent. All fields are filled once, in the constructor.
 */
final class KbvPrAwPatientenverfuegungReader extends BriveniaResourceReader<Consent>
    implements KbvPrAwPatientenverfuegung {

  private FhirReference2 anlageRef;
  private FhirReference2 patientRef;

  public KbvPrAwPatientenverfuegungReader(Consent consent) {
    super(consent, BriveniaProfile.PATIENTENVERFUEGUNG);
    // Runs after super so that res holds the Consent.
    convertFromFhir();
  }

  @Override
  public FhirReference2 getAnlageRef() {
    return anlageRef;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  public void convertFromFhir() {
    patientRef = FhirReference2.fromFhir(res.getPatient());
    // HAPI's typed getter throws a FHIRException when source[x] is not a Reference, for example an
    // Attachment.
    anlageRef = FhirReference2.fromFhir(res.getSourceReference());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("anlageRef: ").append(anlageRef).append(",\n");
    // The patient reference appears under the label patientId.
    sb.append("patientId: ").append(patientRef).append(",\n");
    return sb.toString();
  }
}
