package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.container.krebsfrueherkennung.ZytologischerBefund2020ErgebnisRef;

import java.util.Set;

import org.hl7.fhir.r4.model.DiagnosticReport;

/**
 * Schnittstelle für <code>KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_2020</code>.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_2020|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020
    extends BriveniaPatientResource {

  /**
   * @return Die zytologischen Beurteilungen ("Untersuchungsergebnisse")
   */
  @RequiredFhirProperty
  @FhirHierarchy("DiagnosticReport.result")
  Set<ZytologischerBefund2020ErgebnisRef> getZytologischerBefundElemente();

  /**
   * This is separate from the constant of the non-2020 cytology profile.
   */
  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_2020;
  }

  @Override
  default DiagnosticReport toFhir() {
    // The filler throws if the patient reference is null or the result set is null or empty.
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020Filler(this).toFhir();
  }

  /**
   * Extrahiert aus {@code diagnosticReport} einen {@link KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020} und liest mittels FhirHierarchy-Annotationen die Elemente aus.
   *
   * @param diagnosticReport {@link DiagnosticReport} aus dem einen {@link KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020} ausgelesen werden soll.
   * @return ein {@link KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020} mit den Inhalten aus {@code diagnosticReport}.
   */
  static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020 from(DiagnosticReport diagnosticReport) {
    // The reader collects results into a set, so duplicate references collapse and their order is
    // lost.
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020Reader(diagnosticReport);
  }
}
