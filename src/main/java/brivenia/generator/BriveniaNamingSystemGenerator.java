/*
 * Reads every XML resource from the dependencies folder with an R4 FhirContext and has
 * NamingSystemGenerator write a class named BriveniaNamingSystem into the constant package.
 */
package brivenia.generator;

import ca.uhn.fhir.context.FhirContext;

import fhir.io.ResourcesFilesReader;

import generator.NamingSystemGenerator;

import java.nio.file.Path;
import java.nio.file.Paths;

public class BriveniaNamingSystemGenerator {

	/**
	 * Relative paths, resolved against the working directory.
	 */
	private static final Path PATH_TO_DEPENDENCIES = Paths.get("src/main/resources/awsstdependencies/");
	private static final Path TARGET_FOLDER = Paths.get("src/main/java/brivenia/constant");
	private static final String CLASS_NAME = "BriveniaNamingSystem";

	public static void main(String[] args) {
		new NamingSystemGenerator(ResourcesFilesReader.allXmlInFolder(FhirContext.forR4(), PATH_TO_DEPENDENCIES),
				TARGET_FOLDER, CLASS_NAME).generate();
	}
}
