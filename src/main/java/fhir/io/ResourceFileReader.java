package fhir.io;

import brivenia.exception.BriveniaException;

import ca.uhn.fhir.parser.IParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;
import java.util.function.Function;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.hl7.fhir.instance.model.api.IBaseResource;
import org.hl7.fhir.r4.model.Bundle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResourceFileReader {

	private static final Logger LOG = LoggerFactory.getLogger(ResourceFileReader.class);

	protected final IParser parser;
	protected final Path path;

	// constructor
	public ResourceFileReader(Path path, IParser parser) {
		this.parser = Objects.requireNonNull(parser, "parser may not be null"); //$NON-NLS-1$
		// The path must already be an existing regular file when the reader is built.
		if (!Files.isRegularFile(path)) {
			throw new BriveniaException(path + " is not a file"); //$NON-NLS-1$
		}
		this.path = Objects.requireNonNull(path, "path may not be null");
	}

	/**
	 * 
	 * @return type IBaseResource that is not necessarily casted to Bundle
	 */
	public IBaseResource readAndParse() {
		try {
			// Any failure, checked or not, is logged with its full stack trace. It is then
			// rethrown unchecked, carrying only the message.
			return processFile(isr -> parser.parseResource(isr));
		} catch (Exception e) {
			LOG.error(ExceptionUtils.getStackTrace(e));
			throw new RuntimeException(path + " could not be parsed to a HAPI FHIR resource: " //$NON-NLS-1$
					+ e.getLocalizedMessage());
		}

	}

	public <T extends IBaseResource> T readParseAndCast(Class<T> theResourceType) {
		// Throws ClassCastException if the file holds a different resource type.
		return theResourceType.cast(readAndParse());
	}

	/**
	 * 
	 * @return type Bundle downcasted
	 */
	public Bundle readAndParseBundle() {
		return readParseAndCast(Bundle.class);
	}

	protected Path getPath() {
		return path;
	}

	/**
	 * Reads a file and a file always contains only 1 resource
	 * 
	 * @param <T>      type of result of the function
	 * @param function function taking an InputStreamReader and returning an object
	 *                 of type T
	 * @return the result of the function of type T
	 * @throws Exception unclear if file does not exist, a directory is passed
	 *                   instead of a file, reading the file fails, the function
	 *                   fails to process the file
	 */
	private <T> T processFile(Function<InputStreamReader, T> function) throws Exception {
		// Checked again at read time because the file can change after construction.
		if (!Files.exists(path)) {
			throw new IOException(path + " does not exist"); //$NON-NLS-1$
		}
		if (Files.isDirectory(path)) {
			throw new IOException(path + " is a directory and not a file"); //$NON-NLS-1$
		}
		T result = null;
		try {
			try (InputStream inputStream = Files.newInputStream(this.path)) {
				// Bytes are decoded as UTF-8 regardless of the platform default charset.
				try (InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {
					result = function.apply(inputStreamReader);
				} catch (Exception e) {
					throw new Exception("Could not parse xml from " + path + " to a resource", e); //$NON-NLS-1$
				}
			}
		} catch (Exception e) {
			// Every failure is wrapped once more, so the original cause sits two levels deep.
			throw new Exception(e);
		}
		return result;
	}

}
