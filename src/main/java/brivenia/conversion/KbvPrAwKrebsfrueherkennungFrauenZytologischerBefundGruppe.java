/*
 * Declares a cytology group finding whose only value of its own is a required descriptive string,
 * and links it to conversion. toFhir builds an Observation through the group filler, and from
 * reads one back through the group reader, which fills its fields at construction.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.Observation;

/**
 * Basis Profil fuer KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Gruppe
 */
@FhirUrl(value="https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Gruppe|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe extends BriveniaKrebsfrueherkennungObservation {

  /**
   * @return Beschreibung der Gruppe
   */
  @RequiredFhirProperty
  @FhirHierarchy("Observation.value[x]:valueString")
  String getInhaltDerGruppe();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_GRUPPE;
  }

  /**
   * Each call creates a new filler over this object, so the Observation reflects the current
   * getter values.
   */
  @Override
  default Observation toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppeFiller(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe from(final Observation observation) {
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppeReader(observation);
  }
}
