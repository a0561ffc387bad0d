/*
 * Fills an AuditEvent for an export report. The base filler supplies res and the shared steps,
 * while this class adds the fixed event type, the export purpose and one entity per Datenbereich.
 * toFhir calls the steps in a single fixed sequence and returns res.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.valueset.KBVVSAWReportExportPurpose;
import brivenia.container.Datenbereich;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.type.util.CodingUtils;

import java.util.Objects;
import java.util.Set;

import org.hl7.fhir.r4.model.AuditEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

final class KbvPrAwReportExportFiller extends BriveniaReportFiller<KbvPrAwReportExport> {

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwReportExportFiller.class);

  public KbvPrAwReportExportFiller(final KbvPrAwReportExport converter) {
    super(converter);
  }

  public AuditEvent toFhir() {
    addContained();
    addType();
    addRecorded();
    addPurposeOfEvent();
    addAgent();
    addSource();
    addEntity();

    LOG.debug("Finished export");

    return res;
  }

  /**
   * The type is always the ISO 21089 lifecycle code "extract", independent of the converter.
   */
  private void addType() {
    res.setType(
        CodingUtils.create("http://terminology.hl7.org/CodeSystem/iso-21089-lifecycle",
            "extract"));
  }

  /**
   * A missing purpose fails with a NullPointerException that carries the German message.
   */
  private void addPurposeOfEvent() {
    final KBVVSAWReportExportPurpose zweck =
        Objects.requireNonNull(converter.getExportZweck(),
            "Der Zweck des Exports wurde nicht angegeben");
    res.addPurposeOfEvent(zweck.toCodeableConcept());
  }

  /**
   * A null or empty set still produces one entity, the complete Datenbereich. Otherwise each set
   * element becomes one entity, in the set's iteration order.
   */
  private void addEntity() {
    final Set<Datenbereich> set = converter.getDatenbereich();
    if (!NullOrEmptyUtil.isNullOrEmpty(set)) {
      for (final Datenbereich datenbereich : set) {
        res.addEntity(datenbereich.toAuditEventEntityComponent());
      }
    } else {
      res.addEntity(Datenbereich.vollstaendig().toAuditEventEntityComponent());
    }
  }

  @Override
  protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwReportExport(converter);
  }

}
