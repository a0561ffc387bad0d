/*
 * Writes a consulting-room supplies bundle as XML to
 * Sprechstundenbedarf/Sprechstundenbedarf_<timestamp>_AW.xml beneath the given parent directory.
 * The Bundle overload rejects bundles whose profile does not match and pretty-prints the rest. The
 * string overload writes its text without any check.
 */
package brivenia.file.create.bundle;

import brivenia.constant.BriveniaProfile;
import brivenia.exception.BriveniaException;
import brivenia.file.create.BriveniaFileCreator;

import ca.uhn.fhir.context.FhirContext;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.hl7.fhir.r4.model.Bundle;

public class BriveniaSprechstundenbedarfFileCreator extends BriveniaFileCreator {
	private static final String FOLDER_NAME = "Sprechstundenbedarf";

	public BriveniaSprechstundenbedarfFileCreator(Path pathToParentDirectory, String xmlString) {
		super(pathToParentDirectory.resolve(getRelativePath()), xmlString);
	}

	public BriveniaSprechstundenbedarfFileCreator(Path pathToParentDirectory, Bundle bundle, FhirContext ctx) {
		// The relative path is built first, then the bundle is checked and encoded. The parent
		// constructor's name checks run only after both steps succeed.
		super(pathToParentDirectory.resolve(getRelativePath()), encodeBundle(bundle, ctx));
	}
	/**
	 * The timestamp is to the second, so creating two of these within one second makes the later
	 * create() overwrite the earlier file.
	 */
	private static Path getRelativePath() {
		return  Paths.get(FOLDER_NAME).resolve("Sprechstundenbedarf_"
				+ BriveniaFileCreator.createTimestampString()
				+ "_AW.xml");
	}
	
	private static String encodeBundle(Bundle bundle, FhirContext ctx) {
		if(!BriveniaProfile.BUNDLE_SPRECHSTUNDENBEDARF.resourceProfileMatches(bundle)) {
			throw new BriveniaException("Bundle is no Sprechstundenbedarf!");
		}
		return ctx.newXmlParser().setPrettyPrint(true).encodeResourceToString(bundle);
	}
}
