/*
 * Drives PatientenaktenImporter over a temporary import root, using a counting PatientCounter, a
 * flag-based ImportAborter and a lambda consumer that receives each bundle handed on to the
 * caller. Each test writes files under the Patientenakten folder through ImportFolder, runs
 * performImport once, and then checks the counter fields and the list of handed-on patient ids.
 * Together the tests fix how four cases change the totals: a bundle that fails validation, an
 * exception thrown by the caller, unreadable XML, and an abort request.
 */
package brivenia.importer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import brivenia.exception.BriveniaException;
import brivenia.validation.ValidatorFactory;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Patient;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PatientenaktenImporterTest {

	@TempDir
	Path root;

	/**
	 * JUnit builds a new test instance for every test method, so the counter and the handed-on
	 * list start empty in each test.
	 */
	private final Counter counter = new Counter();
	private final List<String> handedOn = new ArrayList<>();

	@Test
	void validPatientsAreImportedAndFailuresSkippedAndCounted() throws Exception {
		Patient imported = ImportFolder.patient();
		Patient failsInCaller = ImportFolder.patient();
		ImportFolder.write(root, "Patientenakten", ImportFolder.patientenakte(imported));
		ImportFolder.write(root, "Patientenakten", ImportFolder.patientenakte(failsInCaller));
		ImportFolder.write(root, "Patientenakten", ImportFolder.patientenakte(ImportFolder.brokenPatient()));
		// A root element that is never closed gives a file that cannot be parsed, which is counted
		// as a skipped patient rather than stopping the import.
		Files.writeString(root.resolve("Patientenakten/kaputt.xml"), "<Bundle");

		// The first factory flag turns FHIR profile validation on, so the broken patient is
		// refused before it reaches the consumer; the consumer throws only for the second patient.
		new PatientenaktenImporter(root, new ValidatorFactory(true, true).createPatientenakteValidator(), counter,
				new Aborter(false), bundle -> {
					String patientId = bundle.getEntryFirstRep().getResource().getIdElement().getIdPart();
					handedOn.add(patientId);
					if (patientId.equals(failsInCaller.getIdElement().getIdPart())) {
						throw new BriveniaException("Import fehlgeschlagen");
					}
				}).performImport();

		// Four files give a total of 4: one imported; three skipped (caller exception, broken
		// patient, unparsable file); only the two valid bundles reach the consumer.
		assertEquals(4, counter.total);
		assertEquals(1, counter.imported);
		assertEquals(3, counter.skipped);
		assertEquals(2, handedOn.size());
	}

	@Test
	void abortStopsTheImport() {
		ImportFolder.write(root, "Patientenakten", ImportFolder.patientenakte(ImportFolder.patient()));
		ImportFolder.write(root, "Patientenakten", ImportFolder.patientenakte(ImportFolder.patient()));
		Aborter aborter = new Aborter(false);

		// The consumer sets the abort flag on the first bundle it gets, so the second file is
		// counted in the total but is neither imported nor skipped.
		new PatientenaktenImporter(root, new ValidatorFactory(false, true).createPatientenakteValidator(), counter,
				aborter, (Bundle bundle) -> aborter.setAbort()).performImport();

		assertEquals(2, counter.total);
		assertEquals(1, counter.imported);
		assertEquals(0, counter.skipped);
	}

	@Test
	void emptyFolderImportsNothing() {
		new PatientenaktenImporter(root, new ValidatorFactory(true, true).createPatientenakteValidator(), counter,
				new Aborter(false), bundle -> handedOn.add("x")).performImport();

		// No count here is ever negative, so a sum of zero shows that the total, both counters and
		// the list are all zero.
		assertEquals(0, counter.total + counter.imported + counter.skipped + handedOn.size());
	}

	/**
	 * Keeps the last total that was set and counts each increment call.
	 */
	private static class Counter implements PatientCounter {
		int total, imported, skipped;

		@Override
		public void setTotalNumberOfPatients(int totalNumberOfPatients) {
			total = totalNumberOfPatients;
		}

		@Override
		public void incrementSkippedPatients() {
			skipped++;
		}

		@Override
		public void incrementImportedPatients() {
			imported++;
		}
	}

	/**
	 * The flag can only be switched on, never reset, so once it is set every later shouldAbort
	 * call returns true.
	 */
	private static class Aborter implements ImportAborter {
		private boolean abort;

		Aborter(boolean abort) {
			this.abort = abort;
		}

		@Override
		public boolean shouldAbort() {
			return abort;
		}

		@Override
		public void setAbort() {
			abort = true;
		}
	}
}
