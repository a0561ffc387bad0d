/*
 * Writes an appointment bundle as XML to Termine/Termin_<timestamp>_AW.xml beneath the given
 * parent directory. The Bundle overload checks that the profile is an appointment and
 * pretty-prints the bundle. The string overload writes its text unchecked. Nothing touches the
 * disk until create().
 */
package brivenia.file.create.bundle;

import brivenia.constant.BriveniaProfile;
import brivenia.exception.BriveniaException;
import brivenia.file.create.BriveniaFileCreator;

import ca.uhn.fhir.context.FhirContext;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.hl7.fhir.r4.model.Bundle;

public class BriveniaTerminFileCreator extends BriveniaFileCreator {
	private static final String FOLDER_NAME = "Termine";

	public BriveniaTerminFileCreator(Path pathToParentDirectory, String xmlString) {
		super(pathToParentDirectory.resolve(getRelativePath()), xmlString);
	}

	public BriveniaTerminFileCreator(Path pathToParentDirectory, Bundle bundle, FhirContext ctx) {
		super(pathToParentDirectory.resolve(getRelativePath()), encodeBundle(bundle, ctx));
	}
	/**
	 * The timestamp has one-second resolution, so two appointment files created in the same second
	 * share a path and the second write replaces the first.
	 */
	private static Path getRelativePath() {
		return  Paths.get(FOLDER_NAME).resolve("Termin_"
				+ BriveniaFileCreator.createTimestampString()
				+ "_AW.xml");
	}
	
	/**
	 * A wrong profile throws BriveniaException before the parent constructor runs, so no creator
	 * is made.
	 */
	private static String encodeBundle(Bundle bundle, FhirContext ctx) {
		if(!BriveniaProfile.BUNDLE_TERMIN.resourceProfileMatches(bundle)) {
			throw new BriveniaException("Bundle is no Termin!");
		}
		return ctx.newXmlParser().setPrettyPrint(true).encodeResourceToString(bundle);
	}

}
