/*
 * Connects the KrebsfrueherkennungMaennerAnamneseDiverse observation with a FHIR R4 Observation.
 * It pairs a code from a value set with a boolean answer. toFhir passes the instance to its
 * filler, and from wraps an Observation in a reader offering the same two accessors. Both
 * accessors carry @Required.
 */
package brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse;
import brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung.BriveniaKrebsfrueherkennungMaennerAnamneseDiverseReader;
import brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverseFiller;

import org.hl7.fhir.r4.model.Observation;

public interface KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse extends BriveniaKrebsfrueherkennungObservation {

    /**
     * The value-set enum identifies which question this observation answers; it maps to the code
     * in the kbv_code slice of Observation.code.coding.
     */
    @FhirHierarchy("Observation.code.coding:kbv_code.code")
    @Required
    KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse convertBeobachtung();

    /**
     * The boxed Boolean maps to the valueBoolean choice of Observation.value[x] and holds the
     * answer to the question named by convertBeobachtung.
     */
    @FhirHierarchy("Observation.value[x]:valueBoolean")
    @Required
    Boolean convertInhaltAnamnese();

    @Override
    default BriveniaProfile getProfile() {
        return BriveniaProfile.KREBSFRUEHERKENNUNG_MAENNER_ANAMNESE_DIVERSE;
    }

    @Override
    default Observation toFhir() {
        // A new filler is built per call around this instance.
        return new KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverseFiller(this).toFhir();
    }

    static KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse from(Observation observation) {
        // The reader is exposed as this interface, so parsed observations answer
        // convertBeobachtung and convertInhaltAnamnese directly.
        return new BriveniaKrebsfrueherkennungMaennerAnamneseDiverseReader(observation);
    }
}
