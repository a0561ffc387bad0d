/*
 * Runs SkeletonGenerator over the conversion interfaces, writing into the skeleton subfolder, and
 * logs once it returns.
 */
package brivenia.generator;

import generator.SkeletonGenerator;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BriveniaSkeletonGenerator {

	private static final Path PATH_TO_INTERFACES = Paths.get("src/main/java/brivenia/conversion");
	private static final Path TARGET_FOLDER = Paths.get("src/main/java/brivenia/conversion/skeleton");
	private static final Logger LOG = LoggerFactory.getLogger(BriveniaSkeletonGenerator.class);

	public static void main(String[] args) {

		// An exception from generate() skips the log message.
		new SkeletonGenerator(PATH_TO_INTERFACES, TARGET_FOLDER).generate();
		LOG.info("Generation of Reader-classes completed!");
	}
}
