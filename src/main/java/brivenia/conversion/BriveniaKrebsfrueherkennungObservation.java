package brivenia.conversion;

import annotation.CollectiveInterface;
import annotation.FhirHierarchy;

import java.util.Date;

/**
 * Interface for creating Observation FHIR resources for krebs measures.
 */
@CollectiveInterface
public interface BriveniaKrebsfrueherkennungObservation extends BriveniaPatientResource {
    /**
     * This interface maps the timestamp to Observation.issued, whereas BriveniaObservation maps it to
     * effective.
     */
    @FhirHierarchy("Observation.issued")
    Date getAufnahmezeitpunkt();
}
