/*
 * Declares the data of an endocervical-cells finding and binds it to both directions of
 * conversion. toFhir hands this object to the matching filler to build an Observation, and from
 * wraps an existing Observation in a reader that extracts the same values. A boolean value is
 * required, and the proliferation grade travels as an optional string component.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.Observation;

/**
 * Basis Profil fuer KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Endozervikale_Zellen
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Endozervikale_Zellen|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen extends
    BriveniaKrebsfrueherkennungObservation {

  /**
   * @return true falls endozervikale Zellen im Untersuchungsergebnis enthalten sind
   */
  @RequiredFhirProperty
  @FhirHierarchy("Observation.value[x]:valueBoolean")
  Boolean getIstEndozervikaleZellenVorhanden();

  /**
   * Optional
   * @return Proliferationsgrad der endozervikale Zellen
   */
  @FhirHierarchy("Observation.component.value[x]:valueString")
  String getProliferationsgrad();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_ENDOZERVIKALE_ZELLEN;
  }

  /**
   * A new filler is built on every call and reads the getters of this object at that moment.
   */
  @Override
  default Observation toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenFiller(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen from(final Observation observation) {
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenReader(observation);
  }
}
