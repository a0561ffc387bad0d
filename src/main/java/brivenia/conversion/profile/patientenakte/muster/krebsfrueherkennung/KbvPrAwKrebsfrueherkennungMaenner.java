/*
 * Describes the KrebsfrueherkennungMaenner document as a FHIR R4 Composition whose sections are
 * given as one set of elements. toFhir builds the Composition through its filler. from wraps a
 * received Composition in a reader that implements this interface, and getProfile names the
 * profile both paths share.
 */
package brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.container.krebsfrueherkennung.KrebsfrueherkennungMaennerElement;
import brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung.BriveniaKrebsfrueherkennungMaennerReader;
import brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungMaennerFiller;

import java.util.Set;

import org.hl7.fhir.r4.model.Composition;

public interface KbvPrAwKrebsfrueherkennungMaenner extends BriveniaKrebsfrueherkennungComposition {

    //region composition

    @FhirHierarchy("Composition.section")
    @Required
    Set<KrebsfrueherkennungMaennerElement> convertKrebsfrueherkennungMaennerElemente();

    //endregion

    //region conversion

    @Override
    default BriveniaProfile getProfile() {
        return BriveniaProfile.KREBSFRUEHERKENNUNG_MAENNER;
    }

    @Override
    default Composition toFhir() {
        // The filler is given this instance and returns the Composition; a new filler is made on
        // every call.
        return new KbvPrAwKrebsfrueherkennungMaennerFiller(this).toFhir();
    }

    static KbvPrAwKrebsfrueherkennungMaenner from(Composition composition) {
        // Returned under this interface, so a parsed Composition can be read through
        // convertKrebsfrueherkennungMaennerElemente and also converted back with toFhir.
        return new BriveniaKrebsfrueherkennungMaennerReader(composition);
    }

    //endregion
}
