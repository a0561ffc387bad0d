/*
 * Writes bundles into the type folders of a temporary import root with ImportFolder and reads them
 * back with the bundle readers. The Patientenakte reader walks every file in its folder and hands
 * each one on, giving null when it is not a readable Patientenakte. The single-bundle readers
 * return an Optional. They throw when their folder holds a bundle of another profile, a bundle
 * without a profile, or more than one bundle.
 */
package brivenia.file.read;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brivenia.exception.BriveniaException;
import brivenia.importer.ImportFolder;

import fhir.FhirContextHolder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.hl7.fhir.r4.model.Bundle;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BundleReaderTest {

	@TempDir
	Path root;

	@Test
	void patientenakteReaderCountsAllFilesAndGivesNullForAnUnreadableOne() throws Exception {
		Bundle first = ImportFolder.patientenakte(ImportFolder.patient());
		ImportFolder.write(root, "Patientenakten", first);
		ImportFolder.write(root, "Patientenakten", ImportFolder.patientenakte(ImportFolder.patient()));
		// a Termin bundle in the Patientenakten folder is not a Patientenakte
		ImportFolder.write(root, "Patientenakten", ImportFolder.termin());
		// The tag is left unclosed, so parsing fails.
		Files.writeString(root.resolve("Patientenakten/kaputt.xml"), "<Bundle");

		PatientenakteBundleReader reader = new PatientenakteBundleReader(root, FhirContextHolder.ctx);
		List<Bundle> read = new ArrayList<>();
		reader.forEach(read::add);

		// All four files count as patients, the Termin bundle and the broken file included; both
		// of those arrive as null.
		assertEquals(4, reader.getTotalNumberofPatients());
		assertEquals(4, read.size());
		assertEquals(2, read.stream().filter(b -> b == null).count());
		// The two Patientenakten have different ids, otherwise the second write would have
		// replaced the first file, since write() names the file after the id.
		assertTrue(read.stream().anyMatch(b -> b != null && b.getIdElement().getIdPart().equals(first.getIdElement().getIdPart())));
	}

	@Test
	void eachSingleBundleReaderFindsItsBundle() {
		Bundle adressbuch = ImportFolder.adressbuch();
		ImportFolder.write(root, "Adressen", adressbuch);
		ImportFolder.write(root, "Behandlungsbausteine", ImportFolder.behandlungsbaustein());
		ImportFolder.write(root, "Sprechstundenbedarf", ImportFolder.sprechstundenbedarf());
		ImportFolder.write(root, "Termine", ImportFolder.termin());

		assertEquals(adressbuch.getIdElement().getIdPart(),
				new AdressbuchBundleReader(root, FhirContextHolder.ctx).read().get().getIdElement().getIdPart());
		assertTrue(new BehandlungsbausteinBundleReader(root, FhirContextHolder.ctx).read().isPresent());
		assertTrue(new SprechstundenbedarfBundleReader(root, FhirContextHolder.ctx).read().isPresent());
		assertTrue(new TerminBundleReader(root, FhirContextHolder.ctx).read().isPresent());
	}

	@Test
	void singleBundleReaderGivesNothingWithoutBundleAndRefusesAWrongOrSecondOne() throws Exception {
		TerminBundleReader reader = new TerminBundleReader(root, FhirContextHolder.ctx);
		// Neither a missing Termine folder nor an empty one is an error.
		assertTrue(reader.read().isEmpty());
		Files.createDirectories(root.resolve("Termine"));
		assertTrue(reader.read().isEmpty());

		ImportFolder.write(root, "Termine", ImportFolder.adressbuch());
		assertThrows(BriveniaException.class, reader::read);

		// Two Adressbuch files in one folder are refused, even though each alone is valid.
		ImportFolder.write(root, "Adressen", ImportFolder.adressbuch());
		ImportFolder.write(root, "Adressen", ImportFolder.adressbuch());
		assertThrows(BriveniaException.class, () -> new AdressbuchBundleReader(root, FhirContextHolder.ctx).read());
	}

	@Test
	void singleBundleReaderRefusesABundleWithoutProfile() {
		Bundle termin = ImportFolder.termin();
		// Clearing meta.profile leaves a Termin bundle the reader cannot match to its profile.
		termin.getMeta().getProfile().clear();
		ImportFolder.write(root, "Termine", termin);
		assertThrows(BriveniaException.class, new TerminBundleReader(root, FhirContextHolder.ctx)::read);
	}
}
