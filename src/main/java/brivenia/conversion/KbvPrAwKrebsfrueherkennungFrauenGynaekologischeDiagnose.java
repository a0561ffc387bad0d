/*
 * Declares the gynecological diagnosis as a cancer screening Observation carrying a required
 * free-text value. toFhir builds a new Observation through the matching filler. The static from
 * wraps an existing Observation in a reader, which extracts its fields while it is being
 * constructed.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.Observation;

@FhirUrl(
    "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Gynaekologische_Diagnose|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose
    extends BriveniaKrebsfrueherkennungObservation {

  /**
   * The annotations tie this getter to Observation.valueString and mark it as required for the
   * profile.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Observation.value[x]:valueString")
  String getInhaltDiagnose();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_GYNAEKOLOGISCHE_DIAGNOSE;
  }

  @Override
  default Observation toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnoseFiller(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose from(Observation observation) {
    return (new KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnoseReader(observation));
  }
}
