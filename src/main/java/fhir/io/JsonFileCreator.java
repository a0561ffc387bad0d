/*
 * Writes a FHIR resource as pretty-printed JSON. ".json" is appended to the path unless it already
 * ends with it, so "out/patient" becomes "out/patient.json".
 */
package fhir.io;

import ca.uhn.fhir.context.FhirContext;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.hl7.fhir.instance.model.api.IBaseResource;

public class JsonFileCreator extends FileCreator {


	public JsonFileCreator(Path path, IBaseResource resource, FhirContext ctx) {
		super(addJsonExtensionIfNecessary(path), resource, ctx.newJsonParser());
	}
	
	private static Path addJsonExtensionIfNecessary(Path path) {
		String pathString = path.toString();
		// The suffix check is case-sensitive, so "a.JSON" becomes "a.JSON.json".
		if(!pathString.endsWith(".json")) { //$NON-NLS-1$
			return Paths.get(pathString + ".json"); //$NON-NLS-1$
		} else {
			return path;
		}
	}

}
