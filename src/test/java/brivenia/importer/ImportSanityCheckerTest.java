/*
 * Runs the import sanity check on a temporary root three times. It fails on an empty root and
 * still fails with a Termin bundle in _System/Report. It passes once the export report file
 * written by ImportFolder.writeReportExport is there.
 */
package brivenia.importer;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;

import brivenia.config.RootFolderPath;
import brivenia.exception.BriveniaException;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImportSanityCheckerTest {

	@TempDir
	Path root;

	@Test
	void passesWithTheExportReportOnly() {
		ImportSanityChecker checker = new ImportSanityChecker(RootFolderPath.of(root.toString()));
		assertThrows(BriveniaException.class, checker::check);

		ImportFolder.write(root, "_System/Report", ImportFolder.termin());
		assertThrows(BriveniaException.class, checker::check);

		ImportFolder.writeReportExport(root);
		assertDoesNotThrow(checker::check);
	}
}
