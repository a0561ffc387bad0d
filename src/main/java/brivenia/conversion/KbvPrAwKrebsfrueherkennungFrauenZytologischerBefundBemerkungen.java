package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.Observation;

/**
 * Schnittstelle für <code>KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Bemerkungen</code>.
 *
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Bemerkungen|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen
    extends BriveniaKrebsfrueherkennungObservation {

  /**
   * This is required and stored as the Observation's string value. The other Observation elements
   * come from the shared Krebsfrueherkennung observation type.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Observation.value[x]:valueString")
  String getInhaltDerBemerkung();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_BEMERKUNGEN;
  }

  @Override
  default Observation toFhir() {
    // Each call builds a new Observation with a fresh filler.
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungenFiller(this).toFhir();
  }

  /**
   * Extrahiert aus {@code observation} einen {@link KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen} und liest mittels FhirHierarchy-Annotationen die Elemente aus.
   *
   * @param observation {@link Observation} aus dem einen {@link KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen} ausgelesen werden soll.
   * @return ein {@link KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen} mit den Inhalten aus {@code observation}.
   */
  static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen from(Observation observation) {
    // The returned reader exposes the remark taken from the observation's value.
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungenReader(observation);
  }
}
