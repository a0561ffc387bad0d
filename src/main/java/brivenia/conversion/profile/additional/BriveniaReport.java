package brivenia.conversion.profile.additional;

import annotation.CollectiveInterface;
import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.conversion.profile.BriveniaFhirInterface;

import java.util.Date;

/**
 * Convertable Interface für die Klasse AuditEvent (Report-Import, Report-Export).
 *
 */
@CollectiveInterface
public interface BriveniaReport extends BriveniaFhirInterface {


    ////////////////////////
    // Interface-Methoden:
    ////////////////////////

    /**
     * Gebe die verwendete Hersteller-Software an.
     */
    @Required
    @FhirHierarchy("AuditEvent.contained")
    KbvPrAwHerstellerSoftware convertHerstellerSoftware();


    /**
     * Gebe den exakten Zeitpunkt an, wann der Event aufgenommen wurde.
     */
    @Required
    @FhirHierarchy("AuditEvent.recorded")
    Date convertZeitstempel();


    /**
     * Gebe den Namen des Benutzers an, der den Export durchgeführt hat.
     */
    @Required
    @FhirHierarchy("AuditEvent.agent:export_Benutzer.name")
    String convertNameBenutzer();


}
