/*
 * Writes a string to a UTF-8 file at a path that is checked and adjusted at construction. The
 * constructor first rejects file names that end in a dot or match a reserved device name. It then
 * replaces forbidden characters in the file name, never in the parent folders, with underscores.
 * create() makes any missing parent folders before writing, so the target folders need not exist
 * yet. I/O failures are logged and rethrown as RuntimeException. Subclasses pass in a parent
 * directory joined with their own relative layout.
 */
package brivenia.file.create;

import brivenia.exception.BriveniaException;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BriveniaFileCreator {
	public static final Logger LOG = LoggerFactory.getLogger(BriveniaFileCreator.class);
	
	/**
	 * Compared against the file name with its last extension removed, and case-sensitive:
	 * "CON.xml" becomes "CON" and is rejected, but "con.xml" passes.
	 */
	public static final Set<String> NOT_ALLOWED_FILE_NAMES = new HashSet<>(Arrays.asList("CON", "PRN", "AUX", "NUL",
			"COM1", "COM2", "COM3", "COM4", "COM5", "COM6", "COM7", "COM8", "COM9", "LPT1", "LPT2", "LPT3", "LPT4",
			"LPT5", "LPT6", "LPT7", "LPT8", "LPT9"));
	/**
	 * Matches control characters 0 to 31 plus / < > : | ? * \ and the double quote.
	 */
	private static final Pattern NOT_ALLOWED_CHARS = Pattern.compile("[\0-\u001f\\/\\<\\>\\:\\|\\?\\*\\\\\"]");

	private final Path path;
	private final String inhalt;
	
	public BriveniaFileCreator(Path path, String inhalt) {
		// The checks see the name before forbidden characters are replaced, so only the original
		// name is tested against the reserved list.
		doSanityChecks(path);
		this.path = replaceInvalidCharsIfNecessary(path);
		this.inhalt = Objects.requireNonNull(inhalt, "inhalt may not be null");
	}
	
	public Path getPath() {
		return path;
	}
	
	public void create() {
		createDirectories();
		
		// Opening the writer truncates an existing file at this path, so a second create() or a
		// same-named creator overwrites earlier content.
		try (BufferedWriter writer = Files.newBufferedWriter(path, Charset.forName("UTF-8"))) {
			writer.write(inhalt);
		} catch (IOException e) {
			LOG.error("Cannot create file "+this.path);
			throw new RuntimeException(e);
		}
	}
	
	private void createDirectories() {
		try {
			if (path.getParent() != null) {
				Files.createDirectories(path.getParent());
			}
		} catch (IOException e) {
			LOG.error("Could not create directory "+path.getParent());
			throw new RuntimeException(e);
		}
	}

	public static String createTimestampString() {
		// Resolution is one second, giving a 15-character string. Two calls within the same second
		// return the same text.
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"));
	}
	
	private void doSanityChecks(Path path) {
		Objects.requireNonNull(path, "Der Pfad ist null");
		String filename = path.getFileName().toString();
		
		if (filename.endsWith(".")) {
			throw new BriveniaException("Filenames may not end with a '.', but "+path+" does");
		}
		// The pattern removes only the final extension of at least one character: "COM1.tar.gz"
		// becomes "COM1.tar", which is not in the set.
		if (NOT_ALLOWED_FILE_NAMES.contains(filename.replaceFirst("[.][^.]+$", ""))) {
			throw new BriveniaException(path+" is not an allowed filename");
		}
	}
	
	private Path replaceInvalidCharsIfNecessary(Path path) {
		String filename = path.getFileName().toString();
		Matcher matcher = NOT_ALLOWED_CHARS.matcher(filename);
		if (matcher.find()) {
			path = replaceInvalidChars(path, matcher);
		}
		return path;
	}

	private Path replaceInvalidChars(Path path, Matcher matcher) {
		// A bare file name is replaced as the whole path. Otherwise the new name is resolved
		// against the unchanged parent, e.g. "out/a:b.xml" becomes "out/a_b.xml".
		if (path.getParent()==null) {
			path = Paths.get(matcher.replaceAll("_"));			
		} else {
			path = path.getParent().resolve(matcher.replaceAll("_"));
		}
		return path;
	}
	
}
