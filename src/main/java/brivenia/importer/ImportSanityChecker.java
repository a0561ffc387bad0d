/*
 * Checks a root folder before an import. check currently runs one test: that _System/Report below
 * the root is a directory holding an XML file whose path contains "ReportExport_AW". A failed test
 * throws BriveniaException. When the folder exists but no file matches, the message is also logged
 * as an error.
 */
package brivenia.importer;

import brivenia.BriveniaUtils;
import brivenia.config.RootFolderPath;
import brivenia.exception.BriveniaException;

import java.nio.file.Files;
import java.nio.file.Path;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.FileUtil;

public class ImportSanityChecker {

	private static final Logger LOG = LoggerFactory.getLogger(ImportSanityChecker.class);
	private final RootFolderPath rootFolderPath;

	public ImportSanityChecker(RootFolderPath rootFolderPath) {
		this.rootFolderPath = BriveniaUtils.requireNonNull(rootFolderPath, "rootFolderPath may not be null");
	}
	
	
	public void check() throws Exception {
		checkIfReportExportExists();
		LOG.debug("All checks passed");
	}
	
	
	/**
	 * Passes once any XML file under root/_System/Report has "ReportExport_AW" in its full path; a
	 * missing folder or no such file throws BriveniaException.
	 */
	private void checkIfReportExportExists() {
		Path pathToReport = findPathToReportFolder();
		// Files.isDirectory is also false for a regular file at this path, which fails the same
		// way as a missing folder.
		if(!Files.isDirectory(pathToReport)) throw new BriveniaException(pathToReport + " does not exist!!");
		for(Path path: FileUtil.findXmlFiles(pathToReport)) {
			if(path.toString().contains("ReportExport_AW")) return;
		}
		
		String message = "Import kann nicht durchgeführt werden, da ExportReport-Datei im Ordner (" + pathToReport + ") nicht existiert";
		LOG.error(message);
		throw new BriveniaException(message);
	}


	private Path findPathToReportFolder() {
		Path pathToReport =  rootFolderPath.resolve("_System/Report");
		return pathToReport;
	}
}
