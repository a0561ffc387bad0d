package brivenia.conversion;

import annotation.CollectiveInterface;
import annotation.FhirHierarchy;
import annotation.IsReference;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaFhirInterface;

import fhir.base.FhirReference2;

/**
 * General FHIR interface for FHIR resources, which are related to patients
 */
@CollectiveInterface
public interface BriveniaPatientResource extends BriveniaFhirInterface {

    /**
     * Getter for the reference to the resource's patient
     *
     * @return the patient of the given resource
     */
    @RequiredFhirProperty
    @FhirHierarchy("*.reference")
    @IsReference(BriveniaProfile.PATIENT)
    FhirReference2 getPatientRef();

}
