package brivenia.conversion;

import annotation.CollectiveInterface;
import annotation.FhirHierarchy;
import annotation.RequiredFhirProperty;

import brivenia.conversion.base.BriveniaFhirInterface;

import java.util.Date;

/**
 * Interface for parameter sets intended to build Report FHIR resources.
 */
@CollectiveInterface
public interface BriveniaReport extends BriveniaFhirInterface {
    /* Fields */

    @RequiredFhirProperty
    @FhirHierarchy("AuditEvent.contained")
    KbvPrAwHerstellerSoftware getHerstellerSoftware();

    /**
     * Returns the timestamp of the event, as a {@link Date} object.
     *
     * @return the timestamp
     */
    @RequiredFhirProperty
    @FhirHierarchy("AuditEvent.recorded")
    Date getZeitstempel();

    /**
     * This is the name of the user who triggered the export. It is written as a separate requestor
     * agent.
     */
    @RequiredFhirProperty
    @FhirHierarchy("AuditEvent.agent:export_Benutzer.name")
    String getNameBenutzer();

    /**
     * This is written as the observer identifier value under the KBV Pruefnummer naming system.
     */
    @RequiredFhirProperty
    @FhirHierarchy("AuditEvent.source.observer.identifier.value")
    String getPruefnummer();
}
