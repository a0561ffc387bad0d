package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenHPVHR;

import org.hl7.fhir.r4.model.Observation;

/**
 * Schnittstelle für <code>KBV_PR_AW_Krebsfrueherkennung_Frauen_HPV_HR_Testergebnis_2020</code>.
 *
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_HPV_HR_Testergebnis_2020|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020
    extends BriveniaKrebsfrueherkennungObservation {

  /**
   * Only the year is carried. The filler writes it as a dateTime with year precision and the
   * reader reads only the year back, so month and day never survive a round trip.
   */
  @FhirHierarchy("Observation.effective[x]:effectiveDateTime")
  Integer getTestergebnisLiegtVorAus();

  /**
   * When this is null, the filler writes dataAbsentReason "unknown" instead of an interpretation.
   */
  @FhirHierarchy("Observation.interpretation.coding.code")
  KBVVSAWKrebsfrueherkennungFrauenHPVHR getInterpretationTestergebnis();

  /**
   * Only true adds the virus type 16/18 component, so false and null look the same in the output.
   * When reading, any non-empty first component counts as true.
   */
  @FhirHierarchy("Observation.component")
  Boolean getIstVirustyp1618Vorhanden();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_HPV_HR_TESTERGEBNIS_2020;
  }

  @Override
  default Observation toFhir() {
    // Each call builds a new Observation with a fresh filler.
    return new KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020Filler(this).toFhir();
  }

  /**
   * Extrahiert aus {@code observation} ein
   * {@link KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020} und liest mittels FhirHierarchy-Annotationen die Elemente aus.
   *
   * @param observation {@link Observation} aus dem die Elemente ausgelesen werden sollen.
   * @return ein {@link KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020} dessen Elemente mit deren Values aus den Elementen aus {@code observation}
   *     befüllt sind.
   */
  static KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020 from(Observation observation) {
    // The returned reader has already parsed the observation.
    return new KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020Reader(observation);
  }
}
