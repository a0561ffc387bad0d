package fhir.type.util;

import org.hl7.fhir.r4.model.StructureDefinition;

public class StructureDefinitionUtils {

	private StructureDefinitionUtils() {
	}
	
	public static String findProfile(StructureDefinition structureDefinition) {
		String url = structureDefinition.getUrl();
		String version = structureDefinition.getVersion();
		// Builds url|version, or just url when there is no version.
		return version == null ? url : url + "|" + version;
	}
}
