/*
 * Groups the cytology finding as a FHIR R4 DiagnosticReport whose results refer to the individual
 * finding entries. The report holds only a set of result references. The filler turns them into
 * DiagnosticReport.result entries, and the reader from from rebuilds the set from a received
 * report.
 */
package brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.container.krebsfrueherkennung.ZytologischerBefundErgebnisRef;
import brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung.BriveniaKrebsfrueherkennungFrauenZytologischerBefundReader;
import brivenia.conversion.profile.patientenakte.BriveniaPatientResource;
import brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundFiller;

import java.util.Set;

import org.hl7.fhir.r4.model.DiagnosticReport;

public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund extends BriveniaPatientResource{
   
  /**
   * Because this is a Set, references that are equal collapse into one entry. The interface type
   * also promises no order for the results.
   */
  @FhirHierarchy("DiagnosticReport.result")
  @Required
  Set<ZytologischerBefundErgebnisRef> convertZytologischerBefundElemente();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND;
  }

  @Override
  default DiagnosticReport toFhir() {
    return new  KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundFiller(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund from(final DiagnosticReport diagnosticReport) {
    return new BriveniaKrebsfrueherkennungFrauenZytologischerBefundReader(diagnosticReport);
  }
}
