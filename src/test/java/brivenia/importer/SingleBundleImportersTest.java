/*
 * Checks the four importers that each read a single bundle file from their own folder under the
 * root (Adressen, Behandlungsbausteine, Sprechstundenbedarf, Termine). Each importer gets a
 * validator from one shared factory and a consumer that appends to handedOn, so the list records
 * which bundles reached the caller and in what order. The tests cover one valid bundle per
 * importer, folders without a bundle, and a bundle whose resource profile is unknown.
 */
package brivenia.importer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brivenia.exception.BriveniaException;
import brivenia.validation.ValidatorFactory;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.hl7.fhir.r4.model.Bundle;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SingleBundleImportersTest {

	@TempDir
	Path root;

	/**
	 * The first flag turns FHIR profile validation on for every validator this factory creates.
	 */
	private final ValidatorFactory validators = new ValidatorFactory(true, true);
	private final List<Bundle> handedOn = new ArrayList<>();

	@Test
	void eachImporterHandsItsBundleToTheCaller() {
		ImportFolder.write(root, "Adressen", ImportFolder.adressbuch());
		ImportFolder.write(root, "Behandlungsbausteine", ImportFolder.behandlungsbaustein());
		ImportFolder.write(root, "Sprechstundenbedarf", ImportFolder.sprechstundenbedarf());
		Bundle termin = ImportFolder.termin();
		ImportFolder.write(root, "Termine", termin);

		new AdressbuchImporter(root, validators.createAdressbuchValidator(), handedOn::add).performImport();
		new BehandlungsbausteinImporter(root, validators.createBehandlungsbausteinValidator(), handedOn::add).performImport();
		new SprechstundenbedarfeImporter(root, validators.createSprechstundenbedarfValidator(), handedOn::add).performImport();
		new TerminImporter(root, validators.createTerminValidator(), handedOn::add).performImport();

		assertEquals(4, handedOn.size());
		// The importers run one after another, so index 3 holds the Termin bundle; matching ids
		// shows that the written bundle itself came back.
		assertEquals(termin.getIdElement().getIdPart(), handedOn.get(3).getIdElement().getIdPart());
	}

	@Test
	void missingBundleIsNoError() {
		// Nothing is written, so each importer finds no bundle; performImport returns without an
		// exception and without calling the consumer.
		new AdressbuchImporter(root, validators.createAdressbuchValidator(), handedOn::add).performImport();
		new TerminImporter(root, validators.createTerminValidator(), handedOn::add).performImport();

		assertTrue(handedOn.isEmpty());
	}

	@Test
	void invalidBundleIsRefusedAndNotHandedOn() {
		Bundle broken = ImportFolder.termin();
		// Swaps the resource's profile for an unknown profile name at the same version, so
		// validation refuses the bundle.
		broken.getEntryFirstRep().getResource().getMeta().getProfile().get(0).setValue(
				"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Unbekannt|1.2.0");
		ImportFolder.write(root, "Termine", broken);

		// Unlike the Patientenakten import, which counts a refusal and carries on, a refused
		// single bundle is expected to leave performImport as an exception.
		assertThrows(BriveniaException.class,
				() -> new TerminImporter(root, validators.createTerminValidator(), handedOn::add).performImport());
		assertTrue(handedOn.isEmpty());
	}
}
