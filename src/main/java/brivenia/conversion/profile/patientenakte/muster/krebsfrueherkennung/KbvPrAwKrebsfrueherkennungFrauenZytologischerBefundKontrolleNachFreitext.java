/*
 * Connects the KontrolleNachFreitext observation profile with a FHIR R4 Observation. toFhir sends
 * the instance through its filler, and from wraps an incoming Observation in a reader of the same
 * interface. The content is mapped to valueString, whereas the two sibling control profiles use
 * valueBoolean.
 */
package brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung.BriveniaKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextReader;
import brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextFiller;

import org.hl7.fhir.r4.model.Observation;

public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext extends BriveniaKrebsfrueherkennungObservation {

    /**
     * The path selects the valueString choice of Observation.value[x], which is the free-text
     * variant of this accessor.
     */
    @FhirHierarchy("Observation.value[x]:valueString")
    @Required
    String convertInhaltDerKontrolle();

    @Override
    default BriveniaProfile getProfile() {
        return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_FREITEXT;
    }

    @Override
    default Observation toFhir() {
        // A new filler is created for each conversion, and nothing is kept on the interface.
        return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextFiller(this).toFhir();
    }

    static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext from(Observation observation) {
        // Callers get the reader under this interface, so parsed and built data are read the same
        // way.
        return new BriveniaKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextReader(observation);
    }
}
