/*
 * Carries free-text remarks on a cytology finding as a screening Observation whose value is a
 * string. The constant from getProfile identifies this item. toFhir hands the view to a filler,
 * and from wraps an existing Observation in a reader; both work from convertInhaltDerBemerkung.
 */
package brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung.BriveniaKrebsfrueherkennungFrauenZytologischerBefundBemerkungenReader;
import brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungenFiller;

import org.hl7.fhir.r4.model.Observation;

public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen extends BriveniaKrebsfrueherkennungObservation {

  /**
   * The remark text fills the valueString choice of value[x].
   */
  @FhirHierarchy("Observation.value[x]:valueString")
  @Required
  String convertInhaltDerBemerkung();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_BEMERKUNGEN;
  }

  @Override
  default Observation toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungenFiller(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen from(final Observation observation) {
    return new BriveniaKrebsfrueherkennungFrauenZytologischerBefundBemerkungenReader(observation);
  }
}
