package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30;

import org.hl7.fhir.r4.model.Observation;

/**
 * A finding from the age of 30: a code from KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30
 * paired with a boolean value.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Befund_Diverse_Ab30|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30 extends
    BriveniaKrebsfrueherkennungObservation {

  /**
   * The type of finding (1..1); it becomes the kbv_code coding of Observation.code.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Observation.code.coding:kbv_code.code")
  KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30 getTypDesBefundes();

  /**
   * Whether the finding applies (1..1), written as valueBoolean.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Observation.value[x]:valueBoolean")
  Boolean getInhaltBefund();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_BEFUND_DIVERSE_AB30;
  }

  @Override
  default Observation toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30Filler(this).toFhir();
  }

  /**
   * Reading goes through the Reader and writing through the Filler.
   */
  static KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30 from(Observation observation) {
    return new KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30Reader(observation);
  }
}
