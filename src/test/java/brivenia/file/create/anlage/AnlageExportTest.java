/*
 * Exports one Anlage through three creators and three copiers; each copies the file into a folder
 * below Anlagen of the export and yields a DocumentReference pointing at the copy. The folder
 * depends on the owner: a letter for Patient, the date as yyyyMMdd for Begegnung, and year and
 * quarter for Abrechnung. assertRefersToCopy checks the url, the narrative row and the copied
 * content.
 */
package brivenia.file.create.anlage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brivenia.conversion.KbvPrAwAnlage;
import brivenia.conversion.skeleton.KbvPrAwAnlageSkeleton;
import brivenia.exception.BriveniaException;
import brivenia.file.RelativePathHandler;

import fhir.base.FhirReference2;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.GregorianCalendar;

import org.hl7.fhir.r4.model.DocumentReference;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AnlageExportTest {

	/**
	 * The date is 17 May 2021, since month 4 is May. The Begegnung folder becomes 20210517 and the
	 * Abrechnung folder 20212, year 2021 and quarter 2.
	 */
	private static final Date MAI_2021 = new GregorianCalendar(2021, 4, 17).getTime();

	@TempDir
	Path praxis;

	private Path export;

	@BeforeEach
	void exportFolder() {
		// The export folder is not created here; its name is the first segment of every expected
		// url.
		export = praxis.resolve("20240304_101500_V_AW");
	}

	private static KbvPrAwAnlage anlage(String url) {
		return new KbvPrAwAnlageSkeleton.Builder().id("a1").patientRef(FhirReference2.of("Patient/p1")).identifier("A-1")
				.istAktuell(true).aktuellesDatum(MAI_2021).url(url).titel("Befund").version("1").build();
	}

	@Test
	void creatorsCopyTheFileAndReferToTheCopy() throws Exception {
		Path file = Files.writeString(praxis.resolve("mein befund.pdf"), "pdf");
		KbvPrAwAnlage anlage = anlage(file.toString());

		DocumentReference dr = new AnlagePatientCreator(export, anlage, file.toFile(), "M").export();
		// The space in the file name appears as %20 in the url.
		assertRefersToCopy("Anlagen/Patient/M/mein%20befund.pdf", "pdf", dr);
		assertRefersToCopy("Anlagen/Begegnung/20210517/mein%20befund.pdf", "pdf",
				new AnlageBegegnungCreator(export, anlage, file.toFile(), MAI_2021).export());
		// No date is passed here; 20212 matches the Anlage's own date MAI_2021.
		assertRefersToCopy("Anlagen/Abrechnung/20212/mein%20befund.pdf", "pdf",
				new AnlageAbrechnungCreator(export, anlage, file.toFile()).export());
		assertEquals("Patient/p1", dr.getSubject().getReference());
	}

	@Test
	void copiersCopyTheFileIntoTheFolderOfItsOwner() throws Exception {
		Path file = Files.writeString(praxis.resolve("brief.txt"), "text");
		KbvPrAwAnlage anlage = anlage(file.toString());

		assertRefersToCopy("Anlagen/Patient/M/brief.txt", "text",
				anlage.toFhir(new AnlagePatientCopier(export, file, "M").copy()));
		assertRefersToCopy("Anlagen/Begegnung/20210517/brief.txt", "text",
				anlage.toFhir(new AnlageBegegnungCopier(export, file, MAI_2021).copy()));
		assertRefersToCopy("Anlagen/Abrechnung/20212/brief.txt", "text",
				anlage.toFhir(new AnlageAbrechnungCopier(export, file, MAI_2021).copy()));
		// Both are refused in the constructor: 1 as the letter folder, and a file that does not
		// exist.
		assertThrows(BriveniaException.class, () -> new AnlagePatientCopier(export, file, "1"));
		assertThrows(BriveniaException.class, () -> new AnlagePatientCopier(export, praxis.resolve("fehlt.txt"), "M"));
	}

	/**
	 * The url and the narrative's Url row are the copied file relative to the export folder; the
	 * handler turns it back into that file.
	 */
	private void assertRefersToCopy(String relativeUrl, String content, DocumentReference dr) throws Exception {
		String url = dr.getContentFirstRep().getAttachment().getUrl();
		assertEquals("file:/" + export.getFileName() + "/" + relativeUrl, url);
		// Whitespace between tags is removed first, so the row matches whatever the indentation.
		assertTrue(dr.getText().getDivAsString().replaceAll(">\\s+<", "><").contains("<td>Url</td><td>" + url + "</td>"));
		assertEquals(content, Files.readString(new RelativePathHandler().createFullPath(export, url)));
	}
}
