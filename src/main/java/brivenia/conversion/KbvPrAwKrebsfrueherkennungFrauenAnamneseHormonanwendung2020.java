package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.Observation;

/**
 * Anamnesis of other hormone use, 2020 form: the yes/no answer and one free-text component.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Anamnese_Hormonanwendung_2020|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020 extends
    BriveniaKrebsfrueherkennungObservation {

  /**
   * The answer (1..1), written as valueBoolean.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Observation.value[x]:valueBoolean")
  Boolean getInhaltDerAnamnese();

  /**
   * Which hormone use (0..1), the only component of the 2020 form.
   */
  @FhirHierarchy("Observation.component:welche_sonstige_Hormonanwendung.value[x]:valueString")
  String getWelcheSonstigeHormonanwendung();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ANAMNESE_HORMONANWENDUNG_2020;
  }

  @Override
  default Observation toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020Filler(this).toFhir();
  }

  /**
   * Reading goes through the Reader and writing through the Filler.
   */
  static KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020 from(Observation observation) {
    return new KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020Reader(observation);
  }
}
