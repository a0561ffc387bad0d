package fhir.io;

import ca.uhn.fhir.context.FhirContext;

import org.hl7.fhir.instance.model.api.IBaseResource;

/**
 * Utility class for parsing from different formats to FHIR resources
 *
 */
public class ParseUtil {

	private ParseUtil() {
		// utility class, not instantiable
	}

	public static <T extends IBaseResource> T parseToFromXmlString(Class<T> theResourceType, String xmlString,
			FhirContext ctx) {
		// Creates a new XML parser on every call. The requested type decides which resource class
		// is built.
		return ctx.newXmlParser().parseResource(theResourceType, xmlString);
	}
	

}
