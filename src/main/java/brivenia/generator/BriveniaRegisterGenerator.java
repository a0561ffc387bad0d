package brivenia.generator;

import generator.RegisterGenerator;

import java.nio.file.Path;
import java.nio.file.Paths;

public class BriveniaRegisterGenerator {

	/**
	 * Relative paths, so the generator must run from the project root.
	 */
	private static final Path PACKAGE_TO_SCAN = Paths.get("src/main/java/brivenia");
	private static final Path TARGET_FOLDER = Paths.get("src/main/java/brivenia/");
	private static final String CLASS_NAME = "BriveniaRegister";

	public static void main(String[] args) {
		// Scans the brivenia sources and writes "BriveniaRegister" into the same tree.
		new RegisterGenerator(TARGET_FOLDER, CLASS_NAME, PACKAGE_TO_SCAN).generate();
	}
}
