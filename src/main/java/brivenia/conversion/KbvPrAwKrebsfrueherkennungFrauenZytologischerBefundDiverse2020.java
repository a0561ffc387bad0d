package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020;

import org.hl7.fhir.r4.model.Observation;

/**
 * 2020 variant of the further-findings Observation, coded with the 2020 value set.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Diverse_2020|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 extends BriveniaKrebsfrueherkennungObservation {

  /**
   * The finding item (1..1); it fills the coding slice named kbv_code.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Observation.code.coding:kbv_code")
  KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 getZytologischerBefund();

  /**
   * Whether the item applies (1..1). Unlike the older Diverse profile it is a yes/no value, so it
   * is a primitive and always written.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Observation.value[x]:valueBoolean")
  boolean getInhaltBefund();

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
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Reader(observation);
  }
}
