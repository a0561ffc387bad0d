package brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse;
import brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung.BriveniaKrebsfrueherkennungFrauenZytologischerBefundDiverseReader;
import brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverseFiller;

import org.hl7.fhir.r4.model.Observation;

/**
 * Further cytological finding item. The kbv_code coding slice says which item it is, and the value
 * carries its content.
 */
public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse extends BriveniaKrebsfrueherkennungObservation {

  /**
   * Required; the enum value fills the coding slice named kbv_code.
   */
  @FhirHierarchy("Observation.code.coding:kbv_code")
  @Required
  KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse convertZytologischerBefund();
  
  @FhirHierarchy("Observation.value[x]:valueBoolean")
  @Required
  String convertInhaltBefund();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_DIVERSE;
  }

  @Override
  default Observation toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverseFiller(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse from(final Observation observation) {
    return new BriveniaKrebsfrueherkennungFrauenZytologischerBefundDiverseReader(observation);
  }
}
