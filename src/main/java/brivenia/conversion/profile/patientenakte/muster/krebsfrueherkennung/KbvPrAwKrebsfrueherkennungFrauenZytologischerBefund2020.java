/*
 * The 2020 variant of the cytology report is a DiagnosticReport whose results point at the 2020
 * finding entries. A separate reference class types those entries, so references of the older kind
 * do not fit. toFhir passes this view to its own filler, and from wraps a report in a 2020 reader.
 */
package brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.container.krebsfrueherkennung.ZytologischerBefund2020ErgebnisRef;
import brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung.BriveniaKrebsfrueherkennungFrauenZytologischerBefund2020Reader;
import brivenia.conversion.profile.patientenakte.BriveniaPatientResource;
import brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020Filler;

import java.util.Set;

import org.hl7.fhir.r4.model.DiagnosticReport;

public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020 extends BriveniaPatientResource{
   
  /**
   * Each element corresponds to one DiagnosticReport.result reference, and the set holds no
   * duplicates by its equality rules.
   */
  @FhirHierarchy("DiagnosticReport.result")
  @Required
  Set<ZytologischerBefund2020ErgebnisRef> convertZytologischerBefundElemente();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_2020;
  }

  @Override
  default DiagnosticReport toFhir() {
    return new  KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020Filler(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020 from(final DiagnosticReport diagnosticReport) {
    return new BriveniaKrebsfrueherkennungFrauenZytologischerBefund2020Reader(diagnosticReport);
  }
}
