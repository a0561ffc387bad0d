package brivenia.conversion.profile;

import annotation.CollectiveInterface;

import brivenia.constant.BriveniaProfile;
import narrative.NarrativeElement;

import fhir.base.FhirInterface;

import java.util.List;

/**
 * Interface für die FHIR-Profile mit erweiterten Konvertierungs-Methoden.
 *
 */
@CollectiveInterface
public interface BriveniaFhirInterface extends FhirInterface {

    /** Liefert zusätzliche Elemente für die Narrative. */
    List<NarrativeElement> convertAdditional();

    /** Gib das zugehörige Profil des konkreten Profil-Interface zurück. */
    @Override
    BriveniaProfile getProfile();

}
