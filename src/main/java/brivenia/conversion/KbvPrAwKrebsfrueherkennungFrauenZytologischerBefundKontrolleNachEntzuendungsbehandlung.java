/*
 * Maps the Kontrolle nach Entzuendungsbehandlung profile to and from an R4 Observation. from()
 * wraps an Observation in a Reader that parses it in its constructor. toFhir() passes this object
 * to a newly created Filler, so each call builds its own Observation.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.Observation;

@FhirUrl ("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Kontrolle_nach_Entzuendungsbehandlung|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung extends BriveniaKrebsfrueherkennungObservation{

    // Required when writing, since the Filler's addValue rejects null. The Reader fills it from
    // the Observation's string value.
    @RequiredFhirProperty
   @FhirHierarchy ("Observation.value[x]:valueBoolean")
   String getInhaltDerKontrolle();

   @Override
default BriveniaProfile getProfile() {
      return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_ENTZUENDUNGSBEHANDLUNG;
   }

   @Override
default Observation toFhir() {
      return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlungFiller(this).toFhir();
   }

   // Parsing happens immediately inside the Reader's constructor, so a malformed Observation fails
   // here rather than on a later getter call.
   static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung from(final Observation observation) {
      return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlungReader(observation);
   }



}
