/*
 * Records whether endocervical cells are present, plus an optional proliferation grade, as one
 * screening Observation. The yes/no answer is the main value, and the grade lives in a component.
 * The filler reached through toFhir writes both, and the reader created by from reads them back.
 */
package brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung.BriveniaKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenReader;
import brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenFiller;

import org.hl7.fhir.r4.model.Observation;

public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen extends BriveniaKrebsfrueherkennungObservation {

  /**
   * This is a Boolean wrapper, so null is possible even though the field is marked required.
   */
  @FhirHierarchy("Observation.value[x]:valueBoolean")
  @Required
  Boolean convertIstEndozervikaleZellenVorhanden();
  
  /**
   * The grade is optional, with no required marker. Its text goes to the valueString of an
   * Observation component.
   */
  @FhirHierarchy("Observation.component.value[x]:valueString")
  String convertProliferationsgrad();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_ENDOZERVIKALE_ZELLEN;
  }

  @Override
  default Observation toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenFiller(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen from(final Observation observation) {
    return new BriveniaKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenReader(observation);
  }
}
