/*
 * Fills the last section of the import report PDF with the abort error message instead of the list
 * of non-importable contents.
 */
package brivenia.report;

import brivenia.BriveniaUtils;
import brivenia.conversion.KbvPrAwReportImport;

import file.PdfCreator;

import java.nio.file.Path;

class ReportImportAbortedPdfCreator extends ReportImportPdfCreator {

  private final String errorMessage;

  ReportImportAbortedPdfCreator(Path pathWithoutExtension, KbvPrAwReportImport reportImport, String errorMessage) {
    super(pathWithoutExtension, reportImport);
    this.errorMessage = BriveniaUtils.requireNonNull(errorMessage, "errorMessage may not be null");
  }

  /**
   * Writes a bold title followed by the whole error message as a single text block on the page
   * that create() opened.
   */
  @Override
  void addNichtImportierbareInhalteOrErrorMessage() {
    PdfCreator.Text title = new PdfCreator.Text(TITEL_FONT_SIZE, TITEL_FONT, true, "Fehlermeldungen");
    pdf.write(title);
    pdf.write(new PdfCreator.Text(FONT_SIZE,FONT,false, errorMessage));
  }
}
