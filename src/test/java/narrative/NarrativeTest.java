package narrative;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDDIAGNOSESICHERHEIT;
import brivenia.container.anlage.AnlageAttachment;
import brivenia.container.diagnose.Icd10GmKodierung;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.KbvPrAwDiagnose;
import brivenia.conversion.KbvPrAwPatient;
import brivenia.conversion.KbvPrAwSelektivvertrag;
import brivenia.conversion.skeleton.KbvPrAwDiagnoseSkeleton;
import brivenia.conversion.skeleton.KbvPrAwPatientSkeleton;

import container.name.Familienname;

import fhir.base.FhirReference2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import narrative.twocolumn.TwoColumnTableNarrativeElementFactory;

import org.junit.jupiter.api.Test;

/**
 * The narrative that toFhir() writes into Resource.text, and the rules of the table rows.
 */
class NarrativeTest {

	private static final NarrativeElementFactory FACTORY = new TwoColumnTableNarrativeElementFactory();
	private static final byte[] PNG =
			{ (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R' };

	@Test
	void patientAndDiagnoseCarryTheirValuesInTheNarrative() {
		KbvPrAwPatient patient = new KbvPrAwPatientSkeleton.Builder()
				.addToSystemId("4711")
				.privatversicherungName("")
				.stammdatenName(new PersonenName.Builder().vorname("Erika")
						.familienname(Familienname.from("Mustermann")).build())
				.geburtsdatum(new GregorianCalendar(1980, 4, 17).getTime())
				.kommentarfeld("kommt dienstags")
				.addToPhotos(PNG)
				.build();
		String patientXhtml = rows(patient.toFhir().getText().getDivAsString());
		assertTrue(patientXhtml.contains("<b>Patient</b>"), patientXhtml);
		assertTrue(patientXhtml.contains("id=\"urn:uuid:" + patient.getId() + "\""), patientXhtml);
		assertTrue(patientXhtml.contains("<td>Kommentarfeld</td><td>kommt dienstags</td>"), patientXhtml);
		assertTrue(patientXhtml.contains("<td>Geburtsdatum</td><td>1980-05-17</td>"), patientXhtml);
		assertTrue(patientXhtml.contains("Mustermann"), patientXhtml);
		// The German name from @NarrativeName, and the photo as an image.
		assertTrue(patientXhtml.contains("<td>Foto</td>"), patientXhtml);
		assertTrue(patientXhtml.contains("src=\"data:image/png;base64,"), patientXhtml);

		KbvPrAwDiagnose diagnose = new KbvPrAwDiagnoseSkeleton.Builder()
				.addToKodierungen(Icd10GmKodierung.builder("2023", "J06.9")
						.withDiagnoseSicherheit(KBVVSSFHIRICDDIAGNOSESICHERHEIT.G).build())
				.freitextbeschreibung("Erkaeltung")
				.patientRef(FhirReference2.absoluteUsingUUID(patient.getId()))
				.begegnungRef(FhirReference2.of("Encounter/b1"))
				.build();
		String diagnoseXhtml = rows(diagnose.toFhir().getText().getDivAsString());
		assertTrue(diagnoseXhtml.contains("<b>Diagnose</b>"), diagnoseXhtml);
		assertTrue(diagnoseXhtml.contains("<td>Erkaeltung</td>"), diagnoseXhtml);
		assertTrue(diagnoseXhtml.contains("diagnoseSicherheit=gesicherte Diagnose"), diagnoseXhtml);
		// The reference links to the anchor of the patient's narrative.
		assertTrue(diagnoseXhtml.contains("href=\"#urn:uuid:" + patient.getId() + "\""), diagnoseXhtml);
	}

	@Test
	void emptyValuesGiveNoRowAndCollectionsListTheirEntries() {
		String xhtml = render(
				FACTORY.fromCollection("Leer", Collections.emptySet()),
				FACTORY.fromString("Nichts", null),
				FACTORY.fromImage("Kein Bild", new byte[0]),
				FACTORY.fromCollection("Eins", Arrays.asList("a", null)),
				FACTORY.fromCollection("Zwei", Arrays.asList("a", "b")));
		assertFalse(xhtml.contains("Leer"), xhtml);
		assertFalse(xhtml.contains("Nichts"), xhtml);
		assertFalse(xhtml.contains("Kein Bild"), xhtml);
		assertTrue(xhtml.contains("<td>a</td>"), xhtml);
		assertTrue(xhtml.contains("<td>[a, b]</td>"), xhtml);
	}

	@Test
	void dateShowsTheTimeOnlyWhenItIsNotMidnight() {
		String xhtml = render(
				FACTORY.fromDate("Tag", new GregorianCalendar(2020, 0, 2).getTime()),
				FACTORY.fromDate("Zeitpunkt", new GregorianCalendar(2020, 0, 2, 8, 30, 5).getTime()));
		assertTrue(xhtml.contains("<td>2020-01-02</td>"), xhtml);
		assertTrue(xhtml.contains("<td>2020-01-02, 08:30:05</td>"), xhtml);
	}

	@Test
	void hourAfterMidnightIsZeroInTheAttachmentText() {
		String xhtml = render(FACTORY.usingToString("Anhang", new AnlageAttachment.Builder().titel("Pass")
				.erstelldatum(new GregorianCalendar(2020, 0, 2, 0, 30).getTime()).build()));
		assertTrue(xhtml.contains("Erstelldatum: 2020-01-02 00:30:00"), xhtml);
	}

	@Test
	void onlyTheTextLineThatXmlCannotHoldIsReplaced() {
		String xhtml = render(FACTORY.fromString("Kommentar", "erste Zeile\nzweite \u0001 Zeile"));
		assertTrue(xhtml.contains("erste Zeile") && xhtml.contains("TODO"), xhtml);
	}

	@Test
	void imagesAndReferencesSkipEmptyEntries() {
		String xhtml = render(
				FACTORY.fromImageCollection("Bilder", Arrays.asList(PNG, null)),
				FACTORY.fromReferenceCollection("Refs",
						Arrays.asList(FhirReference2.of("Patient/1"), FhirReference2.empty(), null)));
		assertEquals(1, xhtml.split("<img ").length - 1, xhtml);
		assertTrue(xhtml.contains("<a href=\"#Patient/1\">Patient/1</a>"), xhtml);
	}

	@Test
	void factoryMethodFollowsTheGettersReturnType() throws Exception {
		assertEquals("fromImageCollection",
				NarrativeElementFactory.findFactoryMethod(KbvPrAwPatient.class.getMethod("getPhotos")));
		assertEquals("fromReference",
				NarrativeElementFactory.findFactoryMethod(KbvPrAwDiagnose.class.getMethod("getPatientRef")));
		assertEquals("fromReferenceCollection", NarrativeElementFactory
				.findFactoryMethod(KbvPrAwSelektivvertrag.class.getMethod("getRechnungsempfaengerRefs")));
		assertEquals("fromCollection",
				NarrativeElementFactory.findFactoryMethod(KbvPrAwDiagnose.class.getMethod("getKoerperstellen")));
		assertEquals("fromDate",
				NarrativeElementFactory.findFactoryMethod(KbvPrAwDiagnose.class.getMethod("getFeststellungsdatum")));
		// A primitive boolean is no Boolean and is shown through its toString.
		assertEquals("usingToString",
				NarrativeElementFactory.findFactoryMethod(KbvPrAwDiagnose.class.getMethod("getIstAbrechnungsrelevant")));
	}

	private static String render(NarrativeElement... elements) {
		List<NarrativeElement> list = new ArrayList<>(Arrays.asList(elements));
		return rows(new TableNarrativeCreator("Kopf", "Patient/1", list).toString());
	}

	/** Drops the layout whitespace between tags. */
	private static String rows(String xhtml) {
		return xhtml.replaceAll(">\\s+<", "><");
	}

}
