/*
 * Reads and parses one FHIR resource file with an XML parser from the given context.
 */
package fhir.io;

import ca.uhn.fhir.context.FhirContext;

import java.nio.file.Path;

public class ResourceXmlFileReader extends ResourceFileReader {

	public ResourceXmlFileReader(Path path, FhirContext ctx) {
		super(path, ctx.newXmlParser());
	}

}
