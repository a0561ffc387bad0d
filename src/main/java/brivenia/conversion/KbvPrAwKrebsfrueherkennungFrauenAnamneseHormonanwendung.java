package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.Observation;

/**
 * Anamnesis of other hormone use. The yes/no answer is the value, the two free texts are
 * components keyed by their code.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Anamnese_Hormonanwendung|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung extends
    BriveniaKrebsfrueherkennungObservation {

  /**
   * Whether there was another hormone use (1..1), written as valueBoolean.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Observation.value[x]:valueBoolean")
  Boolean getIstSonstigeHormonanwendung();

  /**
   * Which hormone use (0..1), a string component.
   */
  @FhirHierarchy("Observation.component:welche_sonstige_Hormonanwendung.value[x]:valueString")
  String getWelcheSonstigeHormonanwendung();

  /**
   * Why there was this hormone use (0..1), a string component.
   */
  @FhirHierarchy("Observation.component:warum_gab_es_die_sonstige_Hormonanwendung.value[x]:valueString")
  String getWarumGabEsDieSonstigeHormonanwendung();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ANAMNESE_HORMONANWENDUNG;
  }

  @Override
  default Observation toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendungFiller(this).toFhir();
  }

  /**
   * Reading goes through the Reader and writing through the Filler.
   */
  static KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung from(Observation observation) {
    return new KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendungReader(observation);
  }
}
