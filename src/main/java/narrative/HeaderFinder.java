package narrative;

import fhir.base.FhirInterface;

/**
 * Findet den Header, mit dem der Narrative Text für eine FHIR-Ressource
 * einfügt werden soll.
 *
 */
public interface HeaderFinder {
    
    /**
     * Must not return null, since TableNarrativeCreator requires the header.
     */
    public String findHeader(FhirInterface resource);

}
