/*
 * Runs ReadersGenerator over the conversion interfaces and writes its output into the
 * generator/reader source folder.
 */
package brivenia.generator;

import generator.ReadersGenerator;

import java.nio.file.Path;
import java.nio.file.Paths;

public class BriveniaReaderGenerator {

	private static final Path PATH_TO_INTERFACES = Paths.get("src/main/java/brivenia/conversion");
	private static final Path TARGET_FOLDER = Paths.get("src/main/java/brivenia/generator/reader/");

	public static void main(String[] args) {

		new ReadersGenerator(PATH_TO_INTERFACES, TARGET_FOLDER).generate();
	}
}
