/*
 * Derives a narrative header by reading the converter's profile URL and letting
 * BriveniaProfileWrapper turn it into a human-readable resource kind.
 */
package brivenia.conversion.narrative;

import brivenia.container.BriveniaProfileWrapper;

import fhir.base.FhirInterface;

import narrative.HeaderFinder;

public class BriveniaHeaderFinder implements HeaderFinder {

    @Override
    public String findHeader(FhirInterface fhir) {
        String profileUrl = fhir.getProfile().getProfile();
        return BriveniaProfileWrapper.of(profileUrl).findKindHumanreadable();
    }
}
