/*
 * Models the histological clarification item of a cytology finding as a screening Observation with
 * a single required value. toFhir gives this view to its filler, and from wraps a received
 * Observation in the matching reader. getProfile returns the constant that sets this item apart
 * from its sibling profiles.
 */
package brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung.BriveniaKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungReader;
import brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungFiller;

import org.hl7.fhir.r4.model.Observation;

public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung extends BriveniaKrebsfrueherkennungObservation {

  /**
   * This value is marked required and is mapped to the valueBoolean choice of value[x].
   */
  @FhirHierarchy("Observation.value[x]:valueBoolean")
  @Required
  String convertInhaltDerKontrolle();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_HISTOLOGISCHE_KLAERUNG;
  }

  @Override
  default Observation toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungFiller(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung from(final Observation observation) {
    return new BriveniaKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungReader(observation);
  }
}
