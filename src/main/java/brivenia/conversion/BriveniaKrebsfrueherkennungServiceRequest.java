package brivenia.conversion;

import annotation.CollectiveInterface;

/**
 * Interface for creating ServiceRequest FHIR resources for krebs measures.
 */
@CollectiveInterface
public interface BriveniaKrebsfrueherkennungServiceRequest extends BriveniaPatientResource {
}
