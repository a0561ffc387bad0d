package brivenia.generator;

import ca.uhn.fhir.context.FhirContext;

import fhir.io.ResourcesFilesReader;

import generator.ConceptMapGenerator;

import java.nio.file.Path;
import java.nio.file.Paths;

public class BriveniaConceptMapGenerator {

	/**
	 * Relative paths, so the generator must run from the project root.
	 */
	private static final Path PATH_TO_DEPENDECIES = Paths.get("src/main/resources/awsstdependencies/mio");
	private static final Path TARGET_FOLDER = Paths.get("src/main/java/brivenia/constant/");

	public static void main(String[] args) {

		// Every XML resource in the folder is passed on; the output class is named
		// "BriveniaConceptMap".
		new ConceptMapGenerator(ResourcesFilesReader.allXmlInFolder(FhirContext.forR4(), PATH_TO_DEPENDECIES),
				TARGET_FOLDER, "BriveniaConceptMap").generate();
	}
}
