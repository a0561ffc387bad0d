/*
 * Reads and parses one FHIR resource file with a JSON parser created from the given context.
 */
package fhir.io;

import ca.uhn.fhir.context.FhirContext;

import java.nio.file.Path;

public class ResourceJsonFileReader extends ResourceFileReader {

	public ResourceJsonFileReader(Path path, FhirContext ctx) {
		super(path, ctx.newJsonParser());
	}

}
