/*
 * Represents an HPV high-risk test result as a screening Observation with a date field, a coded
 * interpretation and a flag carried in a component. None of the three getters is marked required,
 * unlike the sibling profiles. toFhir builds the resource through a filler given this view, and
 * from wraps an existing Observation in the matching reader.
 */
package brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung;

import annotation.FhirHierarchy;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenHPVHR;
import brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung.BriveniaKrebsfrueherkennungFrauenHpvHrTestergebnis2020Reader;
import brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020Filler;

import org.hl7.fhir.r4.model.Observation;

public interface KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020 extends BriveniaKrebsfrueherkennungObservation {

  @FhirHierarchy("Observation.effective[x]:effectiveDateTime")
  Integer convertTestergebnisLiegtVorAus();

  /**
   * The interpretation is mapped to the code inside interpretation.coding, and the value set type
   * limits its values.
   */
  @FhirHierarchy("Observation.interpretation.coding.code")
  KBVVSAWKrebsfrueherkennungFrauenHPVHR convertInterpretationTestergebnis();

  /**
   * The flag maps to the component element as a whole rather than to a value path inside it.
   * Because it is a Boolean wrapper, it may be null.
   */
  @FhirHierarchy("Observation.component")
  Boolean convertIstVirustyp1618Vorhanden();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_HPV_HR_TESTERGEBNIS_2020;
  }

  @Override
  default Observation toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020Filler(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020 from(final Observation observation) {
    return new BriveniaKrebsfrueherkennungFrauenHpvHrTestergebnis2020Reader(observation);
  }
}
