/*
 * Rewrites Java test sources under src/test/java/brivenia/conversion by passing each file's text
 * through a string operation. Only files whose names start with "KbvPrAw", end in "Test.java" and
 * lack "Bundle" are chosen. doUpdating reads each chosen file as UTF-8, applies the operation, and
 * then either prints the result or writes it back over the same file, depending on the static
 * mode. main switches the mode to SERIOUS before it runs op.
 */
package brivenia.generator;

import brivenia.exception.BriveniaException;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.FileUtil;

public class InterfaceUpdater {

	private static enum Mode {
		TEST, SERIOUS
	}

	private static final Path PATH_TO_CLASSES = Paths.get("src/test/java/brivenia/conversion/");
	private static final Logger LOG = LoggerFactory.getLogger(InterfaceUpdater.class);
	/**
	 * Shared by every instance and set to TEST at class load, so a doUpdating call made without
	 * main's switch only prints and leaves files unchanged.
	 */
	private static Mode mode = Mode.TEST;

	private List<Path> findClasses() {
		Collection<Path> paths = FileUtil.findJavaFiles(PATH_TO_CLASSES);
		return paths.stream().filter(e -> e.getFileName().toString().startsWith("KbvPrAw"))
				.filter(e -> !e.getFileName().toString().contains("Bundle"))
				.filter(e -> e.getFileName().toString().endsWith("Test.java")).collect(Collectors.toList());
	}

	private String readClass(Path path) {
		try {
			return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
			throw new BriveniaException();
		}
	}

	private void generateFile(Path path, String string) {
		// Files.newOutputStream with no options creates or truncates the file, so the new text
		// replaces all old content.
		try (OutputStream stream = Files.newOutputStream(path);) {
			byte[] strToBytes = string.getBytes(StandardCharsets.UTF_8);
			stream.write(strToBytes);
		} catch (Exception e) {
			LOG.error("cannot write file " + path, e);
			throw new BriveniaException();
		}
	}

	public void doUpdating(UnaryOperator<String> operation) {
		List<Path> classes = findClasses();
		for (Path path : classes) {
			String old = readClass(path);
			String update = operation.apply(old);
			if (mode == Mode.TEST) {
				System.out.println(update);
				continue;
			}
			generateFile(path, update);
		}
	}

	public static UnaryOperator<String> removePart(String startsWith, String endsWith) {
		return string -> {
			int start = string.indexOf(startsWith);
			if (start == -1) {
				LOG.info(startsWith + " not found");
				return string;
			}
			int stop = string.indexOf(endsWith, start);
			if (stop == -1) {
				LOG.info(endsWith + " not found");
				return string;
			}
			// Cuts from the start of startsWith through the first character of endsWith, and only
			// at the first match. For example, "a{b}c" with "{" and "}" gives start 1, stop 3 and
			// "ac".
			return string.substring(0, start) + string.substring(stop + 1);
		};
	}

	public static String op(String s) {
		// Both replacements need an exact text match, including newlines and tabs. A file indented
		// differently is left unchanged by that step.
		s = s.replace("package brivenia.conversion;",
				"package brivenia.conversion;\n\nimport fhir.base.FhirReference2;");
		s = s.replace("@Override\n" +
				"\t\tpublic FhirReference2 getId() {\n" +
				"\t\t\treturn FhirReference2.relativePatient(\"1234\");\n" +
				"\t\t}",
				"@Override\n" +
				"\t\tpublic String getId() {\n" +
				"\t\t\treturn \"12345\";\n" +
				"\t\t}");

		return s;
	}

	
	public static void main(String[] args) {
		mode = Mode.SERIOUS;
		new InterfaceUpdater().doUpdating(InterfaceUpdater::op);
		LOG.info("Updating to filler classes finsihed!");
	}
}
