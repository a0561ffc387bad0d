/*
 * Builds bundles with the skeleton builders, converts them to FHIR and sends them through an XML
 * encode and parse round trip before handing them to the sorters. PatientenakteSorter is checked
 * for lookup by full URL, choice of the newest version, filtering by profile or by class, lookup
 * of an Encounter, and collection of the Anlagen that refer to it. The other sorters are checked
 * for listing and lookup in their own bundle types, and AdressbuchSorter for refusing a bundle of
 * another type.
 */
package brivenia.sorter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.constant.codesystem.valueset.KBVVSAWBetriebsstaettenHierarchie;
import brivenia.container.termin.TerminTeilnehmer;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.BriveniaBundle;
import brivenia.conversion.KbvPrAwAnlage;
import brivenia.conversion.KbvPrAwPatient;
import brivenia.conversion.skeleton.KbvPrAwAnlageSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBegegnungSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBetriebsstaetteSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBundleAdressbuchSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBundleBehandlungsbausteinSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBundlePatientenakteSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBundleSprechstundenbedarfSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBundleTerminSkeleton;
import brivenia.conversion.skeleton.KbvPrAwPatientSkeleton;
import brivenia.conversion.skeleton.KbvPrAwTerminSkeleton;
import brivenia.exception.BriveniaException;

import fhir.FhirContextHolder;
import fhir.base.FhirReference2;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Resource;
import org.junit.jupiter.api.Test;

/**
 * The sorters work on a bundle as read from an export file, whose resources carry their full URL
 * and version as id.
 */
class BundleSorterTest {

	/**
	 * Lookups are keyed by this base followed by resource type and id, for example BASE +
	 * "Patient/p1".
	 */
	private static final String BASE = "http://fhir-server.example/fhir/";
	/**
	 * One date fills every required date field; its value plays no part in any check.
	 */
	private static final Date DAY = new Date();

	/**
	 * Returns a builder rather than a resource, so a test can add fields such as kommentarfeld
	 * before build; the fixed id p1 makes every version and every reference point to the same
	 * patient.
	 */
	private static KbvPrAwPatientSkeleton.Builder patient() {
		return new KbvPrAwPatientSkeleton.Builder().id("p1").addToSystemId("4711")
				.stammdatenName(new PersonenName.Builder().vorname("Erika").kompletterName("Erika Muster").build())
				.geschlecht(Geschlecht.WEIBLICH).geburtsdatum(DAY);
	}

	/**
	 * Identifier, title and file url are derived from the id; the patient reference is fixed, and
	 * the Encounter reference is left to the caller.
	 */
	private static KbvPrAwAnlageSkeleton.Builder anlage(String id) {
		return new KbvPrAwAnlageSkeleton.Builder().id(id).patientRef(FhirReference2.of("Patient/p1")).identifier(id)
				.istAktuell(true).aktuellesDatum(DAY).url(id + ".pdf").titel(id).version("1");
	}

	/**
	 * Encoding to an XML string and parsing it back gives a Bundle in the form the sorters get
	 * when a file is read.
	 */
	private static Bundle asRead(BriveniaBundle bundle) {
		String xml = FhirContextHolder.ctx.newXmlParser().encodeResourceToString(bundle.toFhir());
		return FhirContextHolder.ctx.newXmlParser().parseResource(Bundle.class, xml);
	}

	@Test
	void patientenakteSorterFindsNewestVersionsAndTheAnlagenOfAResource() {
		// The second version shares the id p1 but has version "2" and the comment "neu", so the
		// comment shows which version a lookup returned.
		Patient zweiteVersion = patient().kommentarfeld("neu").build().toFhir();
		zweiteVersion.getMeta().setVersionId("2");
		Bundle bundle = asRead(new KbvPrAwBundlePatientenakteSkeleton.Builder()
				.addToResources(patient().build().toFhir()).addToResources(zweiteVersion)
				.addToResources(new KbvPrAwBegegnungSkeleton.Builder().id("e1").patientRef(FhirReference2.of("Patient/p1"))
						.beginn(DAY).behandelnderFunktionRef(FhirReference2.of("PractitionerRole/f1"))
						.betriebsstaetteRef(FhirReference2.of("Organization/o1")).build().toFhir())
				.addToResources(anlage("a1").begegnungRef(FhirReference2.of("Encounter/e1")).build().toFhir())
				.addToResources(anlage("a2").build().toFhir()).build());

		PatientenakteSorter sorter = new PatientenakteSorter(bundle);

		// Lookup by full URL must give version 2, and filtering by profile must give one patient,
		// while filtering by class must give both stored versions.
		assertEquals("neu", sorter.get(BASE + "Patient/p1", KbvPrAwPatient.class).getKommentarfeld());
		assertEquals(1, sorter.getAllOfWithProfile(BriveniaProfile.PATIENT, KbvPrAwPatient.class).size());
		assertEquals(2, sorter.getAllOfClass(KbvPrAwPatient.class).size());
		assertEquals("e1", sorter.getBegegnung(BASE + "Encounter/e1").getId());
		// Only a1 refers to Encounter e1; a2 has no Encounter reference, so exactly one Anlage is
		// expected.
		List<KbvPrAwAnlage> anlagen = sorter.getAnlagen(BASE + "Encounter/e1");
		assertEquals("a1", anlagen.get(0).getId());
		assertEquals(1, anlagen.size());
		// An unknown Encounter URL is expected to throw a BriveniaException rather than return
		// null.
		assertThrows(BriveniaException.class, () -> sorter.getBegegnung(BASE + "Encounter/fehlt"));
	}

	@Test
	void eachSorterListsTheEntriesOfItsBundleOnly() {
		// One Organization resource is reused in three bundle types, since each of those sorters
		// looks it up.
		Resource betriebsstaette = new KbvPrAwBetriebsstaetteSkeleton.Builder().id("o1").institutionskennzeichen("260326822")
				.betriebsstaettennummer("721234500").name("Praxis Muster").strassenanschrift(new BriveniaAdresse.Builder()
						.typ(BriveniaAdresse.AdressTyp.STRASSENANSCHRIFT).stadt("Berlin").postleitzahl("10115").land("D").build())
				.betriebsstaettenHierarchie(KBVVSAWBetriebsstaettenHierarchie.BSNR).build().toFhir();
		// A Termin bundle holding the patient and one appointment whose participant refers to that
		// patient.
		Bundle termine = asRead(new KbvPrAwBundleTerminSkeleton.Builder().addToResources(patient().build().toFhir())
				.addToResources(new KbvPrAwTerminSkeleton.Builder().id("t1").start(DAY).ende(DAY)
						.addToTerminTeilnehmer(TerminTeilnehmer.forPatient(FhirReference2.of("Patient/p1"))).build().toFhir())
				.build());

		TerminSorter terminSorter = new TerminSorter(termine);
		assertEquals("t1", terminSorter.getTermine().get(0).getId());
		assertEquals("p1", terminSorter.getPatient(BASE + "Patient/p1").getId());
		assertEquals(1, new AdressbuchSorter(asRead(new KbvPrAwBundleAdressbuchSkeleton.Builder()
				.addToResources(betriebsstaette).build())).getBetriebsstaetten().size());
		assertEquals("o1", new BehandlungsbausteinSorter(asRead(new KbvPrAwBundleBehandlungsbausteinSkeleton.Builder()
				.addToResources(betriebsstaette).build())).getBetriebsstaette(BASE + "Organization/o1").getId());
		assertEquals("o1", new SprechstundenbedarfSorter(asRead(new KbvPrAwBundleSprechstundenbedarfSkeleton.Builder()
				.addToResources(betriebsstaette).build())).getBetriebsstaette(BASE + "Organization/o1").getId());
		// Passing a Termin bundle to AdressbuchSorter must throw, so the bundle type is already
		// checked when the sorter is constructed.
		assertThrows(BriveniaException.class, () -> new AdressbuchSorter(termine));
	}
}
