/*
 * Reads one CodeSystem from an XML file at a fixed path, decoding the bytes as UTF-8 and parsing
 * them with the HAPI FHIR XML parser.
 */
package validation.loader;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.rest.api.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.hl7.fhir.instance.model.api.IBaseResource;
import org.hl7.fhir.r4.model.CodeSystem;

public class CodeSystemLoader {
	
	private final Path path;
	
	public CodeSystemLoader(Path path) {
		this.path = path;
	}
	
	public CodeSystem load() {
		// Builds a new R4 FhirContext on each call; pass a shared context to load(FhirContext)
		// when loading many files.
		return load(FhirContext.forR4());
	}

	public CodeSystem load(FhirContext context) {
		try (InputStream valuesetText = Files.newInputStream(path);
				InputStreamReader reader = new InputStreamReader(valuesetText, Constants.CHARSET_UTF8)) {
			IBaseResource parsedObject = context.newXmlParser().parseResource(reader);
			// A file holding another resource type fails this cast with a ClassCastException; only
			// read errors are wrapped, with the path in the message.
			return (CodeSystem) parsedObject;
		} catch (IOException e) {
			throw new UncheckedIOException("Could not read CodeSystem from " + path, e);
		}
	}
	
}
