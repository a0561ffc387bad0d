package brivenia.conversion.profile.additional;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWReportExportPurpose;
import brivenia.container.Datenbereich;
import brivenia.conversion.tofhir.additional.KbvPrAwReportExportFiller;

import java.util.Set;

import org.hl7.fhir.r4.model.AuditEvent;

/**
 * Convertable Interface für das FHIR-Profil Report-Export.
 *
 */
public interface KbvPrAwReportExport extends BriveniaReport {



    ////////////////////////
    // Interface-Methoden
    ////////////////////////


    /**
     * Gibt an, aus welchem Grund der Report Export erstellt wird.
     */
    @Required
    @FhirHierarchy("AuditEvent.purposeOfEvent")
    KBVVSAWReportExportPurpose convertExportZweck();



    /**
     * Gebe die exportierten Datenbereiche an.
     */
    @Required
    @FhirHierarchy("AuditEvent.entity")
    Set<Datenbereich> convertDatenbereich();









    ////////////////////////
    // default and static
    ////////////////////////


    @Override
    default BriveniaProfile getProfile() {
        // Every Report-Export implementation reports the fixed profile REPORT_EXPORT.
        return BriveniaProfile.REPORT_EXPORT;
    }


    /**
     * KbvPrAwReportExportFiller builds the AuditEvent, including the fields inherited from
     * BriveniaReport.
     */
    @Override
    default AuditEvent toFhir() {
        return new KbvPrAwReportExportFiller(this).toFhir();
    }


    /**
     * This method always returns null, whatever auditEvent is passed, so callers must check the
     * result before using it.
     */
    static KbvPrAwReportExport from(AuditEvent auditEvent) {
        // Einlesen wird nicht unterstützt
        return null;
    }




}
