/*
 * Fills the last report section with the non-importable contents, one line per entry taken from
 * its toString().
 */
package brivenia.report;

import brivenia.container.extension.KbvExAwReportImportInformation;
import brivenia.conversion.KbvPrAwReportImport;

import file.PdfCreator;

import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

class ReportImportSuccessfulPdfCreator extends ReportImportPdfCreator {

  ReportImportSuccessfulPdfCreator(Path pathWithoutExtension, KbvPrAwReportImport reportImport) {
    super(pathWithoutExtension, reportImport);
  }

  @Override
  void addNichtImportierbareInhalteOrErrorMessage() {
    PdfCreator.Text title = new PdfCreator.Text(TITEL_FONT_SIZE, TITEL_FONT, true, "Nicht importierbare Inhalte");
    pdf.write(title);

    Collection<KbvExAwReportImportInformation> nichtImportierbareInhalte = reportImport.getNichtImportierbareInhalte();
    List<String> list = nichtImportierbareInhalte.stream().map(nii -> nii.toString()).collect(Collectors.toList());

    // With no entries, only the section title is written, so an empty section still appears in the
    // report.
    if (!list.isEmpty()) {
      pdf.write(new PdfCreator.Text(FONT_SIZE, FONT, false, list));
    }
  }
}
