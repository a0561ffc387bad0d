/*
 * Holds the group classification of a cytology finding as a screening Observation with a text
 * value. toFhir passes this view to a filler that builds the Observation. from wraps an incoming
 * Observation in a reader that answers convertInhaltDerGruppe, so one getter serves both writing
 * and reading.
 */
package brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung.BriveniaKrebsfrueherkennungFrauenZytologischerBefundGruppeReader;
import brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppeFiller;

import org.hl7.fhir.r4.model.Observation;

public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe extends BriveniaKrebsfrueherkennungObservation {

  /**
   * The group is kept as text in valueString, not as a coded value.
   */
  @FhirHierarchy("Observation.value[x]:valueString")
  @Required
  String convertInhaltDerGruppe();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_GRUPPE;
  }

  @Override
  default Observation toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppeFiller(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe from(final Observation observation) {
    return new BriveniaKrebsfrueherkennungFrauenZytologischerBefundGruppeReader(observation);
  }
}
