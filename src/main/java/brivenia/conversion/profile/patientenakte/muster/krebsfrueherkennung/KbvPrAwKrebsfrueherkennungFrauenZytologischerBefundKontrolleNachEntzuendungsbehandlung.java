/*
 * Connects the KontrolleNachEntzuendungsbehandlung observation profile with a FHIR R4 Observation
 * in both directions. For output, an implementation's toFhir passes the instance to the matching
 * filler. For input, from wraps an existing Observation in a reader that presents it through this
 * same interface.
 */
package brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung.BriveniaKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlungReader;
import brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlungFiller;

import org.hl7.fhir.r4.model.Observation;

public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung extends BriveniaKrebsfrueherkennungObservation {

    @FhirHierarchy("Observation.value[x]:valueBoolean")
    @Required
    String convertInhaltDerKontrolle();

    @Override
    default BriveniaProfile getProfile() {
        return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_ENTZUENDUNGSBEHANDLUNG;
    }

    @Override
    default Observation toFhir() {
        // A new filler is built on every call, and this interface holds no state between
        // conversions.
        return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlungFiller(this).toFhir();
    }

    static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung from(Observation observation) {
        // The reader is returned as this interface type, so parsed input offers
        // convertInhaltDerKontrolle and getProfile exactly as an implementation written in code
        // does.
        return new BriveniaKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlungReader(observation);
    }
}
