package brivenia.conversion.profile.additional;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.container.nichtimportierbar.NichtImportierbarerInhalt;
import brivenia.conversion.fromfhir.generated.BriveniaReportImportReader;
import brivenia.conversion.tofhir.additional.KbvPrAwReportImportFiller;

import java.nio.file.Path;
import java.util.Collection;

import org.hl7.fhir.r4.model.AuditEvent;

/**
 * Convertable interface for the Report-Import profile. The software, timestamp and user name are
 * inherited from BriveniaReport.
 */
public interface KbvPrAwReportImport extends BriveniaReport {


    /**
     * Gebe die URL des Report-Exports an, welcher bereits zuvor in die Primärsoftware importiert wurde.
     */
    @Required
    @FhirHierarchy("AuditEvent.entity.what.reference")
    Path convertReportExportFullUrl();


    /**
     * Gebe die Inhalte an, die nicht in die Primärsoftware überführt werden konnten.
     */
    @FhirHierarchy("AuditEvent.extension:nicht_importierbare_inhalte")
    Collection<NichtImportierbarerInhalt> convertNichtImportierbareInhalte();







    ////////////////////////
    // default and static
    ////////////////////////


    @Override
    default BriveniaProfile getProfile() {
        // Every Report-Import implementation reports the fixed profile REPORT_IMPORT.
        return BriveniaProfile.REPORT_IMPORT;
    }


    /**
     * KbvPrAwReportImportFiller builds the AuditEvent, including the fields inherited from
     * BriveniaReport.
     */
    @Override
    default AuditEvent toFhir() {
        return new KbvPrAwReportImportFiller(this).toFhir();
    }


    /**
     * Unlike the export, an import can be read back: the AuditEvent is wrapped in an
     * BriveniaReportImportReader.
     */
    static KbvPrAwReportImport from(AuditEvent auditEvent) {
        return new BriveniaReportImportReader(auditEvent);
    }


}
