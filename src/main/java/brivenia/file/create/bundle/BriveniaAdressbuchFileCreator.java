/*
 * Writes an address-book bundle as XML to Adressen/Adresse_<timestamp>_AW.xml beneath the given
 * parent directory. One constructor takes ready XML text unchecked. The other checks the Bundle's
 * profile and pretty-prints it with the given FHIR context. Writing happens only when create() is
 * called.
 */
package brivenia.file.create.bundle;

import brivenia.constant.BriveniaProfile;
import brivenia.exception.BriveniaException;
import brivenia.file.create.BriveniaFileCreator;

import ca.uhn.fhir.context.FhirContext;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.hl7.fhir.r4.model.Bundle;

public class BriveniaAdressbuchFileCreator extends BriveniaFileCreator {
	private static final String FOLDER_NAME = "Adressen";

	public BriveniaAdressbuchFileCreator(Path pathToParentDirectory, String xmlString) {
		super(pathToParentDirectory.resolve(getRelativePath()), xmlString);
	}

	public BriveniaAdressbuchFileCreator(Path pathToParentDirectory, Bundle bundle, FhirContext ctx) {
		// Arguments are evaluated left to right before the parent constructor runs. A bundle with
		// the wrong profile therefore throws before the path checks.
		super(pathToParentDirectory.resolve(getRelativePath()), encodeBundle(bundle, ctx));
	}
	/**
	 * The timestamp is to the second, so two address books made in the same second share a name
	 * and the later create() overwrites the earlier file.
	 */
	private static Path getRelativePath() {
		return  Paths.get(FOLDER_NAME).resolve("Adresse_"
				+ BriveniaFileCreator.createTimestampString()
				+ "_AW.xml");
	}
	
	private static String encodeBundle(Bundle bundle, FhirContext ctx) {
		if(!BriveniaProfile.BUNDLE_ADRESSBUCH.resourceProfileMatches(bundle)) {
			throw new BriveniaException("Bundle is no Adressbuch!");
		}
		return ctx.newXmlParser().setPrettyPrint(true).encodeResourceToString(bundle);
	}
}
