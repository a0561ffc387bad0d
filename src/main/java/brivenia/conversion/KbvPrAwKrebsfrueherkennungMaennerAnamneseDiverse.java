/*
 * Contract for the men's screening anamnesis observation: a coded question paired with a boolean
 * answer, both marked as required. The from method reads an Observation through the Reader. The
 * default toFhir method writes one through the Filler.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse;

import org.hl7.fhir.r4.model.Observation;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Maenner_Anamnese_Diverse|1.2.0")
public interface KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse extends
    BriveniaKrebsfrueherkennungObservation {

  /**
   * The Reader fills this from the coding whose system is the matching KBV code system. The Filler
   * hands it on as the KBV code.
   */
  @RequiredFhirProperty
  @FhirHierarchy(value = "Observation.code.coding:kbv_code.code")
  KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse getBeobachtung();

  /**
   * The Filler writes this value as valueBoolean. The Reader takes it back from
   * getValueBooleanType.
   */
  @RequiredFhirProperty
  @FhirHierarchy(value = "Observation.value[x]:valueBoolean")
  Boolean getInhaltAnamnese();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_MAENNER_ANAMNESE_DIVERSE;
  }

  @Override
  default Observation toFhir() {
    return new KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverseFiller(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse from(Observation observation) {
    return new KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverseReader(observation);
  }


}
