/*
 * Fixes the report folder to _System/Report under a given root and builds successful or aborted
 * import reports for one report import, returning the extensionless base path of the files
 * written.
 */
package brivenia.report;

import brivenia.BriveniaUtils;
import brivenia.conversion.KbvPrAwReportImport;

import ca.uhn.fhir.parser.IParser;

import fhir.FhirContextHolder;

import java.nio.file.Path;

public class ReportImportCreatorFacade {

  /**
   * One pretty-printing XML parser is shared by every facade instance and passed to each
   * ReportImportCreator.
   */
  private static final IParser parser = FhirContextHolder.ctx.newXmlParser().setPrettyPrint(true);

  private final KbvPrAwReportImport reportImport;
  private final Path pathToTargetFolder;

  public ReportImportCreatorFacade(KbvPrAwReportImport reportImport, Path pathToRootFolder) {
    this.reportImport = BriveniaUtils.requireNonNull(reportImport, "reportImport may not be null");
    BriveniaUtils.requireNonNull(pathToRootFolder, "pathToRootFolder may not be null");
      // Each create call makes a new ReportImportCreator, so each call writes a new pair of files
      // with its own timestamp.
      pathToTargetFolder = pathToRootFolder.resolve("_System/Report");
  }

  public Path createSuccessful() {
    Path pathToReport = ReportImportCreator.forSuccessful(pathToTargetFolder, reportImport, parser).createFiles();
    return pathToReport;
  }

  public Path createAborted(String errorMessage) {
    Path pathToReport = ReportImportCreator.forAborted(pathToTargetFolder, reportImport, parser, errorMessage).createFiles();
    return pathToReport;
  }
}
