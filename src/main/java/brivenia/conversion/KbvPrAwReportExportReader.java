/*
 * Reads an AuditEvent back into the fields behind the KbvPrAwReportExport getters. convertFromFhir
 * runs from the constructor after the base reader receives the REPORT_EXPORT profile. The resource
 * must have a Device as its first contained resource. The user name is taken from an agent without
 * a who reference, and the Pruefnummer from the identifier of the source observer.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWReportExportPurpose;
import brivenia.container.Datenbereich;
import brivenia.conversion.base.BriveniaResourceReader;

import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.AuditEvent;
import org.hl7.fhir.r4.model.Device;

final class KbvPrAwReportExportReader extends BriveniaResourceReader<AuditEvent> implements KbvPrAwReportExport {

  private KbvPrAwHerstellerSoftware herstellerSoftware;
  private String nameBenutzer;
  private KBVVSAWReportExportPurpose exportZweck;
  private Set<Datenbereich> datenbereich;
  private Date zeitstempel;
  private String pruefnummer;

  public KbvPrAwReportExportReader(final AuditEvent auditEvent) {
    super(auditEvent, BriveniaProfile.REPORT_EXPORT);
    convertFromFhir();
  }

  @Override
  public KbvPrAwHerstellerSoftware getHerstellerSoftware() {
    return herstellerSoftware;
  }

  @Override
  public String getNameBenutzer() {
    return nameBenutzer;
  }

  @Override
  public KBVVSAWReportExportPurpose getExportZweck() {
    return exportZweck;
  }

  @Override
  public Set<Datenbereich> getDatenbereich() {
    return datenbereich;
  }

  @Override
  public Date getZeitstempel() {
    return zeitstempel;
  }

  @Override
  public String getPruefnummer() {
    return pruefnummer;
  }

  /**
   * The contained list must be non-empty and start with a Device; otherwise get(0) throws
   * IndexOutOfBoundsException or the cast throws ClassCastException.
   */
  public void convertFromFhir() {
    herstellerSoftware =
        KbvPrAwHerstellerSoftware
            .from((Device) res.getContained().get(0));
    readAgent();
    readDatenbereich();
    zeitstempel = res.getRecorded();
    exportZweck =
        KBVVSAWReportExportPurpose.fromCodeableConcept(res.getPurposeOfEventFirstRep());
    pruefnummer = res.getSource().getObserver().getIdentifier().getValue();
  }

  /**
   * The user name comes from agents whose who is empty. If several match, the last one wins; if
   * none match, nameBenutzer stays null.
   */
  private void readAgent() {
    for (final AuditEvent.AuditEventAgentComponent agent : res.getAgent()) {
      if (agent.getWho().isEmpty()) {
        nameBenutzer = agent.getName();
      }
    }
  }

  /**
   * The values are collected into a Set, so entities that map to equal Datenbereich values
   * collapse into one.
   */
  private void readDatenbereich() {
    datenbereich =
        res.getEntity().stream().map(Datenbereich::from).collect(Collectors.toSet());
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder(super.toString());
    sb.append("datenbereich: ").append(datenbereich).append(",\n");
    sb.append("exportZweck: ").append(exportZweck).append(",\n");
    sb.append("herstellerSoftware: ").append(herstellerSoftware).append(",\n");
    sb.append("nameBenutzer: ").append(nameBenutzer).append(",\n");
    sb.append("zeitstempel: ").append(zeitstempel).append(",\n");
    sb.append("pruefnummer: ").append(pruefnummer).append("\n");
    return sb.toString();
  }

}
