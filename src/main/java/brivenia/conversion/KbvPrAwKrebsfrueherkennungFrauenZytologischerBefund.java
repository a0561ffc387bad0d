package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.container.krebsfrueherkennung.ZytologischerBefundErgebnisRef;

import java.util.Set;

import org.hl7.fhir.r4.model.DiagnosticReport;

/**
 * Schnittstelle für <code>KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund</code>.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund
    extends BriveniaPatientResource {

  /**
   * @return Die zytologischen Beurteilungen ("Untersuchungsergebnisse")
   */
  @RequiredFhirProperty
  @FhirHierarchy("DiagnosticReport.result")
  Set<ZytologischerBefundErgebnisRef> getZytologischerBefundElemente();

  /**
   * The 2020 variant has its own profile constant, so the two interfaces map to different
   * profiles.
   */
  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND;
  }

  @Override
  default DiagnosticReport toFhir() {
    // Each call builds a new DiagnosticReport.
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundFiller(this).toFhir();
  }

  /**
   * Extrahiert aus {@code diagnosticReport} einen {@link KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund} und liest mittels FhirHierarchy-Annotationen die Elemente aus.
   *
   * @param diagnosticReport {@link DiagnosticReport} aus dem einen {@link KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund} ausgelesen werden soll.
   * @return ein {@link KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund} mit den Inhalten aus {@code diagnosticReport}.
   */
  static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund from(DiagnosticReport diagnosticReport) {
    // The result is a reader backed by diagnosticReport that exposes its values through this
    // interface.
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundReader(diagnosticReport);
  }
}
