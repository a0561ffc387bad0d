package brivenia.importer;

import org.hl7.fhir.r4.model.Bundle;

/**
 * Imports one patient bundle; any exception it throws is counted as a skipped patient.
 */
public interface PatientenakteImporter {

	/**
	 * Starts the import
	 * 
	 * @param bundle to import
	 * 
	 * @throws BriveniaException if something goes wrong during import. This exception is caught and leads to the import of the next patient.
	 * 
	 */
	void performImport(Bundle bundle);
}
