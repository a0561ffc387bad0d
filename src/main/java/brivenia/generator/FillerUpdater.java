/*
 * Rewrites filler sources in place: it picks Java files under the conversion folder whose names
 * start with "KbvPrAw", end with "Filler.java" and lack "Bundle", reads each whole file as UTF-8,
 * applies a text transform and writes the result back over the same file. removePart builds such a
 * transform; op is the one main uses.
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

public class FillerUpdater {

	private static final Path PATH_TO_CLASSES = Paths.get("src/main/java/brivenia/conversion/");
	private static final Logger LOG = LoggerFactory.getLogger(FillerUpdater.class);

	private List<Path> findClasses() {
		Collection<Path> paths = FileUtil.findJavaFiles(PATH_TO_CLASSES);
		return paths.stream().filter(e -> e.getFileName().toString().startsWith("KbvPrAw"))
				.filter(e -> !e.getFileName().toString().contains("Bundle"))
				.filter(e -> e.getFileName().toString().endsWith("Filler.java")).collect(Collectors.toList());
	}

	private String readClass(Path path) {
		try {
			return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
			throw new BriveniaException();
		}
	}

	/**
	 * Files.newOutputStream truncates the existing file, so the content must already be read, as
	 * doUpdating does.
	 */
	private void generateFile(Path path, String string) {
		try (OutputStream stream = Files.newOutputStream(path)) {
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
			// A failure stops the loop with earlier files already rewritten and later ones
			// untouched.
			String old = readClass(path);
			String update = operation.apply(old);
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
			// Searches for the end marker from the start marker on, and both markers are removed;
			// e.g. "a<x>b" with "<" and ">" gives "ab".
			int stop = string.indexOf(endsWith, start);
			if (stop == -1) {
				LOG.info(endsWith + " not found");
				return string;
			}
			return string.substring(0, start) + string.substring(stop + endsWith.length());
		};
	}

	/**
	 * Renames the variable returned after "toFhir" to "res" and re-indents the
	 * first closing brace that is indented with three tabs.
	 */
	public static String op(String s) {
		int indexOfToFhir = s.indexOf("toFhir");
		int indexOfReturn = s.indexOf("return ", indexOfToFhir);
		int indexOfSemicolon = s.indexOf(";", indexOfReturn);
		// 7 is the length of "return ", so varName is the returned text up to the semicolon;
		// replace then swaps every occurrence of it, also inside longer identifiers.
		String varName = s.substring(indexOfReturn + 7, indexOfSemicolon);
		String new1 = s.replace(varName, "res");
		int indexOfTabs = new1.indexOf("\t\t\t}");
		if (indexOfTabs > 0) {
			// The five characters of three tabs and the brace become four spaces, the brace and a
			// newline.
			new1 = new1.substring(0, indexOfTabs)+ "    }\n" + new1.substring(indexOfTabs + 5, new1.length());
		}
		return new1;
	}

	public static void main(String[] args) {
		new FillerUpdater().doUpdating(FillerUpdater::op);

		LOG.info("Updating to filler classes finsihed!");
	}

}
