/*
 * Reads one StructureDefinition from an XML file at a fixed path, decoding the bytes as UTF-8 and
 * parsing them with the HAPI FHIR XML parser.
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
import org.hl7.fhir.r4.model.StructureDefinition;

public class StructureDefinitionLoader {
	
	private final Path path;
	
	public StructureDefinitionLoader(Path path) {
		this.path = path;
	}
	
	public StructureDefinition load() {
		// Builds a new R4 FhirContext on each call; pass a shared context to load(FhirContext)
		// when loading many definitions.
		return load(FhirContext.forR4());
	}

	public StructureDefinition load(FhirContext context) {
		try (InputStream valuesetText = Files.newInputStream(path);
				InputStreamReader reader = new InputStreamReader(valuesetText, Constants.CHARSET_UTF8)) {
			IBaseResource parsedObject = context.newXmlParser().parseResource(reader);
			// The cast throws a ClassCastException if the file holds another resource type; only
			// an IOException is wrapped, with the path in the message.
			return (StructureDefinition) parsedObject;
		} catch (IOException e) {
			throw new UncheckedIOException("Could not read structure definition " + path, e);
		}
	}
	
}
