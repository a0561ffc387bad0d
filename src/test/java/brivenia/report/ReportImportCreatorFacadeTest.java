/*
 * Builds an import report with the skeleton builders, has ReportImportCreatorFacade write it under
 * the temporary root, and reads back what was written. createSuccessful and createAborted each
 * return a path without an extension; the tests add ".xml" and ".pdf" to it to reach the two files
 * written side by side. The XML is parsed back as an AuditEvent with the shared FHIR context, and
 * the PDF text is extracted with PDFBox so that headings and values can be looked for in it.
 */
package brivenia.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brivenia.container.extension.BegruendungNichtImportierbar;
import brivenia.container.extension.KbvExAwReportImportInformation;
import brivenia.conversion.KbvPrAwReportImport;
import brivenia.conversion.skeleton.KbvPrAwHerstellerSoftwareSkeleton;
import brivenia.conversion.skeleton.KbvPrAwReportImportSkeleton;

import container.KontaktDaten;

import fhir.FhirContextHolder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.UUID;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.hl7.fhir.r4.model.AuditEvent;
import org.hl7.fhir.r4.model.ContactPoint.ContactPointSystem;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReportImportCreatorFacadeTest {

	@TempDir
	Path root;

	/**
	 * The report used by most tests, whose software entry carries e-mail contact data.
	 */
	private final KbvPrAwReportImport report = report(KontaktDaten.of(ContactPointSystem.EMAIL, "info@praxis.example"));

	/**
	 * Random ids and the current time make each report distinct; the single non-importable entry
	 * gives the successful report its extra section, and passing null gives software without
	 * contact data.
	 */
	private static KbvPrAwReportImport report(KontaktDaten kontaktdaten) {
		return new KbvPrAwReportImportSkeleton.Builder()
			.id(UUID.randomUUID().toString())
			.zeitstempel(new Date())
			.nameBenutzer("Dr. Muster")
			.pruefnummer("Y/123/4567/89/101")
			.reportExportFullUrl("http://fhir-server.example/fhir/AuditEvent/" + UUID.randomUUID())
			.herstellerSoftware(new KbvPrAwHerstellerSoftwareSkeleton.Builder()
					.id(UUID.randomUUID().toString())
					.softwareHersteller("Praxis GmbH")
					.softwareName("Praxisprogramm")
					.softwareVersion("1.0")
					.kontaktdaten(kontaktdaten)
					.build())
			.addToNichtImportierbareInhalte(KbvExAwReportImportInformation.of(
					"http://fhir-server.example/fhir/Observation/1",
					BegruendungNichtImportierbar.of("Unbekannter Code", "Code fehlt im System", "manuell erfassen")))
			.build();
	}

	@Test
	void successfulImportWritesTheReportAsXmlAndPdf() throws IOException {
		// The local variable shadows the field of the same name, so the field is reached through
		// this.report.
		Path report = new ReportImportCreatorFacade(this.report, root).createSuccessful();

		// The report is expected in the _System/Report folder below the root, with a file name
		// that ends in _ReportImport_AW and carries no extension.
		assertEquals(root.resolve("_System/Report"), report.getParent());
		assertTrue(report.getFileName().toString().endsWith("_ReportImport_AW"));
		String xml = Files.readString(Paths.get(report + ".xml"));
		// The software data is expected as "label: value" text inside the XML, one piece per line
		// of data.
		assertTrue(xml.contains("Softwarename: Praxisprogramm"), xml);
		assertTrue(xml.contains("Kontakt: info@praxis.example"), xml);
		// Round trip: the XML is parsed into an AuditEvent and converted with
		// KbvPrAwReportImport.from, and it must give back the same user name.
		assertEquals(this.report.getNameBenutzer(), KbvPrAwReportImport
				.from(FhirContextHolder.ctx.newXmlParser().parseResource(AuditEvent.class, xml)).getNameBenutzer());
		String pdf = readPdf(report);
		assertTrue(pdf.contains("Importprotokoll"), pdf);
		assertTrue(pdf.contains("Dr. Muster"), pdf);
		assertTrue(pdf.contains("Nicht importierbare Inhalte"), pdf);
		assertTrue(pdf.contains("Unbekannter Code"), pdf);
	}

	@Test
	void abortedImportWritesTheErrorMessage() throws IOException {
		Path report = new ReportImportCreatorFacade(this.report, root).createAborted("Speicherplatz reicht nicht aus");

		String pdf = readPdf(report);
		assertTrue(pdf.contains("Fehlermeldungen"), pdf);
		assertTrue(pdf.contains("Speicherplatz reicht nicht aus"), pdf);
		// The aborted report leaves out the section of non-importable contents even though the
		// report object holds an entry for it.
		assertTrue(!pdf.contains("Nicht importierbare Inhalte"), pdf);
	}

	@Test
	void anErrorMessageWithATabIsWritten() throws IOException {
		// Only the text after the tab is looked for, so the check does not depend on how the tab
		// shows up in the extracted text.
		Path report = new ReportImportCreatorFacade(this.report, root).createAborted("Fehler:\tDatei fehlt");

		assertTrue(readPdf(report).contains("Datei fehlt"));
	}

	@Test
	void softwareWithoutContactLeavesOutTheKontaktLine() throws IOException {
		Path report = new ReportImportCreatorFacade(report(null), root).createSuccessful();

		String xml = Files.readString(Paths.get(report + ".xml"));
		// Without contact data the Kontakt line is expected to be missing from both files, while
		// the other software lines, such as the version, stay.
		assertTrue(xml.contains("Version: 1.0") && !xml.contains("Kontakt:"), xml);
		String pdf = readPdf(report);
		assertTrue(pdf.contains("Praxisprogramm") && !pdf.contains("Kontakt:"), pdf);
	}

	private static String readPdf(Path pathWithoutExtension) throws IOException {
		// try-with-resources closes the loaded document after its text has been extracted.
		try (PDDocument document = PDDocument.load(Paths.get(pathWithoutExtension + ".pdf").toFile())) {
			return new PDFTextStripper().getText(document);
		}
	}
}
