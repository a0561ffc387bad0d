/*
 * Entry point that builds an ExtensionUrlGenerator from the XML files in the KBV-Profile folder,
 * parsed with a new R4 FhirContext. It runs generate once for the target folder and class name,
 * then logs where the result went.
 */
package brivenia.generator.extension;

import ca.uhn.fhir.context.FhirContext;

import fhir.io.ResourcesFilesReader;

import generator.ExtensionUrlGenerator;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Generates the class BriveniaExtensionUrls in TARGET_FOLDER from the KBV profile XML files.
 */
public final class BriveniaExtensionUrlGenerator {

private static final Logger LOG = LoggerFactory.getLogger(BriveniaExtensionUrlGenerator.class);
	
	private static final Path PATH_TO_PROFILES = Paths.get("src/main/resources/awsstdependencies/KBV-Profile");
	private static final Path TARGET_FOLDER = Paths.get("src/main/java/brivenia/constant");
	private static final String CLASS_NAME = "BriveniaExtensionUrls";
	
	
	public static void main (String[] args) {
		ExtensionUrlGenerator generator = new ExtensionUrlGenerator(ResourcesFilesReader.allXmlInFolder(FhirContext.forR4(), PATH_TO_PROFILES), TARGET_FOLDER,CLASS_NAME);
		generator.generate();
		// The logged location is the target folder joined to the class name with "/", without a
		// file extension.
		LOG.info("Creation of extension urls finished: " + TARGET_FOLDER + "/" + CLASS_NAME);
	}
}
