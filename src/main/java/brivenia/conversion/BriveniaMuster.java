package brivenia.conversion;

import annotation.CollectiveInterface;
import annotation.FhirHierarchy;
import annotation.RequiredFhirProperty;

import fhir.base.FhirReference2;

import java.util.Date;

/**
 * Interface for parameter sets intended to build Muster FHIR resources.
 */
@CollectiveInterface
public interface BriveniaMuster extends BriveniaPatientResource {
    /* Fields */

    @RequiredFhirProperty
    @FhirHierarchy("ServiceRequest.encounter.reference")
    FhirReference2 getBegegnungRef();

    /**
     * Getter for "authoredOn".
     *
     * @return A {@link Date} object corresponding to when the entity represented by this object was created.
     */
    @FhirHierarchy("ServiceRequest.authoredOn")
    Date getAusstellungsdatum();
}
