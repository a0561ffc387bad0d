/*
 * Declares the HPV high-risk vaccination finding as a cancer screening Observation whose required
 * value is a coded vaccination status. toFhir builds a new Observation through the matching
 * filler. The static from wraps an existing Observation in a reader, which converts its fields
 * during construction.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung;

import org.hl7.fhir.r4.model.Observation;

@FhirUrl(
    "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_HPV_HR_Impfung_2020|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020
    extends BriveniaKrebsfrueherkennungObservation {

  /**
   * The enum is written as the coding code of Observation.valueCodeableConcept, and the reader
   * maps it back from that CodeableConcept.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Observation.value[x]:valueCodeableConcept.coding.code")
  KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung getCode();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_HPV_HR_IMPFUNG_2020;
  }

  @Override
  default Observation toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020Filler(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020 from(Observation observation) {
    return (new KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020Reader(observation));
  }
}
