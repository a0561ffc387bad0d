package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenBefundDiverse;

import org.hl7.fhir.r4.model.Observation;

/**
 * A finding of the women's cancer screening: a code from
 * KBVVSAWKrebsfrueherkennungFrauenBefundDiverse paired with a boolean value.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Befund_Diverse|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenBefundDiverse extends
    BriveniaKrebsfrueherkennungObservation {

  /**
   * The finding (1..1); it becomes the kbv_code coding of Observation.code.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Observation.code.coding:kbv_code.code")
  KBVVSAWKrebsfrueherkennungFrauenBefundDiverse getBefund();

  /**
   * Whether the finding applies (1..1), written as valueBoolean.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Observation.value[x]:valueBoolean")
  Boolean getInhaltBefund();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_BEFUND_DIVERSE;
  }

  @Override
  default Observation toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenBefundDiverseFiller(this).toFhir();
  }

  /**
   * Reading goes through the Reader and writing through the Filler.
   */
  static KbvPrAwKrebsfrueherkennungFrauenBefundDiverse from(Observation observation) {
    return new KbvPrAwKrebsfrueherkennungFrauenBefundDiverseReader(observation);
  }
}
