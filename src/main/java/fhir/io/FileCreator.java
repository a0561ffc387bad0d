/*
 * Writes a text to a file as UTF-8. The text is either passed in directly or produced by encoding
 * a FHIR resource with the given parser in pretty-print mode. create first makes any missing
 * parent directories and then writes the file. Either I/O failure is logged and rethrown as an
 * unchecked RuntimeException.
 */
package fhir.io;

import ca.uhn.fhir.parser.IParser;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

import org.hl7.fhir.instance.model.api.IBaseResource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileCreator {

	private final Path path;
	private final String text;
	
	public final static Logger LOG = LoggerFactory.getLogger(FileCreator.class);

	public FileCreator(Path path, String text) {
		this.path = Objects.requireNonNull(path, "path may not be null"); //$NON-NLS-1$
		this.text = Objects.requireNonNull(text, "text may not be null"); //$NON-NLS-1$
	}

	/**
	 * The resource is encoded once, here, so changes made to it after construction do not reach
	 * the file.
	 */
	public FileCreator(Path path, IBaseResource resource, IParser parser) {
		this(path, parser.setPrettyPrint(true).encodeResourceToString(resource));
	}
	
	public void create() {
		createDirectories();
		// With the default open options an existing file is truncated and replaced. The writer is
		// closed even when write throws.
		try (BufferedWriter writer = Files.newBufferedWriter(this.path, Charset.forName("UTF-8"))) { //$NON-NLS-1$
			writer.write(this.text);
		} catch(IOException e) {
			LOG.error("Cannot create file " + this.path); //$NON-NLS-1$
			throw new RuntimeException(e);
		}
	}

	private void createDirectories() {
		// a bare file name has no parent directory to create
		if (this.path.getParent() == null) {
			return;
		}
		try {
			Files.createDirectories(this.path.getParent());
		} catch (IOException e) {
			LOG.error("Could not create directory " + this.path.getParent()); //$NON-NLS-1$
			throw new RuntimeException(e);
		}
	}

	protected Path getPath() {
		return path;
	}

}
