/*
 * Writes one import report as a pair of files sharing a timestamped base path: an XML file and a
 * PDF. The XML is the report encoded as a FHIR AuditEvent, with a narrative about the manufacturer
 * software inserted before the manufacturer element. The PDF variant is chosen by errorMessage:
 * null or empty gives the successful report, anything else the aborted one. The factory methods
 * are the only way to set errorMessage.
 */
package brivenia.report;

import brivenia.BriveniaUtils;
import brivenia.conversion.KbvPrAwHerstellerSoftware;
import brivenia.conversion.KbvPrAwReportImport;
import brivenia.exception.BriveniaException;

import ca.uhn.fhir.parser.IParser;

import fhir.io.XmlFileCreator;

import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.AuditEvent;

import util.NullOrEmptyUtil;
import util.StringUtil;

public class ReportImportCreator {

  /**
   * Gives base names such as yyyyMMdd_HHmmss_ReportImport_AW; two creators built within the same
   * second for the same folder get the same name.
   */
  private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss");

  private final Path pathWithoutExtension;
  private final KbvPrAwReportImport reportImport;
  private final IParser parser;

  /**
   * Null for successful imports; its emptiness, not how the instance was created, decides which
   * PDF is written.
   */
  @Nullable
  private final String errorMessage;

  private ReportImportCreator(Path pathToTargetFolder, KbvPrAwReportImport reportImport, IParser parser,
      String errorMessage) {
    this.pathWithoutExtension = findPathWithoutExtension(pathToTargetFolder);
    this.reportImport = BriveniaUtils.requireNonNull(reportImport, "reportImport may not be null");
    this.parser = BriveniaUtils.requireNonNull(parser, "parser may not be null");
    this.errorMessage = errorMessage;
  }

  public static ReportImportCreator forSuccessful(Path pathToTargetFolder, KbvPrAwReportImport reportImport,
      IParser parser) {
    return new ReportImportCreator(pathToTargetFolder, reportImport, parser, null);
  }

  public static ReportImportCreator forAborted(Path pathToTargetFolder, KbvPrAwReportImport reportImport,
      IParser parser, String errorMessage) {
    return new ReportImportCreator(pathToTargetFolder, reportImport, parser, errorMessage);
  }

  /**
   * The returned path has no extension; the XML creator and the PDF creator each add their own
   * extension to it.
   */
  public Path createFiles() {
    createXmlFile();
    createPdfFile();
    return pathWithoutExtension;
  }

  private void createXmlFile() {
    AuditEvent auditEvent = reportImport.toFhir();
    String xml = parser.encodeResourceToString(auditEvent);
    String xmlWithHerstellerNarrative = addNarrativeToReportImport(xml, reportImport);
    new XmlFileCreator(pathWithoutExtension, xmlWithHerstellerNarrative).create();
  }

  private void createPdfFile() {
    if (NullOrEmptyUtil.isNullOrEmpty(errorMessage)) {
      new ReportImportSuccessfulPdfCreator(pathWithoutExtension, reportImport).create();
    } else {
      new ReportImportAbortedPdfCreator(pathWithoutExtension, reportImport, errorMessage).create();
    }
  }

  /**
   * Works on the encoded text rather than the FHIR model and splices a hand-written text element
   * in front of the manufacturer element.
   */
  private String addNarrativeToReportImport(String xml, KbvPrAwReportImport tomedoReportImport) {
    String[] parts = xml.split("<manufacturer");

    // Exactly one "<manufacturer" occurrence gives 2 parts; none gives 1 part and two occurrences
    // give 3, and either case throws with up to 1000 characters of the XML for diagnosis.
    if (parts.length != 2) {
      throw new BriveniaException("Lengths has to be 2, but is " + parts.length + " " + StringUtil.reduceToLength(xml, 1000));
    }

    KbvPrAwHerstellerSoftware herstellerSoftware = tomedoReportImport.getHerstellerSoftware();

    // Software values are concatenated unescaped into the XHTML div; the contact line appears only
    // when contact data exists.
    String ersterTeil = parts[0] +
      "<text>\n" +
      "\t\t\t\t<status value=\"extensions\"/>\n" +
      "\t\t\t\t<div xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
      "\t\t\t\t\tHersteller: " + herstellerSoftware.getSoftwareHersteller() + "\n" +
      "\t\t\t\t\tSoftwarename: " + herstellerSoftware.getSoftwareName() + "\n" +
      "\t\t\t\t\tVersion: " + herstellerSoftware.getSoftwareVersion() + "\n" +
      (herstellerSoftware.getKontaktdaten() == null ? "" : "\t\t\t\t\tKontakt: " + herstellerSoftware.getKontaktdaten().getWert() + "\n") +
      "\t\t\t\t</div>\n" +
      "\t\t\t</text>\n" +
      "          <manufacturer";
    return ersterTeil + parts[1];
  }

  private Path findPathWithoutExtension(Path pathToTargetFolder) {
    BriveniaUtils.requireNonNull(pathToTargetFolder, "pathToTargetFolder may not be null");
    // Uses the local clock at construction time, so the name reflects when the creator was built,
    // not when the files were written.
    String timestamp = LocalDateTime.now().format(DATE_FORMATTER);
    String filenameWithoutExtension = timestamp + "_ReportImport_AW";
    Path pathWithoutExtension = pathToTargetFolder.resolve(filenameWithoutExtension);
    return pathWithoutExtension;
  }
}
