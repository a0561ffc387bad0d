/*
 * Checks that attachments, provenance with a signature, the manufacturer software and the two
 * report types survive a round trip. Each value is built with its skeleton builder, converted with
 * toFhir, read back with the type's static from, and passed to assertSameValues together with the
 * type to compare. The software value is checked on its own and then embedded unchanged in both
 * reports. All three tests share one fixed date, so any date conversion is checked against a
 * single value.
 */
package brivenia.conversion;

import static brivenia.conversion.RoundTripAssert.assertSameValues;
import static org.junit.jupiter.api.Assertions.assertNull;

import brivenia.constant.codesystem.codesystem.KBVCSAWAnlagetyp;
import brivenia.constant.codesystem.valueset.KBVVSAWReportExportPurpose;
import brivenia.constant.codesystem.valueset.ProvenanceActivityType;
import brivenia.container.Datenbereich;
import brivenia.container.Unterschrift;
import brivenia.container.extension.BegruendungNichtImportierbar;
import brivenia.container.extension.KbvExAwReportImportInformation;
import brivenia.conversion.skeleton.KbvPrAwAnlageSkeleton;
import brivenia.conversion.skeleton.KbvPrAwHerstellerSoftwareSkeleton;
import brivenia.conversion.skeleton.KbvPrAwProvenienzSkeleton;
import brivenia.conversion.skeleton.KbvPrAwReportExportSkeleton;
import brivenia.conversion.skeleton.KbvPrAwReportImportSkeleton;

import container.KontaktDaten;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.ContactPoint.ContactPointSystem;
import org.junit.jupiter.api.Test;

/**
 * Anlage, Provenienz and the reports: data built through the skeletons, turned into FHIR and read
 * back.
 */
class AdditionalRoundTripTest {

	/**
	 * GregorianCalendar counts months from zero and leaves the time at midnight in the default
	 * time zone, so this value has no time-of-day part that the conversion would need to keep.
	 */
	private static final Date DAY = new GregorianCalendar(2024, 2, 1).getTime();
	/**
	 * Built once and reused: reportsRoundTrip first checks its own round trip, then places the
	 * same object in both the export and the import report, so both reports convert the same
	 * device data.
	 */
	private static final KbvPrAwHerstellerSoftware SOFTWARE = new KbvPrAwHerstellerSoftwareSkeleton.Builder().id("hs1")
			.softwareHersteller("Hersteller").softwareName("Praxis").softwareVersion("1.0")
			.kontaktdaten(KontaktDaten.of(ContactPointSystem.EMAIL, "info@example.org")).build();

	@Test
	void anlageRoundTrip() throws Exception {
		// Every builder field is set, including the binary hash and both references to patient and
		// encounter, so the comparison covers the whole attachment rather than only its required
		// parts.
		var anlage = new KbvPrAwAnlageSkeleton.Builder().id("a1").patientRef(FhirReference2.of("Patient/p1"))
				.masterIdentifier("urn:uuid:1").identifier("A-1").istAktuell(true)
				.anlagetyp(KBVCSAWAnlagetyp.SONSTIGE_DOKUMENTE).aktuellesDatum(DAY).anmerkung("Befund")
				.mimeType("application/pdf").url("Anlagen/a1.pdf").size(3).hash(new byte[] { 1, 2, 3 })
				.titel("Befund").erstmaligErstelltAm(DAY).version("1").begegnungRef(FhirReference2.of("Encounter/e1")).build();
		assertSameValues(KbvPrAwAnlage.class, anlage, KbvPrAwAnlage.from(anlage.toFhir()));
	}

	@Test
	void provenienzRoundTrip() throws Exception {
		// The required parts go to the Builder constructor and the on-behalf-of reference is added
		// afterwards; the two references it carries are the same ones the provenance below uses
		// for its author and its on-behalf-of organisation.
		var unterschrift = new Unterschrift.Builder(List.of(new Coding("urn:iso-astm:E1762-95:2013", "1.2.840.10065.1.12.1.1", null)),
				DAY, FhirReference2.of("PractitionerRole/r1"), "application/pkcs7-mime", new byte[] { 4, 5 }).unterschriebenImAuftragVon(FhirReference2.of("Organization/o1")).build();
		var provenienz = new KbvPrAwProvenienzSkeleton.Builder().id("pr1").addToReferenzen(FhirReference2.of("Patient/p1"))
				.zeitstempel(DAY).activity(ProvenanceActivityType.LA).erstelltVonRef(FhirReference2.of("PractitionerRole/r1"))
				.imAuftragVonRef(FhirReference2.of("Organization/o1")).addToUnterschriften(unterschrift).build();
		assertSameValues(KbvPrAwProvenienz.class, provenienz, KbvPrAwProvenienz.from(provenienz.toFhir()));
	}

	@Test
	void reportsRoundTrip() throws Exception {
		// The software is checked first on its own, before it appears inside the reports.
		assertSameValues(KbvPrAwHerstellerSoftware.class, SOFTWARE, KbvPrAwHerstellerSoftware.from(SOFTWARE.toFhir()));
		// The contact is optional: a device without one reads back without one.
		assertNull(KbvPrAwHerstellerSoftware.from(new KbvPrAwHerstellerSoftwareSkeleton.Builder().id("hs2")
				.softwareHersteller("Hersteller").softwareName("Praxis").softwareVersion("1.0").build().toFhir())
				.getKontaktdaten());

		// The export report embeds SOFTWARE and one data area built with
		// Datenbereich.vollstaendig, so the nested software and the data-area list both pass
		// through the export conversion.
		var export = new KbvPrAwReportExportSkeleton.Builder().id("re1").herstellerSoftware(SOFTWARE).zeitstempel(DAY)
				.nameBenutzer("Dr. Muster").pruefnummer("Y/1/2024/36/1").exportZweck(KBVVSAWReportExportPurpose.RECORDMGT)
				.addToDatenbereich(Datenbereich.vollstaendig()).build();
		// The import report below refers back to this export through the path AuditEvent/re1,
		// which is built from this export's id re1.
		var exportRead = KbvPrAwReportExport.from(export.toFhir());
		assertSameValues(KbvPrAwReportExport.class, export, exportRead);

		// Each entry that could not be imported pairs a resource URL with a reason made of three
		// texts; the round trip checks that this nested list survives in full.
		var reportImport = new KbvPrAwReportImportSkeleton.Builder().id("ri1").herstellerSoftware(SOFTWARE).zeitstempel(DAY)
				.nameBenutzer("Dr. Muster").pruefnummer("Y/1/2024/36/1").reportExportFullUrl("AuditEvent/re1")
				.addToNichtImportierbareInhalte(KbvExAwReportImportInformation.of("http://fhir-server.example/fhir/Patient/p1",
						BegruendungNichtImportierbar.of("Format", "Unbekanntes Format", "Manuell uebernehmen")))
				.build();
		assertSameValues(KbvPrAwReportImport.class, reportImport, KbvPrAwReportImport.from(reportImport.toFhir()));
	}
}
