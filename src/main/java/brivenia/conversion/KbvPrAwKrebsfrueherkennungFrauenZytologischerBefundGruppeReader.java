/*
 * Reads a FHIR Observation into a cytology group finding. The constructor hands the observation
 * and the profile to the base reader and runs convertFromFhir at once. That method copies the
 * issued time, the string value and the subject reference into fields, and the getters only return
 * these.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppeReader extends BriveniaResourceReader<Observation>
    implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe {

  private Date aufnahmezeitpunkt;
  private String inhaltDerGruppe;
  private FhirReference2 patientRef;

  public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppeReader(Observation observation) {
    super(observation, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_GRUPPE);
    convertFromFhir();
  }

  @Override
  public Date getAufnahmezeitpunkt() {
    return aufnahmezeitpunkt;
  }

  @Override
  public String getInhaltDerGruppe() {
    return inhaltDerGruppe;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  public void convertFromFhir() {
    aufnahmezeitpunkt = res.getIssued();
    // The group text is taken from the string value; if the value holds another type, the HAPI
    // accessor throws instead of giving null.
    inhaltDerGruppe = res.getValueStringType().getValue();
    patientRef = FhirReference2.fromFhir(res.getSubject());
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder(super.toString());
    sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
    sb.append("inhaltDerGruppe: ").append(inhaltDerGruppe).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");
    return sb.toString();
  }
}
