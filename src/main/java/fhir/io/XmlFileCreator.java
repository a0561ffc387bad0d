/*
 * Writes either a FHIR resource encoded as pretty-printed XML or an XML string given as is. In
 * both cases ".xml" is appended to the path unless it already ends with it.
 */
package fhir.io;

import ca.uhn.fhir.context.FhirContext;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.hl7.fhir.instance.model.api.IBaseResource;

public class XmlFileCreator extends FileCreator {

	public XmlFileCreator(Path path, IBaseResource resource, FhirContext ctx) {
		super(addXMLExtensionIfNecessary(path), resource, ctx.newXmlParser());
	}
	
	public XmlFileCreator(Path path, String xmlString) {
		super(addXMLExtensionIfNecessary(path), xmlString);
	}
	
	private static Path addXMLExtensionIfNecessary(Path path) {
		String pathString = path.toString();
		// The check is case-sensitive, so "a.XML" becomes "a.XML.xml", while "a.xml" stays
		// unchanged.
		if(!pathString.endsWith(".xml")) { //$NON-NLS-1$
			return Paths.get(pathString + ".xml"); //$NON-NLS-1$
		} else {
			return path;
		}
	}

}
