/*
 * Describes the control item of a cytology finding as a screening Observation with one required
 * value. As with its siblings, toFhir builds the resource through a filler given this view. from
 * reads a resource back through a reader, so both directions rest on convertInhaltDerKontrolle
 * alone.
 */
package brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung.BriveniaKrebsfrueherkennungFrauenZytologischerBefundKontrolleReader;
import brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleFiller;

import org.hl7.fhir.r4.model.Observation;

public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle extends BriveniaKrebsfrueherkennungObservation {

  /**
   * This value is marked required and is mapped to the valueBoolean choice of value[x].
   */
  @FhirHierarchy("Observation.value[x]:valueBoolean")
  @Required
  String convertInhaltDerKontrolle();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE;
  }

  @Override
  default Observation toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleFiller(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle from(final Observation observation) {
    return new BriveniaKrebsfrueherkennungFrauenZytologischerBefundKontrolleReader(observation);
  }
}
