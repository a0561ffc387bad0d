/*
 * Reads an HPV vaccination Observation into the matching view. The constructor lets the base
 * reader take the Observation, then calls convertFromFhir. That call stores the issued time, the
 * vaccination code mapped from the CodeableConcept value, and the subject reference. The getters
 * and toString only return those stored fields.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

final class KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020Reader
    extends BriveniaResourceReader<Observation> implements
    KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020 {

  private Date aufnahmezeitpunkt;
  private KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung code;
  private FhirReference2 patientRef;

  public KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020Reader(Observation observation) {
    super(observation, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_HPV_HR_IMPFUNG_2020);
    // Conversion happens here once, so the getters reflect the Observation as it was when the
    // reader was built.
    convertFromFhir();
  }

  @Override
  public Date getAufnahmezeitpunkt() {
    return aufnahmezeitpunkt;
  }

  @Override
  public KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung getCode() {
    return code;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  public void convertFromFhir() {
    aufnahmezeitpunkt = res.getIssued();
    // HAPI's getValueCodeableConcept throws if value[x] holds another type. The enum's
    // fromCodeableConcept then maps the concept's coding back to a vaccination status.
    code = (KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung.fromCodeableConcept(res.getValueCodeableConcept()));
    patientRef = FhirReference2.fromFhir(res.getSubject());
  }

  @Override
  public String toString() {
    final var sb = new StringBuilder(super.toString());
    sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
    sb.append("code: ").append(code).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");
    return sb.toString();
  }
}
