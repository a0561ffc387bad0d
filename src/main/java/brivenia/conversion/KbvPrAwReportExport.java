/*
 * Declares the getters specific to an export report on top of the common BriveniaReport ones and
 * wires them to AuditEvent. toFhir uses the export filler, and from wraps an AuditEvent in the
 * export reader.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWReportExportPurpose;
import brivenia.container.Datenbereich;

import java.util.Set;

import org.hl7.fhir.r4.model.AuditEvent;

/**
 * Convenience-Methoden zum erzeugen einer FHIR-Instanz fuer ein 'KBV_PR_AW_Report_Export'-Profil
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Report_Export|1.2.0")
public interface KbvPrAwReportExport extends BriveniaReport {

  @RequiredFhirProperty
  @FhirHierarchy("AuditEvent.purposeOfEvent")
  KBVVSAWReportExportPurpose getExportZweck();

  /**
   * Marked required, but the filler substitutes Datenbereich.vollstaendig() when this is null or
   * empty.
   */
  @RequiredFhirProperty
  @FhirHierarchy("AuditEvent.entity")
  Set<Datenbereich> getDatenbereich();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.REPORT_EXPORT;
  }

  @Override
  default AuditEvent toFhir() {
    return new KbvPrAwReportExportFiller(this).toFhir();
  }

  static KbvPrAwReportExport from(final AuditEvent auditEvent) {
    return new KbvPrAwReportExportReader(auditEvent);
  }
}
