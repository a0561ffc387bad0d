package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.container.extension.KbvExAwReportImportInformation;

import java.util.List;

import org.hl7.fhir.r4.model.AuditEvent;

/**
 * Convertable interface for the Report-Import profile. The software, timestamp and user name are
 * inherited from BriveniaReport.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Report_Import|1.2.0")
public interface KbvPrAwReportImport extends BriveniaReport {


    /**
     * Gebe die URL des Report-Exports an, welcher bereits zuvor in die Primärsoftware importiert wurde. <br>
     * 1..1
     */
    @RequiredFhirProperty
    @FhirHierarchy("AuditEvent.entity.what.reference")
    String getReportExportFullUrl();


    /**
     * Gebe die Inhalte an, die nicht in die Primärsoftware überführt werden konnten. <br>
     * 0..*
     */
    @FhirHierarchy("AuditEvent.extension:nicht_importierbare_inhalte")
    List<KbvExAwReportImportInformation> getNichtImportierbareInhalte();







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
     * The AuditEvent is read back by a KbvPrAwReportImportReader.
     */
    static KbvPrAwReportImport from(AuditEvent auditEvent) {
        return new KbvPrAwReportImportReader(auditEvent);
    }


}
