package brivenia.conversion;

import annotation.CollectiveInterface;
import annotation.FhirHierarchy;
import annotation.RequiredFhirProperty;

import fhir.base.FhirReference2;

import java.util.Date;

/**
 * Interface for parameter sets intended to build Observation FHIR resources.
 */
@CollectiveInterface
public interface BriveniaObservation extends BriveniaPatientResource {
    /* Fields */

    @RequiredFhirProperty
    @FhirHierarchy("Observation.encounter.reference")
    FhirReference2 getBegegnungRef();

    /**
     * Getter for "effective" as a {@link Date}.
     *
     * @return the effective time
     */
    @FhirHierarchy("Observation.effective[x]:effectiveDateTime")
    Date getAufnahmezeitpunkt();
}
