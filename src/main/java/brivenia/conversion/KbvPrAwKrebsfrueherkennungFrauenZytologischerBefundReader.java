/*
 * Reads a DiagnosticReport once, in the constructor, into two cached fields. The report subject
 * becomes patientRef. Each result reference becomes a ZytologischerBefundErgebnisRef, and these
 * are collected into a set. The getters and toString only return or print those cached values.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.container.krebsfrueherkennung.ZytologischerBefundErgebnisRef;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.DiagnosticReport;

final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundReader extends BriveniaResourceReader<DiagnosticReport>
    implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund {

  private FhirReference2 patientRef;

  private Set<ZytologischerBefundErgebnisRef> zytologischerBefundElemente;

  public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundReader(
      DiagnosticReport diagnosticReport) {
    super(diagnosticReport, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND);
    // Runs after super so that res already holds the report; the getters return null until this
    // has completed.
    convertFromFhir();
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  @Override
  public Set<ZytologischerBefundErgebnisRef> getZytologischerBefundElemente() {
    return zytologischerBefundElemente;
  }


  public void convertFromFhir() {
    this.patientRef = FhirReference2.fromFhir(res.getSubject());
    // Collectors.toSet merges result references that are equal, and the set does not keep the
    // report's order. A report with no results yields an empty set, not null.
    this.zytologischerBefundElemente = res.getResult().stream()
        .map(ZytologischerBefundErgebnisRef::from).collect(Collectors.toSet());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(super.toString());

    // The label says patientId, but the value printed is the whole FhirReference2.
    sb.append("patientId: ").append(this.patientRef).append(",\n");
    sb.append("zytologischerBefundElemente: ").append(this.zytologischerBefundElemente)
        .append(",\n");

    return sb.toString();
  }
}
