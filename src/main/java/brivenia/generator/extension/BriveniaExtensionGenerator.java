/*
 * Entry point that reads the XML files in the structure-definition folder through
 * ResourcesFilesReader with an R4 FhirContext. It hands them to ExtensionsGenerator together with
 * the target folder and a new BriveniaRegister, then calls generate once.
 */
package brivenia.generator.extension;

import brivenia.BriveniaRegister;

import ca.uhn.fhir.context.FhirContext;

import fhir.base.FhirRegister;
import fhir.io.ResourcesFilesReader;

import generator.ExtensionsGenerator;

import java.nio.file.Path;
import java.nio.file.Paths;

public class BriveniaExtensionGenerator {

	private static final Path PATH_TO_STRUCTURE_DEFINITIONS = Paths.get("src/main/resources/awsstdependencies");
	private static final Path TARGET_FOLDER = Paths.get("src/main/java/brivenia/constant/extension");
	private static final FhirRegister REGISTER_CLASS = new BriveniaRegister();
	
	public static void main(String[] args) {
		new ExtensionsGenerator(ResourcesFilesReader.allXmlInFolder(FhirContext.forR4(), PATH_TO_STRUCTURE_DEFINITIONS), TARGET_FOLDER, REGISTER_CLASS).generate();
	}
}
