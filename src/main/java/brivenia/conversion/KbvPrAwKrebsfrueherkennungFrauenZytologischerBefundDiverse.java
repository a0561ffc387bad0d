/*
 * Describes one cytology finding item as a FHIR R4 Observation with a coded item and a text
 * content. Implementations supply the two getters. toFhir hands this view to a filler that builds
 * the Observation. from wraps an incoming Observation in a reader that answers the same getters,
 * so writing and reading share one contract.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse;

import org.hl7.fhir.r4.model.Observation;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Diverse|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse extends BriveniaKrebsfrueherkennungObservation {

  /**
   * Only the coding slice named kbv_code is set, not the whole code element.
   */
  @FhirHierarchy("Observation.code.coding:kbv_code")
  @RequiredFhirProperty
  KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse getZytologischerBefund();
  
  /**
   * The text content fills the valueString choice of value[x].
   */
  @FhirHierarchy("Observation.value[x]:valueString")
  @RequiredFhirProperty
  String getInhaltBefund();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_DIVERSE;
  }

  @Override
  default Observation toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverseFiller(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse from(final Observation observation) {
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverseReader(observation);
  }
}
