/*
 * Writes a patient-record bundle as XML to Patientenakten/<first character of
 * surname>/<surname>_<first name>_<id>_AW.xml. The name has no timestamp, so writing the same
 * patient again replaces the file. The Bundle overload checks the profile before encoding.
 * Forbidden characters are replaced only in the file name, not in the letter folder.
 */
package brivenia.file.create.bundle;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.exception.BriveniaException;
import brivenia.file.create.BriveniaFileCreator;

import ca.uhn.fhir.context.FhirContext;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.hl7.fhir.r4.model.Bundle;

public class BriveniaPatientenakteFileCreator extends BriveniaFileCreator {
	private static final String FOLDER_NAME = "Patientenakten";
	private static final String DEFAULT_VORNAME = "Vorname";
	
	public BriveniaPatientenakteFileCreator(Path pathToParentDirectory, String xmlString, String id, String vorname, String nachname) {
		super(pathToParentDirectory.resolve(getRelativePath(id, vorname, nachname)), xmlString);
	}

	public BriveniaPatientenakteFileCreator(Path pathToParentDirectory, Bundle bundle, FhirContext ctx, String id, String vorname, String nachname) {
		super(pathToParentDirectory.resolve(getRelativePath(id, vorname, nachname)), encodeBundle(bundle, ctx));
	}
	
	private static Path getRelativePath(String id, String vorname, String nachname) {
		BriveniaUtils.requireNonNull(id, "Id darf nicht null sein");
		BriveniaUtils.requireNonNull(nachname, "Nadchname darf nicht null sein");
		
		// A null or empty first name becomes "Vorname". For example, surname "Abc", no first name
		// and id "7" give Patientenakten/A/Abc_Vorname_7_AW.xml.
		String vorname2 = isNullOrEmpty(vorname) ? DEFAULT_VORNAME : vorname;
		
		// substring(0, 1) throws StringIndexOutOfBoundsException for an empty surname. The folder
		// letter keeps the surname's case.
		return Paths.get(FOLDER_NAME).
				resolve(nachname.substring(0, 1)).
				resolve(nachname + "_" + vorname2 + "_" + id + "_AW.xml");
	}
	
	private static String encodeBundle(Bundle bundle, FhirContext ctx) {
		if(!BriveniaProfile.BUNDLE_PATIENTENAKTE.resourceProfileMatches(bundle)) {
			throw new BriveniaException("Bundle is no Patientenakte!");
		}
		return ctx.newXmlParser().setPrettyPrint(true).encodeResourceToString(bundle);
	}
	
	private static boolean isNullOrEmpty(String string) {
		return (string == null) || string.isEmpty() || string.equals("");
	}
}
