/*
 * Runs FhirInterfaceToStringGenerator over the conversion interfaces, writing a class named
 * BriveniaInterfaceToString2 into the narrative subfolder.
 */
package brivenia.generator;

import generator.FhirInterfaceToStringGenerator;

import java.nio.file.Path;
import java.nio.file.Paths;

public class BriveniaFhirInterfaceToStringGenerator {

	private static final Path PATH_TO_INTERFACES = Paths.get("src/main/java/brivenia/conversion");
	private static final Path TARGET_FOLDER = Paths.get("src/main/java/brivenia/conversion/narrative");
	private static final String CLASS_NAME = "BriveniaInterfaceToString2";

	public static void main(String[] args) {

		// Argument order matters: the target folder comes before the interfaces folder.
		new FhirInterfaceToStringGenerator(TARGET_FOLDER, PATH_TO_INTERFACES, CLASS_NAME).generate();
	}
}
