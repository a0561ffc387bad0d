/*
 * Rewrites sources under src/main/java/brivenia/conversion whose names end in "Reader.java". Each
 * chosen file is read as UTF-8, passed through a caller-given operation and written back over
 * itself. doUpdating applies a one-argument operation to a single file from the found list.
 * doUpdating2 applies a path-aware operation to every file. removePart and addPartAtEnd build text
 * operations, and findClass maps a source path to its loaded class.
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
import java.util.function.BiFunction;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.FileUtil;

final class JavaClassUpdater {

	private static final Path PATH_TO_CLASSES = Paths.get("src/main/java/brivenia/conversion/");
	private static final Logger LOG = LoggerFactory.getLogger(JavaClassUpdater.class);

	public JavaClassUpdater() {
		// nothing to do
	}

	private List<Path> findClasses() {
		Collection<Path> paths = FileUtil.findJavaFiles(PATH_TO_CLASSES);
		return paths.stream().filter(e -> e.getFileName().toString().endsWith("Reader.java"))
				.collect(Collectors.toList());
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
		LOG.info(classes.toString());
		// Takes the ninth found path, so at least nine files are needed, or get throws
		// IndexOutOfBoundsException. Which file comes ninth depends on the order
		// FileUtil.findJavaFiles returns.
		Path pathTest = classes.get(8);
		LOG.info("Testing for " + pathTest);
		String old = readClass(pathTest);
		String update = operation.apply(old);
		generateFile(pathTest, update);
	}

	public void doUpdating2(BiFunction<Path, String, String> bifunction) {
		List<Path> classes = findClasses();
		LOG.info(classes.toString());
		for (Path path : classes) {
			String old = readClass(path);
			String update = bifunction.apply(path, old);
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
			// Removes from the start of startsWith through the first character of endsWith, and
			// only the first occurrence. For example, "x(y)z" with "(" and ")" gives start 1, stop
			// 3 and "xz".
			return string.substring(0, start) + string.substring(stop + 1);
		};
	}

	public static UnaryOperator<String> addPartAtEnd(String additional) {
		// Inserts before the last two characters, so "ab}\n" with "c" gives "abc}\n". A string
		// shorter than two characters throws StringIndexOutOfBoundsException.
		return string -> string.substring(0, string.length() - 2) + additional + string.substring(string.length() - 2);
	}

	public Class<?> findClass(Path path) {
		String pathString = path.toString();
		// Needs "/" separators and a "/java/" segment, e.g.
		// ".../java/brivenia/conversion/FooReader.java" gives "brivenia.conversion.FooReader".
		String relativePart = pathString.split("/java/")[1];
		String packagePath = relativePart.replaceAll("/", ".");
		// Drops the five characters of the ".java" suffix.
		String finalPath = packagePath.substring(0, packagePath.length() - 5);
		try {
			// Class.forName loads and initializes the class, so it must be on the running
			// classpath.
			Class<?> clazz = Class.forName(finalPath);
			return clazz;
		} catch (ClassNotFoundException e) {
			throw new RuntimeException("Class not found: " + path);
		}
	}

	public static void main(String[] args) {
	}

}
