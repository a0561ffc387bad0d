package brivenia.file.create.anlage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import brivenia.conversion.KbvPrAwAnlage;
import brivenia.conversion.skeleton.KbvPrAwAnlageSkeleton;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.GregorianCalendar;

import org.hl7.fhir.r4.model.DocumentReference;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AnlageExportTest {

	private static final Date MAI_2021 = new GregorianCalendar(2021, 4, 17).getTime();

	@TempDir
	Path praxis;

	@TempDir
	Path export;

	private static KbvPrAwAnlage anlage(String url) {
		return new KbvPrAwAnlageSkeleton.Builder().id("a1").patientRef(FhirReference2.of("Patient/p1")).identifier("A-1")
				.istAktuell(true).aktuellesDatum(MAI_2021).url(url).titel("Befund").version("1").build();
	}

	@Test
	void creatorsCopyTheFileAndReturnTheDocumentReference() throws Exception {
		Path file = Files.writeString(praxis.resolve("befund.pdf"), "pdf");
		KbvPrAwAnlage anlage = anlage("Anlagen/befund.pdf");

		DocumentReference dr = new AnlagePatientCreator(export, anlage, file.toFile(), "M").export();
		new AnlageBegegnungCreator(export, anlage, file.toFile(), MAI_2021).export();
		new AnlageAbrechnungCreator(export, anlage, file.toFile()).export();

		assertEquals("Anlagen/befund.pdf", dr.getContentFirstRep().getAttachment().getUrl());
		assertEquals("Patient/p1", dr.getSubject().getReference());
		assertEquals("pdf", Files.readString(export.resolve("Anlagen/Patient/M/befund.pdf")));
		assertEquals("pdf", Files.readString(export.resolve("Anlagen/Begegnung/20210517/befund.pdf")));
		assertEquals("pdf", Files.readString(export.resolve("Anlagen/Abrechnung/20212/befund.pdf")));
	}

	@Test
	void copiersCopyTheFileIntoTheFolderOfItsOwner() throws Exception {
		Path file = Files.writeString(praxis.resolve("brief.txt"), "text");

		assertEquals(export.resolve("Anlagen/Patient/M/brief.txt"), new AnlagePatientCopier(export, file, "M").copy());
		new AnlageBegegnungCopier(export, file, MAI_2021).copy();
		new AnlageAbrechnungCopier(export, file, MAI_2021).copy();

		assertEquals("text", Files.readString(export.resolve("Anlagen/Patient/M/brief.txt")));
		assertEquals("text", Files.readString(export.resolve("Anlagen/Begegnung/20210517/brief.txt")));
		assertEquals("text", Files.readString(export.resolve("Anlagen/Abrechnung/20212/brief.txt")));
		assertThrows(BriveniaException.class, () -> new AnlagePatientCopier(export, file, "1"));
		assertThrows(BriveniaException.class, () -> new AnlagePatientCopier(export, praxis.resolve("fehlt.txt"), "M"));
	}
}
