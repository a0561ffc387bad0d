/*
 * Writes a treatment-module bundle as XML to
 * Behandlungsbausteine/Behandlungsbaustein_<timestamp>_AW.xml beneath the given parent directory.
 * The Bundle overload first checks the profile and then encodes the bundle as pretty-printed XML.
 * The string overload writes its text as given.
 */
package brivenia.file.create.bundle;

import brivenia.constant.BriveniaProfile;
import brivenia.exception.BriveniaException;
import brivenia.file.create.BriveniaFileCreator;

import ca.uhn.fhir.context.FhirContext;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.hl7.fhir.r4.model.Bundle;

public class BriveniaBehandlungsbausteinFileCreator extends BriveniaFileCreator {
	private static final String FOLDER_NAME = "Behandlungsbausteine";

	public BriveniaBehandlungsbausteinFileCreator(Path pathToParentDirectory, String xmlString) {
		super(pathToParentDirectory.resolve(getRelativePath()), xmlString);
	}

	/**
	 * The profile check in encodeBundle runs after the path has been computed but before the
	 * parent's name checks.
	 */
	public BriveniaBehandlungsbausteinFileCreator(Path pathToParentDirectory, Bundle bundle, FhirContext ctx) {
		super(pathToParentDirectory.resolve(getRelativePath()), encodeBundle(bundle, ctx));
	}
	/**
	 * File names differ only by their timestamp to the second, so two instances created in the
	 * same second target the same file.
	 */
	private static Path getRelativePath() {
		return  Paths.get(FOLDER_NAME).resolve("Behandlungsbaustein_"
				+ BriveniaFileCreator.createTimestampString()
				+ "_AW.xml");
	}
	
	private static String encodeBundle(Bundle bundle, FhirContext ctx) {
		if(!BriveniaProfile.BUNDLE_BEHANDLUNGSBAUSTEIN.resourceProfileMatches(bundle)) {
			throw new BriveniaException("Bundle is no Behandlungsbaustein!");
		}
		return ctx.newXmlParser().setPrettyPrint(true).encodeResourceToString(bundle);
	}


}
