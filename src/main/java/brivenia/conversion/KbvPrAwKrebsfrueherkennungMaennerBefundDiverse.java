/*
 * Contract for the men's screening findings observation: a coded finding paired with a boolean
 * result, both marked as required. It has no recording time, because getAufnahmezeitpunkt returns
 * null by default. The from method reads an Observation through the Reader. The default toFhir
 * method writes one through the Filler.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungMaennerBefundDiverse;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Maenner_Befund_Diverse|1.2.0")
public interface KbvPrAwKrebsfrueherkennungMaennerBefundDiverse extends
    BriveniaKrebsfrueherkennungObservation {

  /**
   * The Filler supplies this value as the KBV code of the Observation.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Observation.code.coding:kbv_code.code")
  KBVVSAWKrebsfrueherkennungMaennerBefundDiverse getBefund();

  @RequiredFhirProperty
  @FhirHierarchy("Observation.value[x]:valueBoolean")
  Boolean getInhaltBefund();

  /**
   * Fixed at null, which matches the Filler, since it has no issued step.
   */
  @Override
  default Date getAufnahmezeitpunkt() {
    return null;
  }

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_MAENNER_BEFUND_DIVERSE;
  }

  @Override
  default Observation toFhir() {
    return new KbvPrAwKrebsfrueherkennungMaennerBefundDiverseFiller(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungMaennerBefundDiverse from(Observation observation) {
    return new KbvPrAwKrebsfrueherkennungMaennerBefundDiverseReader(observation);
  }


}
