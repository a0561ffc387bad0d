/*
 * Maps the Kontrolle profile to and from an R4 Observation. from() wraps an incoming Observation
 * in a Reader that parses it at once, and toFhir() hands this object to a new Filler that builds a
 * fresh Observation.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.Observation;

@FhirUrl ("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Kontrolle|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle extends BriveniaKrebsfrueherkennungObservation{

    // Must not be null when converting to FHIR, because the Filler's addValue throws on null.
    @RequiredFhirProperty
   @FhirHierarchy ("Observation.value[x]:valueBoolean")
   String getInhaltDerKontrolle();

   @Override
default BriveniaProfile getProfile() {
      return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE;
   }

   @Override
default Observation toFhir() {
      return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleFiller(this).toFhir();
   }

   // The Reader is package-private, so outside this package this is how an Observation is read
   // into this type.
   static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle from(final Observation observation) {
      return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleReader(observation);
   }



}
