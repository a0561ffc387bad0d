/*
 * Builds a small export folder in the temporary root before each test, zips it with the two zipper
 * classes and with DirectoryZipCreatorZip4j, and opens the results with zip4j. Encrypted zips must
 * list every file below the folder's own name, extract with the right password and fail with a
 * wrong one. Unencrypted zips must open without a password and hold both files.
 */
package file.create.zip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import file.zip.PasswordFreeDirectoryZipper;
import file.zip.PasswordProtectedDirectoryZipper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DirectoryZipTest {

	@TempDir
	Path root;

	private Path folder;

	@BeforeEach
	void exportFolder() throws Exception {
		// The folder name becomes both the name of the zip written next to it and the top-level
		// entry in the archive.
		folder = root.resolve("20240101_100000_V_AW");
		Files.createDirectories(folder.resolve("Patientenakten/M"));
		Files.writeString(folder.resolve("Patientenakten/M/Muster_Erika_1_AW.xml"), "<Bundle/>");
		Files.writeString(folder.resolve("Termine.xml"), "<Bundle/>");
	}

	@Test
	void withPasswordTheZipOpensOnlyWithItAndHoldsEveryFile() throws Exception {
		// samePath writes the zip next to the folder, named after it; the zip4j creator writes to
		// the path it is given.
		PasswordProtectedDirectoryZipper.samePath(folder, "geheim").createZip();
		new DirectoryZipCreatorZip4j(folder).createZip(root.resolve("zip4j.zip"), "geheim");

		for (String zip : List.of("20240101_100000_V_AW.zip", "zip4j.zip")) {
			try (ZipFile zipFile = new ZipFile(root.resolve(zip).toFile(), "geheim".toCharArray())) {
				assertTrue(zipFile.isEncrypted());
				assertEquals(List.of("20240101_100000_V_AW/Patientenakten/M/Muster_Erika_1_AW.xml",
						"20240101_100000_V_AW/Termine.xml"), files(zipFile));
				// Each zip is extracted into its own folder, so the two results do not overwrite
				// each other.
				zipFile.extractAll(root.resolve("out-" + zip).toString());
			}
			assertEquals("<Bundle/>", Files.readString(root.resolve("out-" + zip + "/20240101_100000_V_AW/Termine.xml")));
			try (ZipFile wrong = new ZipFile(root.resolve(zip).toFile(), "falsch".toCharArray())) {
				// Extracting with a wrong password is expected to throw a ZipException.
				assertThrows(ZipException.class, () -> wrong.extractAll(root.resolve("wrong").toString()));
			}
		}
	}

	@Test
	void withoutPasswordTheZipIsOpen() throws Exception {
		// differentPath writes to the given path plus ".zip"; the zip4j creator without arguments
		// writes a zip named after the folder next to it.
		PasswordFreeDirectoryZipper.differentPath(folder, root.resolve("frei")).createZip();
		new DirectoryZipCreatorZip4j(folder).createZip();

		for (String zip : List.of("frei.zip", "20240101_100000_V_AW.zip")) {
			try (ZipFile zipFile = new ZipFile(root.resolve(zip).toFile())) {
				assertFalse(zipFile.isEncrypted());
				assertEquals(2, files(zipFile).size());
			}
		}
	}

	private static List<String> files(ZipFile zipFile) throws ZipException {
		// Directory entries are dropped and the names are sorted, so the comparison does not
		// depend on the order of the entries.
		return zipFile.getFileHeaders().stream().filter(h -> !h.isDirectory()).map(FileHeader::getFileName).sorted()
				.collect(Collectors.toList());
	}
}
