/*
 * Brivenia contract for FHIR converters: it narrows getProfile to a BriveniaProfile and adds a
 * hook for extra narrative elements.
 */
package brivenia.conversion.base;

import annotation.CollectiveInterface;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirInterface;

import java.util.Collections;
import java.util.List;

import narrative.NarrativeElement;

@CollectiveInterface
public interface BriveniaFhirInterface extends FhirInterface {

    /**
     * Implementations with nothing extra to add inherit this empty list.
     */
    default List<NarrativeElement> convertAdditional() {
        return Collections.emptyList();
    }

    @Override
    BriveniaProfile getProfile();
}
