/*
 * Reads a 2020 zytological-finding DiagnosticReport into a patient reference and a set of result
 * references. It converts eagerly in the constructor, so the getters return those stored values.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.container.krebsfrueherkennung.ZytologischerBefund2020ErgebnisRef;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.DiagnosticReport;

final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020Reader
    extends BriveniaResourceReader<DiagnosticReport>
    implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020 {

  private FhirReference2 patientRef;
  private Set<ZytologischerBefund2020ErgebnisRef> zytologischerBefundElemente;

  public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020Reader(DiagnosticReport diagnosticReport) {
    super(diagnosticReport, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_2020);
    convertFromFhir();
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  @Override
  public Set<ZytologischerBefund2020ErgebnisRef> getZytologischerBefundElemente() {
    return zytologischerBefundElemente;
  }

  /**
   * Each result Reference is mapped by ZytologischerBefund2020ErgebnisRef.from and collected with
   * Collectors.toSet. A report without results gives an empty set rather than null, which the
   * Filler then rejects. The order of results is not kept, and elements equal by equals are kept
   * once.
   */
  public void convertFromFhir() {
    patientRef = FhirReference2.fromFhir(res.getSubject());
    zytologischerBefundElemente = res.getResult().stream()
                                     .map(ZytologischerBefund2020ErgebnisRef::from)
                                     .collect(Collectors.toSet());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("patientId: ").append(patientRef).append(",\n");
    sb.append("zytologischerBefundElemente: ").append(zytologischerBefundElemente).append(",\n");
    return sb.toString();
  }
}
