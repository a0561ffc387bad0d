/*
 * Connects the KontrolleNachOestrogenbehandlung observation profile with a FHIR R4 Observation in
 * both directions. The filler writes an implementation out through toFhir, and the reader returned
 * by from exposes a received Observation through the same accessor. Its shape matches the
 * Entzuendungsbehandlung variant; only the profile constant, filler and reader differ.
 */
package brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung.BriveniaKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlungReader;
import brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlungFiller;

import org.hl7.fhir.r4.model.Observation;

public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung extends BriveniaKrebsfrueherkennungObservation {

    /**
     * The path selects the valueBoolean choice of Observation.value[x], the same element as the
     * Entzuendungsbehandlung variant.
     */
    @FhirHierarchy("Observation.value[x]:valueBoolean")
    @Required
    String convertInhaltDerKontrolle();

    @Override
    default BriveniaProfile getProfile() {
        return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_OESTROGENBEHANDLUNG;
    }

    @Override
    default Observation toFhir() {
        // Each call wraps this instance in a new filler, so conversions do not share a filler
        // object.
        return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlungFiller(this).toFhir();
    }

    static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung from(Observation observation) {
        // The reader is returned as this interface, so it must implement it, and getProfile then
        // yields the OESTROGENBEHANDLUNG constant for parsed input too.
        return new BriveniaKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlungReader(observation);
    }
}
