/*
 * Records HPV high-risk vaccination status as a screening Observation whose value is a single
 * coded answer. The filler reads convertCode to build the Observation. The reader that from
 * creates answers convertCode from an existing Observation, so a round trip runs through filler
 * then reader on the same contract.
 */
package brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung;
import brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung.BriveniaKrebsfrueherkennungFrauenHpvHrImpfung2020Reader;
import brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020Filler;

import org.hl7.fhir.r4.model.Observation;

public interface KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020 extends BriveniaKrebsfrueherkennungObservation {

  /**
   * Only the code inside valueCodeableConcept.coding is mapped, and the value set type limits
   * which codes can be given.
   */
  @FhirHierarchy("Observation.value[x]:valueCodeableConcept.coding.code")
  @Required
  KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung convertCode();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_HPV_HR_IMPFUNG_2020;
  }

  @Override
  default Observation toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020Filler(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020 from(final Observation observation) {
    return new BriveniaKrebsfrueherkennungFrauenHpvHrImpfung2020Reader(observation);
  }
}
