/*
 * Lets a caller move an anamnesis answer between this interface and a FHIR Observation in either
 * direction: toFhir hands the whole object to a Filler that builds the resource, and from wraps an
 * existing Observation in a Reader that implements the same getters, so the two can be chained for
 * a round trip.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse;

import org.hl7.fhir.r4.model.Observation;

/**
 * An Observation that pairs a code from KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse with a
 * boolean value.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Anamnese_Diverse|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse extends
    BriveniaKrebsfrueherkennungObservation {

  /**
   * The anamnesis item (1..1); it becomes the kbv_code coding of Observation.code.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Observation.code.coding:kbv_code.code")
  KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse getBeobachtung();

  /**
   * The answer (1..1), written as valueBoolean.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Observation.value[x]:valueBoolean")
  Boolean getInhaltAnamnese();

  /**
   * Fixed for every implementation, so a Reader and a hand-made object report the same profile.
   */
  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ANAMNESE_DIVERSE;
  }

  @Override
  default Observation toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverseFiller(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse from(Observation observation) {
    return new KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverseReader(observation);
  }
}
