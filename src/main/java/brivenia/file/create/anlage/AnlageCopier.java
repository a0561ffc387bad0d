/*
 * Base for copying an existing regular file into a folder tree under a main directory. A subclass
 * supplies the relative target through obtainRelativePath. copy() resolves that target against the
 * main directory, copies the file there and returns the new path. The source must already be a
 * regular file when the copier is built, or construction fails.
 */
package brivenia.file.create.anlage;

import brivenia.exception.BriveniaException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AnlageCopier {
	private static final Logger LOG = LoggerFactory.getLogger(AnlageCopier.class);

	protected final Path pathToMainDirectory;
	protected final Path currentFilePath;
	
	public AnlageCopier(Path pathToMainDirectory, Path currentFilePath) {
		this.pathToMainDirectory = Objects.requireNonNull(pathToMainDirectory, "pathToMainDirectory may not be null");
		this.currentFilePath = sanityCheckCurrentFilePath(currentFilePath);
	}
	
	/**
	 * Converts both Files to Paths. A null File therefore fails with a NullPointerException before
	 * the checks run.
	 */
	public AnlageCopier(File pathToMainDirectory, File currentFile) {
		this(pathToMainDirectory.toPath(), currentFile.toPath());
	}
	
	protected abstract Path obtainRelativePath();

	public Path copy() {
		// If a subclass returned an absolute path, resolve would return it unchanged and the main
		// directory would be ignored.
		Path relativePath = obtainRelativePath();
		Path newPath = pathToMainDirectory.resolve(relativePath);
		copyFile(newPath);
		return newPath;
	}
	
	private void copyFile(Path newPath) {
		File file = currentFilePath.toFile();
		// Path equality compares the path text and does not touch the file system. The copy is
		// skipped only when source and target are written identically.
		if (!currentFilePath.equals(newPath)) {
			File copied = newPath.toFile();
			try {
				// Commons IO creates missing parent folders of the target and overwrites an
				// existing file there.
				FileUtils.copyFile(file, copied);
			} catch (IOException e) {
				// The IOException is not kept as the cause; only its message goes into the new
				// exception.
				throw new BriveniaException("Could not copy file " + file.getPath() + ": " + e.getMessage());
			}
		} else {
			LOG.info("Not neccessary to copy file {}", file.getAbsolutePath());
		}
	}
	
	private Path sanityCheckCurrentFilePath(Path currentFilePath) {
		Objects.requireNonNull(currentFilePath, "currentFilePath may not be null");
		if (!Files.isRegularFile(currentFilePath)) {
			throw new BriveniaException(currentFilePath + " is no file");
		}
		return currentFilePath;
	}
}
