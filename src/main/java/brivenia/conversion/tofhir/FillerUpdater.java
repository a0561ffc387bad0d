package brivenia.conversion.tofhir;

import brivenia.exception.BriveniaException;

import util.FileUtil;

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

/**
 * Rewrites the source files of filler classes with a given String operation.
 *
 */
public class FillerUpdater {

	/**
	 * Relative path, resolved against the working directory, so the tool must be started from the
	 * directory this path is relative to.
	 */
	private static final Path PATH_TO_CLASSES = Paths.get("src/main/java/conversion/tofhir/patientenakte/krebsfrueherkennung");
	private static final Logger LOG = LoggerFactory.getLogger(FillerUpdater.class);

	/**
	 * Obtain all Java-Files from the defined path.
	 * <p>
	 * Return only those files starting with <code>Fill</code>, except
	 * {@code FillResource}.
	 * </p>
	 *
	 * @return a list of paths
	 */
	private List<Path> findClasses() {
		Collection<Path> paths = FileUtil.findJavaFiles(PATH_TO_CLASSES);
		// Both filters look only at the file name prefix. Any file starting with FillResource is
		// excluded, not only the base class.
		return paths.stream().filter(e -> e.getFileName().toString().startsWith("Fill"))
				.filter(e -> !e.getFileName().toString().startsWith("FillResource")).collect(Collectors.toList());
	}

	/**
	 * Read the content of a Classes
	 *
	 * @param path the path/file we want to read
	 * @return String representaton of the file
	 * @throws BriveniaException on error
	 */
	private String readClass(Path path) {
		try {
			return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
			// A read failure stops the whole run, and files already rewritten stay changed.
			throw new BriveniaException();
		}
	}

	/**
	 * Write file
	 *
	 * @param path    the file
	 * @param content the content of the file
	 */
	private void generateFile(Path path, String content) {
		// newOutputStream truncates the existing file, so the source is overwritten in place with
		// no copy kept.
		try (OutputStream stream = Files.newOutputStream(path)) {
			byte[] strToBytes = content.getBytes(StandardCharsets.UTF_8);
			stream.write(strToBytes);
		} catch (Exception e) {
			// A write failure stops the whole run, like a read failure.
			LOG.error("cannot write file " + path, e);
			throw new BriveniaException();
		}
	}

	/**
	 * Read all classes and modify them.
	 *
	 * @param operation An operation on a String
	 */
	public void doUpdating(UnaryOperator<String> operation) {
		List<Path> classes = findClasses();
		for (Path path : classes) {
			String old = readClass(path);

			// The operation gets the whole file, and its result replaces the file completely. An
			// unchanged result rewrites the same content.
			String update = operation.apply(old);

			// create file
			generateFile(path, update);
		}
	}

	/**
	 * Create an operation which removes the first part starting with
	 * <code>startsWith</code> up to and including the following
	 * <code>endsWith</code>. Using the {@link String#indexOf(String, int)}-Method
	 * for the remaining.
	 *
	 * @param startsWith String from which the removing starts
	 * @param endsWith   String at which the removing ends
	 * @return an operation which removes a String part
	 */
	public static UnaryOperator<String> removePart(String startsWith, String endsWith) {
		return string -> {
			int start = string.indexOf(startsWith);

			if (start == -1) {
				LOG.info(startsWith + " not found");
				return string;
			}

			// The search starts at the start marker, so an end marker that comes earlier in the
			// file is ignored.
			int stop = string.indexOf(endsWith, start);

			if (stop == -1) {
				LOG.info(endsWith + " not found");
				return string;
			}

			// Only the first match is removed. Example: "a;import x;\nb" with start "import" and
			// end ";\n" gives "a;b".
			return string.substring(0, start) + string.substring(stop + endsWith.length());

		};
	}

	public static void main(String[] args) {
		String start = "import constants.BriveniaPro";
		// This end marker only matches LF line endings. With CRLF the removal does not match.
		String end = ";\n";
		UnaryOperator<String> operation = removePart(start, end);
		new FillerUpdater().doUpdating(operation);
		LOG.info("Updating to filler classes finsihed!");
	}

}
