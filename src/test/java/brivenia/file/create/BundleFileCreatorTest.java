/*
 * Writes each kind of bundle into a temporary export folder, through the bundle file creators and
 * through the wrappers. It checks the folder and file names produced and that the written XML
 * parses back. A Patientenakte goes into a folder named by the first letter of the surname, with
 * surname, first name and patient id in its file name. The other bundles get a type prefix before
 * a varying part, which writtenFiles() cuts off so the names can be compared.
 */
package brivenia.file.create;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.skeleton.KbvPrAwBundleAdressbuchSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBundleBehandlungsbausteinSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBundlePatientenakteSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBundleSprechstundenbedarfSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBundleTerminSkeleton;
import brivenia.conversion.skeleton.KbvPrAwPatientSkeleton;
import brivenia.exception.BriveniaException;
import brivenia.file.create.bundle.BriveniaAdressbuchFileCreator;
import brivenia.file.create.bundle.BriveniaBehandlungsbausteinFileCreator;
import brivenia.file.create.bundle.BriveniaPatientenakteFileCreator;
import brivenia.file.create.bundle.BriveniaSprechstundenbedarfFileCreator;
import brivenia.file.create.bundle.BriveniaTerminFileCreator;
import brivenia.wrapper.BaseWrapper;
import brivenia.wrapper.BehandlungsbausteinWrapper;
import brivenia.wrapper.PatientWrapper;
import brivenia.wrapper.SprechstundenbedarfWrapper;

import fhir.FhirContextHolder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Patient;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BundleFileCreatorTest {

	/**
	 * A fresh empty folder for each test, so writtenFiles() sees only that test's files.
	 */
	@TempDir
	Path export;

	/**
	 * This patient is the one resource of every bundle here; its birth date is the current time.
	 */
	static Patient patient() {
		return new KbvPrAwPatientSkeleton.Builder().id("p1").addToSystemId("4711")
				.stammdatenName(new PersonenName.Builder().vorname("Erika").kompletterName("Erika Muster").build())
				.geschlecht(Geschlecht.WEIBLICH).geburtsdatum(new Date()).build().toFhir();
	}

	@Test
	void patientenakteIsWrittenUnderTheNameOfThePatient() {
		Bundle bundle = new KbvPrAwBundlePatientenakteSkeleton.Builder().id("b1").addToResources(patient()).build().toFhir();

		// Surname Muster and first name Erika give folder M and the file name
		// Muster_Erika_p1_AW.xml.
		new BriveniaPatientenakteFileCreator(export, bundle, FhirContextHolder.ctx, "p1", "Erika", "Muster").create();

		Bundle read = read(export.resolve("Patientenakten/M/Muster_Erika_p1_AW.xml"));
		assertTrue(BriveniaProfile.BUNDLE_PATIENTENAKTE.resourceProfileMatches(read));
		assertEquals("p1", read.getEntryFirstRep().getResource().getIdElement().getIdPart());
		// The Termin creator refuses a Patientenakte bundle already in its constructor.
		assertThrows(BriveniaException.class, () -> new BriveniaTerminFileCreator(export, bundle, FhirContextHolder.ctx));
	}

	@Test
	void theOtherBundlesAreWrittenIntoTheirFolders() throws IOException {
		new BriveniaAdressbuchFileCreator(export,
				new KbvPrAwBundleAdressbuchSkeleton.Builder().addToResources(patient()).build().toFhir(), FhirContextHolder.ctx).create();
		new BriveniaBehandlungsbausteinFileCreator(export,
				new KbvPrAwBundleBehandlungsbausteinSkeleton.Builder().addToResources(patient()).build().toFhir(), FhirContextHolder.ctx).create();
		new BriveniaSprechstundenbedarfFileCreator(export,
				new KbvPrAwBundleSprechstundenbedarfSkeleton.Builder().addToResources(patient()).build().toFhir(), FhirContextHolder.ctx).create();
		new BriveniaTerminFileCreator(export,
				new KbvPrAwBundleTerminSkeleton.Builder().addToResources(patient()).build().toFhir(), FhirContextHolder.ctx).create();

		// The names are sorted and each is cut after its first underscore, e.g.
		// Termine/Termin_..._AW.xml becomes Termine/Termin_.
		assertEquals(List.of("Adressen/Adresse_", "Behandlungsbausteine/Behandlungsbaustein_",
				"Sprechstundenbedarf/Sprechstundenbedarf_", "Termine/Termin_"), writtenFiles());
	}

	@Test
	void wrappersWriteTheirBundleIntoTheirOwnFolder() throws IOException {
		// Only the surname is set; the expected file name shows Vorname standing in for the first
		// name and the wrapper id 1 as the patient id.
		PatientWrapper akte = new PatientWrapper("1");
		akte.setNachname("Muster");
		BaseWrapper baustein = new BehandlungsbausteinWrapper("2");
		BaseWrapper bedarf = new SprechstundenbedarfWrapper("3");
		for (BaseWrapper wrapper : List.of(akte, baustein, bedarf)) {
			wrapper.addResourceToBundle(patient());
			wrapper.createBundleXmlFile(export.toString(), FhirContextHolder.ctx);
		}

		// The Patientenakte path stays whole because writtenFiles() never cuts paths under
		// Patientenakten.
		assertEquals(List.of("Behandlungsbausteine/Behandlungsbaustein_", "Patientenakten/M/Muster_Vorname_1_AW.xml",
				"Sprechstundenbedarf/Sprechstundenbedarf_"), writtenFiles());
		Bundle read = read(export.resolve("Patientenakten/M/Muster_Vorname_1_AW.xml"));
		// The bundle id is Patientenakte followed by the wrapper id, and the bundle type is
		// history.
		assertEquals("Patientenakte1", read.getIdElement().getIdPart());
		assertEquals(Bundle.BundleType.HISTORY, read.getType());
	}

	@Test
	void fileNamesAreChecked() {
		// CON is a reserved device name on Windows and a trailing dot is not allowed there, so
		// both are refused in the constructor. A colon and a question mark are replaced by
		// underscores instead.
		assertThrows(BriveniaException.class, () -> new BriveniaFileCreator(export.resolve("CON.xml"), "x"));
		assertThrows(BriveniaException.class, () -> new BriveniaFileCreator(export.resolve("akte."), "x"));
		BriveniaFileCreator creator = new BriveniaFileCreator(export.resolve("a:b?c.xml"), "x");
		creator.create();
		assertTrue(Files.isRegularFile(export.resolve("a_b_c.xml")));
	}

	private static Bundle read(Path file) {
		try {
			// An IOException becomes an assertion failure, so callers need no throws clause.
			return FhirContextHolder.ctx.newXmlParser().parseResource(Bundle.class, Files.readString(file));
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** The written files relative to the export folder, cut after the timestamp's place. */
	private List<String> writtenFiles() throws IOException {
		try (Stream<Path> files = Files.walk(export)) {
			// Files.walk reaches every depth below export; only regular files count.
			return files.filter(Files::isRegularFile).map(p -> export.relativize(p).toString())
					.map(s -> s.contains("_AW.xml") && !s.startsWith("Patientenakten") ? s.substring(0, s.indexOf('_') + 1) : s)
					.sorted().collect(Collectors.toList());
		}
	}
}
