/*
 * Abort signal that PatientenaktenImporter polls through shouldAbort before each patient.
 */
package brivenia.importer;

public interface ImportAborter {

	boolean shouldAbort();

	void setAbort();
}
