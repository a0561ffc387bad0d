/*
 * Reads a FHIR Observation into a histological-clarification finding. The constructor passes the
 * observation and the profile to the base reader and immediately calls convertFromFhir, which
 * fills the issued time, the content and the patient reference once. The getters return those
 * fields, and calling convertFromFhir again rereads them from the same resource.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungReader extends BriveniaResourceReader<Observation>
    implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung {

  private Date aufnahmezeitpunkt;
  private String inhaltDerKontrolle;
  private FhirReference2 patientRef;

  public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungReader(Observation observation) {
    super(observation, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_HISTOLOGISCHE_KLAERUNG);
    convertFromFhir();
  }

  @Override
  public Date getAufnahmezeitpunkt() {
    return aufnahmezeitpunkt;
  }

  @Override
  public String getInhaltDerKontrolle() {
    return inhaltDerKontrolle;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  public void convertFromFhir() {
    aufnahmezeitpunkt = res.getIssued();
    // The content is read from the string value, the same type the filler writes, so a finding
    // written by the filler reads back with the same text.
    inhaltDerKontrolle = res.getValueStringType().getValue();
    patientRef = FhirReference2.fromFhir(res.getSubject());
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder(super.toString());
    sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
    sb.append("inhaltDerKontrolle: ").append(inhaltDerKontrolle).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");
    return sb.toString();
  }
}
