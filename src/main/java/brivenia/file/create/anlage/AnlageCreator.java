package brivenia.file.create.anlage;

import brivenia.conversion.KbvPrAwAnlage;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.io.FileUtils;
import org.hl7.fhir.r4.model.DocumentReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for exporting an Anlage. Subclasses only decide the path relative to pathExport that the
 * file is copied to.
 */
public abstract class AnlageCreator {
	
	protected Path pathExport;
	protected KbvPrAwAnlage converter;
	protected File file;
	
	private static final Logger LOG = LoggerFactory.getLogger(AnlageCreator.class);
	
	public AnlageCreator(Path pathExport, KbvPrAwAnlage converter, File file) {
		this.pathExport = pathExport;
		this.converter = converter;
		this.file = file;
	}
	
	protected abstract Path obtainRelativePath();

	/**
	 * creates the DocumentReference resource and copies the file according to the 
	 * file structure conventions of brivenia. 
	 * 
	 * @return the document reference associated with the Anlage
	 */
	public DocumentReference export() {		
		Path relativePath = obtainRelativePath();
		Path newPath = pathExport.resolve(relativePath);
		
		// The DocumentReference points at the destination path and is built before copying. It is
		// returned only if the copy succeeds.
		DocumentReference dr = converter.toFhir(newPath);

		copyFile(newPath);
		
		return dr;
	}

	/**
	 * copies the given file at newPath. If source==destination nothing is copied.
	 * 
	 * @param newPath the destination
	 */
	protected void copyFile(Path newPath) {
		// check if source != destination
		if (!this.file.toPath().equals(newPath)) {
			File copied = newPath.toFile();
			// A failed copy is logged as a warning and rethrown as an unchecked exception.
			try {
				FileUtils.copyFile(this.file, copied);
			} catch (IOException e) {
				LOG.warn("Could not copy file {}", this.file.getPath());
				throw new UncheckedIOException(e);
			}
		} else {
			LOG.info("Not neccessary to copy file {}", this.file.getAbsolutePath());
		}
	}
	
	protected String obtainFilename() {
		// Only the last segment of the converter URL is kept, so any folders in the URL are
		// dropped.
		return Paths.get(this.converter.getUrl()).getFileName().toString();
	}
	
	

}
