/*
 * Runs CircularTestGenerator on the conversion source folder, a path relative to the working
 * directory.
 */
package brivenia.generator;

import generator.test.CircularTestGenerator;

import java.nio.file.Path;
import java.nio.file.Paths;

public class BriveniaCircularTestGenerator {

	public static void main(String[] args) {

		Path path = Paths.get("src/main/java/brivenia/conversion/");
		new CircularTestGenerator(path).generate();
	}

}
