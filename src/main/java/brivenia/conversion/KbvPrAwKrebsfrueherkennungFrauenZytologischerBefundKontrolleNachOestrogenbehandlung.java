/*
 * Maps the Kontrolle nach Oestrogenbehandlung profile to and from an R4 Observation. from() wraps
 * an Observation in a Reader that parses it on construction. toFhir() hands this object to a new
 * Filler, so every call yields a separately built Observation.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.Observation;

@FhirUrl ("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Kontrolle_nach_Oestrogenbehandlung|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung extends BriveniaKrebsfrueherkennungObservation{

    // Required when converting to FHIR, since the Filler's addValue rejects null. The Reader takes
    // it from the string value.
    @RequiredFhirProperty
   @FhirHierarchy ("Observation.value[x]:valueBoolean")
   String getInhaltDerKontrolle();

   @Override
default BriveniaProfile getProfile() {
      return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_OESTROGENBEHANDLUNG;
   }

   @Override
default Observation toFhir() {
      return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlungFiller(this).toFhir();
   }

   // The Reader parses in its constructor, so any read failure surfaces from this call.
   static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung from(final Observation observation) {
      return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlungReader(observation);
   }



}
