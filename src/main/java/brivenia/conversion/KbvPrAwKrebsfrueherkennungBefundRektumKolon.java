package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungBefundRektumKolon;

import org.hl7.fhir.r4.model.Observation;

/**
 * A rectum/colon finding of the cancer screening: a code from
 * KBVVSAWKrebsfrueherkennungBefundRektumKolon paired with a boolean result.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Befund_Rektum_Kolon|1.2.0")
public interface KbvPrAwKrebsfrueherkennungBefundRektumKolon extends
    BriveniaKrebsfrueherkennungObservation {

  /**
   * What was observed (1..1); it becomes the kbv_code coding of Observation.code.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Observation.code.coding:kbv_code.code")
  KBVVSAWKrebsfrueherkennungBefundRektumKolon getBeobachtung();

  /**
   * The result (1..1). The Filler wraps it in a BooleanType without checking it.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Observation.value[x]:valueBoolean")
  Boolean getErgebnis();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_BEFUND_REKTUM_KOLON;
  }

  @Override
  default Observation toFhir() {
    return new KbvPrAwKrebsfrueherkennungBefundRektumKolonFiller(this).toFhir();
  }

  /**
   * Reading goes through the Reader and writing through the Filler.
   */
  static KbvPrAwKrebsfrueherkennungBefundRektumKolon from(Observation observation) {
    return new KbvPrAwKrebsfrueherkennungBefundRektumKolonReader(observation);
  }
}
