/*
 * Receives PatientenaktenImporter's progress: the total first, then per-patient increments.
 */
package brivenia.importer;

public interface PatientCounter {

	void setTotalNumberOfPatients(int totalNumberOfPatients);

	void incrementSkippedPatients();

	void incrementImportedPatients();

}
