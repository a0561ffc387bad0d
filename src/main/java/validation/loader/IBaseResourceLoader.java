/*
 * Reads any FHIR resource from an XML file at a fixed path, decoded as UTF-8, and returns it with
 * no check of its type.
 */
package validation.loader;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.rest.api.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.hl7.fhir.instance.model.api.IBaseResource;

public class IBaseResourceLoader {
	
	private final Path path;
	
	public IBaseResourceLoader(Path path) {
		this.path = path;
	}
	
	public IBaseResource load() {
		// Builds a new R4 FhirContext on each call.
		return load(FhirContext.forR4());
	}

	public IBaseResource load(FhirContext context) {
		try (InputStream valuesetText = Files.newInputStream(path);
				InputStreamReader reader = new InputStreamReader(valuesetText, Constants.CHARSET_UTF8)) {
			IBaseResource parsedObject = context.newXmlParser().parseResource(reader);
			return parsedObject;
		} catch (IOException e) {
			// On a read error the stack trace is printed and null is returned, so callers must
			// check for null.
			e.printStackTrace();
		}
		return null;
	}
	
}
