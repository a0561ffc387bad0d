/*
 * Loads every XML resource from the dependencies folder with an R4 FhirContext, passes them to
 * CodeSystemsGenerator to write CodeSystem enums into TARGET_FOLDER, then logs that folder.
 */
package brivenia.generator;

import ca.uhn.fhir.context.FhirContext;

import fhir.io.ResourcesFilesReader;

import generator.CodeSystemsGenerator;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.slf4j.LoggerFactory;

public class BriveniaCodeSystemGenerator {

	/**
	 * Relative to the working directory, as is TARGET_FOLDER.
	 */
	private static final Path PATH_TO_CODE_SYSTEMS = Paths.get("src/main/resources/awsstdependencies/");
	private static final Path TARGET_FOLDER = Paths.get("src/main/java/brivenia/constant/codesystem/codesystem");

	public static void main(String[] args) {
		new CodeSystemsGenerator(ResourcesFilesReader.allXmlInFolder(FhirContext.forR4(), PATH_TO_CODE_SYSTEMS),
				TARGET_FOLDER).generate();
		LoggerFactory.getLogger(BriveniaCodeSystemGenerator.class)
				.info("Generation of CodeSystem enums completed! Path: " + TARGET_FOLDER);
	}

}
