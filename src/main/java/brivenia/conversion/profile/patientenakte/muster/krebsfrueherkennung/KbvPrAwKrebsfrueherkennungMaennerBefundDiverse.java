/*
 * Connects the KrebsfrueherkennungMaennerBefundDiverse observation with a FHIR R4 Observation. It
 * pairs a code from its own value set with a boolean result, mirroring the AnamneseDiverse profile
 * but for findings. toFhir hands the instance to its filler, and from wraps an Observation in a
 * reader of the same interface.
 */
package brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungMaennerBefundDiverse;
import brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung.BriveniaKrebsfrueherkennungMaennerBefundDiverseReader;
import brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungMaennerBefundDiverseFiller;

import org.hl7.fhir.r4.model.Observation;

public interface KbvPrAwKrebsfrueherkennungMaennerBefundDiverse extends BriveniaKrebsfrueherkennungObservation {

    /**
     * The enum comes from the BefundDiverse value set, so only its constants can name the finding
     * carried in the kbv_code slice.
     */
    @FhirHierarchy("Observation.code.coding:kbv_code.code")
    @Required
    KBVVSAWKrebsfrueherkennungMaennerBefundDiverse convertBefund();

    /**
     * A boxed Boolean in valueBoolean holding the result for the finding named by convertBefund.
     */
    @FhirHierarchy("Observation.value[x]:valueBoolean")
    @Required
    Boolean convertInhaltBefund();

    @Override
    default BriveniaProfile getProfile() {
        return BriveniaProfile.KREBSFRUEHERKENNUNG_MAENNER_BEFUND_DIVERSE;
    }

    @Override
    default Observation toFhir() {
        // A new filler is created on every call.
        return new KbvPrAwKrebsfrueherkennungMaennerBefundDiverseFiller(this).toFhir();
    }

    static KbvPrAwKrebsfrueherkennungMaennerBefundDiverse from(Observation observation) {
        // The reader is returned as this interface, so parsed observations answer convertBefund
        // and convertInhaltBefund.
        return new BriveniaKrebsfrueherkennungMaennerBefundDiverseReader(observation);
    }
}
