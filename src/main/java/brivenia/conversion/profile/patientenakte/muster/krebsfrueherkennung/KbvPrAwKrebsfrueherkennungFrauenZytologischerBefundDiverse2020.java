package brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020;
import brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung.BriveniaKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Reader;
import brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Filler;

import org.hl7.fhir.r4.model.Observation;

/**
 * 2020 variant of the further-findings Observation, coded with the 2020 value set.
 */
public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 extends BriveniaKrebsfrueherkennungObservation {

  KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 convertZytologischerBefund();
  
  String convertInhaltBefund();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_DIVERSE_2020;
  }

  @Override
  default Observation toFhir() {
    // Both directions go through the 2020 filler and reader, never the ones of the older Diverse
    // profile.
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Filler(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 from(final Observation observation) {
    return new BriveniaKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Reader(observation);
  }
}
