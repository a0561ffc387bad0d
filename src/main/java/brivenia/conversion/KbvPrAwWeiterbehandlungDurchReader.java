/*
 * Reads a further-treatment ServiceRequest into three fields behind the
 * KbvPrAwWeiterbehandlungDurch getters. The constructor passes the resource and profile to
 * FhirReader and then runs convertFromFhir, so the performer, subject and authoredOn are read
 * before any getter is used.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReader;
import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.ServiceRequest;

final class KbvPrAwWeiterbehandlungDurchReader extends FhirReader<ServiceRequest> implements KbvPrAwWeiterbehandlungDurch {

  private FhirReference2 weiterbehandlungDurch;
  private Date verweisdatum;
  private FhirReference2 patientRef;

  public KbvPrAwWeiterbehandlungDurchReader(ServiceRequest sr) {
    super(sr, BriveniaProfile.WEITERBEHANDLUNG_DURCH);
    convertFromFhir();
  }

  @Override
  public FhirReference2 getVerwiesenAn() {
    return weiterbehandlungDurch;
  }

  @Override
  public Date getVerweisdatum() {
    return verweisdatum;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  public void convertFromFhir() {
    readPerformer();
    readPatient();
    readAuthoredOn();
  }

  private void readPerformer() {
    // Only the first performer is taken as the referred-to party, which matches the single
    // performer the filler writes.
    weiterbehandlungDurch = FhirReference2.fromFhir(res.getPerformerFirstRep());
  }

  private void readPatient() {
    patientRef = FhirReference2.fromFhir(res.getSubject());
  }

  private void readAuthoredOn() {
    verweisdatum = res.getAuthoredOn();
  }

  @Override
  public String toString() {
    // The referral date is printed under the label ausstellungsdatum, followed by the patient and
    // the performer.
    StringBuilder sb = new StringBuilder(super.toString());

    sb.append("ausstellungsdatum: ")
        .append(verweisdatum)
        .append(",\n");
    sb.append("patientId: ")
        .append(patientRef)
        .append(",\n");
    sb.append("weiterbehandlungDurch: ")
        .append(weiterbehandlungDurch)
        .append(",\n");
    return sb.toString();
  }

}
