/*
 * Reads every XML resource from the dependencies folder with an R4 FhirContext and passes them to
 * ValueSetsGenerator, which writes value-set enums into the valueset folder, then logs completion.
 */
package brivenia.generator;

import ca.uhn.fhir.context.FhirContext;

import fhir.io.ResourcesFilesReader;

import generator.ValueSetsGenerator;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BriveniaValueSetGenerator {

	private static final Logger LOG = LoggerFactory.getLogger(BriveniaValueSetGenerator.class);
	private static final Path PATH_TO_VALUE_SETS = Paths.get("src/main/resources/awsstdependencies/");
	private static final Path TARGET_FOLDER = Paths.get("src/main/java/brivenia/constant/codesystem/valueset");

	public static void main(String[] args) {

		new ValueSetsGenerator(ResourcesFilesReader.allXmlInFolder(FhirContext.forR4(), PATH_TO_VALUE_SETS),
				TARGET_FOLDER).generate();
		// Reached only if generate() returns without an exception.
		LOG.info("Generation of Value-Set enums completed!");
	}

}
