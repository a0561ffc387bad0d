/*
 * Imports every patient bundle found under a root folder, one bundle at a time. A
 * PatientenakteBundleReader first reports the total number of patients, which goes to the counter,
 * and then yields bundles in turn. Before each bundle the aborter is polled, and a true result
 * ends the run at once. Each bundle is validated and passed to the PatientenakteImporter. A
 * failure in either step is logged and counted as skipped, and the loop continues with the next
 * patient.
 */
package brivenia.importer;

import brivenia.BriveniaUtils;
import brivenia.exception.BriveniaException;
import brivenia.file.read.PatientenakteBundleReader;
import brivenia.validation.PatientenakteValidator;

import fhir.FhirContextHolder;

import java.nio.file.Path;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.hl7.fhir.r4.model.Bundle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PatientenaktenImporter {

	private static final Logger LOG = LoggerFactory.getLogger(PatientenaktenImporter.class);

	private final Path pathToRootFolder;
	private final PatientenakteValidator validator;
	private final PatientCounter patientCounter;
	private final ImportAborter aborter;
	private final PatientenakteImporter patientenakteImporter;

	public PatientenaktenImporter(Path pathToRootFolder, PatientenakteValidator validator, PatientCounter patientCounter,
			ImportAborter aborter, PatientenakteImporter patientenakteImporter) {
		this.pathToRootFolder = BriveniaUtils.requireNonNull(pathToRootFolder, "pathToRootFolder may not be null");
		this.validator = BriveniaUtils.requireNonNull(validator, "validator may not be null");
		this.patientCounter = BriveniaUtils.requireNonNull(patientCounter, "patientCounter may not be null");
		this.aborter = BriveniaUtils.requireNonNull(aborter, "aborter may not be null");
		this.patientenakteImporter = BriveniaUtils.requireNonNull(patientenakteImporter, "this.patientenakteImporter may not be null");
	}

	/**
	 * Startet den Import
	 * 
	 */
	public void performImport() {
		PatientenakteBundleReader reader = new PatientenakteBundleReader(pathToRootFolder, FhirContextHolder.ctx);
		setTotalNumberOfPatientsInDoku(reader.getTotalNumberofPatients());
		for (Bundle patientenakte : reader) {
			// Polled before each bundle, so an abort lets the current patient finish and stops
			// before the next. Patients not yet reached are counted neither as skipped nor as
			// imported.
			if (aborter.shouldAbort()) {
				LOG.info("Import der Patientenakten abgebrochen");
				return;
			}
			// A file that could not be read comes as null and counts as a skipped patient.
			if (patientenakte != null) importSinglePatientenakte(patientenakte);
			else patientCounter.incrementSkippedPatients();
			// Drops the reference to the finished bundle before the reader produces the next one.
			patientenakte = null;
		}
	}

	private void setTotalNumberOfPatientsInDoku(int totalNumberOfPatients) {
		patientCounter.setTotalNumberOfPatients(totalNumberOfPatients);
	}

	/**
	 * import a single Patient Bundle
	 * 
	 * @param patientenakte bundle of patient
	 */
	private void importSinglePatientenakte(Bundle patientenakte) {
		try {
			validateBundle(patientenakte);
			importBundle(patientenakte);
		} catch (Exception e) {
			// Catching Exception keeps one bad patient from ending the run. A failure inside the
			// importer after validation passed is also counted as skipped.
			patientCounter.incrementSkippedPatients();
			LOG.error("Import von {} fehlgeschlagen. weil: \n{}", patientenakte.getId(), ExceptionUtils.getStackTrace(e));
		}
	}

	/**
	 * Validiere einen Bundle einer gegebenen Patientenakte
	 * 
	 * @param bundle of patient
	 */
	private void validateBundle(Bundle bundle) {
		try {
			validator.validate(bundle);
		} catch (Exception e) {
				// Any validator exception becomes an BriveniaException that keeps only the message.
				throw new BriveniaException("Validierung nicht erfolgreich: " + e.getLocalizedMessage());
			
		}

	}

	/**
	 * import einen einzelnen Bundle
	 * 
	 * @param bundle of patient
	 */
	private void importBundle(Bundle bundle) {
		patientenakteImporter.performImport(bundle);
		// Reached only when performImport returned normally, so a patient counts as imported only
		// after a complete import.
		patientCounter.incrementImportedPatients();
	}
}
