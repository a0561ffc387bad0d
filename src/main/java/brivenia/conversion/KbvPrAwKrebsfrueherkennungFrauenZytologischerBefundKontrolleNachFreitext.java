/*
 * Maps the Kontrolle nach Freitext profile to and from an R4 Observation whose value is a string.
 * from() wraps an Observation in a Reader that parses it at once. toFhir() gives this object to a
 * new Filler per call.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.Observation;

@FhirUrl ("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Kontrolle_nach_Freitext|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext extends BriveniaKrebsfrueherkennungObservation{

    // Required for writing, because the Filler's addValue throws on null; read back from the
    // Observation's string value.
    @RequiredFhirProperty
    @FhirHierarchy ("Observation.value[x]:valueString")
   String getInhaltDerKontrolle();

   @Override
default BriveniaProfile getProfile() {
      return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_FREITEXT;
   }

   @Override
default Observation toFhir() {
      return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextFiller(this).toFhir();
   }

   // Returns the Reader typed as this interface, with all fields already read from the
   // observation.
   static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext from(final Observation observation) {
      return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextReader(observation);
   }



}
