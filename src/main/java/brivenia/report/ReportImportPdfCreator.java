/*
 * Builds the import report PDF. The base class writes a title and an information block from the
 * report import, including manufacturer software and optional contact, then starts a new page.
 * Subclasses fill that page through addNichtImportierbareInhalteOrErrorMessage. The document is
 * then saved next to the other report files with a .pdf extension.
 */
package brivenia.report;

import brivenia.BriveniaUtils;
import brivenia.conversion.KbvPrAwHerstellerSoftware;
import brivenia.conversion.KbvPrAwReportImport;

import container.KontaktDaten;

import file.PdfCreator;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class ReportImportPdfCreator {

  private static final Logger LOG = LoggerFactory.getLogger(ReportImportPdfCreator.class);


  /**
   * Layout and font constants are package-visible so subclasses write with the same sizes and
   * fonts.
   */
  static final float MARGIN_TOP_BOTTOM = 60;
  static final float MARGIN_LEFT_RIGHT = 45;
  static final PDRectangle PD_RECTANGLE = PDRectangle.A4;
  static final float LEADING = 30;
  static final float FONT_SIZE = 12;
  static final float TITEL_FONT_SIZE = 25;
  static final PDType1Font FONT = PDType1Font.HELVETICA;
  static final PDType1Font TITEL_FONT = PDType1Font.HELVETICA_BOLD;

  final Path pathWithoutExtension;
  final KbvPrAwReportImport reportImport;
  /**
   * A new document per instance; create() saves and closes it, so each instance is meant to be
   * used for one create() call.
   */
  final PdfCreator pdf;

  ReportImportPdfCreator(Path pathWithoutExtension, KbvPrAwReportImport reportImport) {
    this.pathWithoutExtension = BriveniaUtils.requireNonNull(pathWithoutExtension, "pathWithoutExtension may not be null");
    this.reportImport = BriveniaUtils.requireNonNull(reportImport, "reportImport may not be null");

    this.pdf = new PdfCreator(MARGIN_TOP_BOTTOM, MARGIN_LEFT_RIGHT, PD_RECTANGLE, LEADING);
  }

  /**
   * The order matters: title and information go on the first page, and the subclass content always
   * starts on a fresh page.
   */
  void create() {
    addTitle();
    addInformation();
    pdf.createNewPage();
    addNichtImportierbareInhalteOrErrorMessage();

    LOG.info("saving report under " + pathWithoutExtension);
    // The extension is appended as text, so base.pdf ends up beside the XML file with the same
    // base name.
    pdf.saveAndCloseDocument(Paths.get(pathWithoutExtension + ".pdf"));
  }

  private void addTitle() {
    PdfCreator.Text title = new PdfCreator.Text(TITEL_FONT_SIZE, TITEL_FONT, true, "Importprotokoll");
    pdf.write(title);
  }

  private void addInformation() {

    KbvPrAwHerstellerSoftware softwareHersteller = reportImport.getHerstellerSoftware();

    List<String> lines = new ArrayList<>();
    lines.add("Protokoll-ID: " + reportImport.getId());
    // The protocol version is written as a constant 1, not read from the report import.
    lines.add("Protokoll-Version: 1");
    lines.add("Beginn: " + reportImport.getZeitstempel());
    // Beginn comes from the report import, while Ende is the current time when the PDF is written,
    // printed in Date.toString form.
    lines.add("Ende: " + new Date());
    addImportierendeSoftwareInfo(softwareHersteller, lines);
    lines.add("importierender Nutzer: " + reportImport.getNameBenutzer());
    lines.add("Pr\u00fcfnummer: " + reportImport.getPruefnummer());
    lines.add("Report Export: " + reportImport.getReportExportFullUrl());
    pdf.write(new PdfCreator.Text(FONT_SIZE, FONT, false, lines));
  }

  private void addImportierendeSoftwareInfo(KbvPrAwHerstellerSoftware softwareHersteller, List<String> lines) {
    lines.add("Importierende Software: ");
    lines.add("    Hersteller: " + softwareHersteller.getSoftwareHersteller());
    lines.add("    Softwarename: " + softwareHersteller.getSoftwareName());
    lines.add("    Softwareversion: " + softwareHersteller.getSoftwareVersion());
    addKontaktdaten(softwareHersteller, lines);
  }

  /**
   * The contact line is left out when the software has no contact data, so the same null case
   * leaves no empty entry.
   */
  private void addKontaktdaten(KbvPrAwHerstellerSoftware softwareHersteller, List<String> lines) {
    KontaktDaten kontaktdaten = softwareHersteller.getKontaktdaten();
    if (kontaktdaten != null) {
      lines.add("    Kontakt: " + kontaktdaten.getWert());
    }
  }

  abstract void addNichtImportierbareInhalteOrErrorMessage();
}
