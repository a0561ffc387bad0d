/*
 * Turns an import AuditEvent into plain fields once, when the reader is built, and the getters
 * then return those fields unchanged. convertFromFhir takes the manufacturer software from the
 * first contained resource, the user name from the agents, the check number from the source
 * observer's identifier and the export reference from the first entity. It then gathers every
 * import-information extension into a list.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.container.extension.KbvExAwReportImportInformation;
import brivenia.conversion.base.BriveniaResourceReader;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.AuditEvent;
import org.hl7.fhir.r4.model.Device;

/**
 * Reads an import AuditEvent into the KbvPrAwReportImport getters at construction.
 */
final class KbvPrAwReportImportReader extends BriveniaResourceReader<AuditEvent> implements KbvPrAwReportImport {

  private KbvPrAwHerstellerSoftware herstellerSoftware;
  private String nameBenutzer;
  private Date zeitstempel;
  private String pruefnummer;
  private String reportExportFullUrl;
  private List<KbvExAwReportImportInformation> nichtImportierbareInhalte;

  public KbvPrAwReportImportReader(final AuditEvent auditEvent) {
    super(auditEvent, BriveniaProfile.REPORT_IMPORT);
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
  public Date getZeitstempel() {
    return zeitstempel;
  }

  @Override
  public String getPruefnummer() {
    return pruefnummer;
  }

  @Override
  public String getReportExportFullUrl() {
    return reportExportFullUrl;
  }

  @Override
  public List<KbvExAwReportImportInformation> getNichtImportierbareInhalte() {
    return nichtImportierbareInhalte;
  }

  /**
   * Reads what KbvPrAwReportImportFiller writes. As in the export reader, the first contained
   * resource must be the Device of the manufacturer software.
   */
  public void convertFromFhir() {
    // An AuditEvent with no contained resource fails here with an IndexOutOfBoundsException, and
    // one whose first contained resource is not a Device fails with a ClassCastException, before
    // any other field is set.
    herstellerSoftware = KbvPrAwHerstellerSoftware.from((Device) res.getContained().get(0));
    // Every agent with an empty who overwrites the name, so with two such agents the later one
    // wins; with none, nameBenutzer stays null.
    for (final AuditEvent.AuditEventAgentComponent agent : res.getAgent()) {
      // The user agent is the one without who.
      if (agent.getWho().isEmpty()) {
        nameBenutzer = agent.getName();
      }
    }
    zeitstempel = res.getRecorded();
    pruefnummer = res.getSource().getObserver().getIdentifier().getValue();
    reportExportFullUrl = res.getEntityFirstRep().getWhat().getReference();
    // An AuditEvent without these extensions gives an empty list, not null.
    nichtImportierbareInhalte = res.getExtensionsByUrl(KbvExAwReportImportInformation.URL).stream()
        .map(KbvExAwReportImportInformation::from).collect(Collectors.toList());
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder(super.toString());
    sb.append("herstellerSoftware: ").append(herstellerSoftware).append(",\n");
    sb.append("nameBenutzer: ").append(nameBenutzer).append(",\n");
    sb.append("nichtImportierbareInhalte: ").append(nichtImportierbareInhalte).append(",\n");
    sb.append("pruefnummer: ").append(pruefnummer).append(",\n");
    sb.append("reportExportFullUrl: ").append(reportExportFullUrl).append(",\n");
    sb.append("zeitstempel: ").append(zeitstempel).append(",\n");
    return sb.toString();
  }
}
