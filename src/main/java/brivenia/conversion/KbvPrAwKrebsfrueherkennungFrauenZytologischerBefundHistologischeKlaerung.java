/*
 * Declares a cytology finding about histological clarification, with one required string as its
 * content, and ties it to conversion. toFhir goes through the matching filler, and from wraps an
 * Observation in the reader.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.Observation;

/**
 * Basis Profil fuer KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_histologische_Klaerung
 */
@FhirUrl(value="https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_histologische_Klaerung|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung extends BriveniaKrebsfrueherkennungObservation {

  /**
   * Required: the filler rejects null, and both filler and reader carry the value as an
   * Observation string value.
   */
  @RequiredFhirProperty
  @FhirHierarchy(value = "Observation.value[x]:valueBoolean")
  String getInhaltDerKontrolle();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_HISTOLOGISCHE_KLAERUNG;
  }

  /**
   * A new filler is created on each call, reading the current content.
   */
  @Override
  default Observation toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungFiller(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung from(Observation observation) {
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungReader(observation);
  }
}
