package util.fhir;

import org.hl7.fhir.r4.model.StructureDefinition;

/**
 * Utility functions with {@link StructureDefinition}s.
 * 
 *
 */
public class StructureDefinitionUtils {

	private StructureDefinitionUtils() {
	}

	/**
	 * Finds the profile attribute (i.e., {@code StructureDefinition.meta.profile})
	 * for a {@link StructureDefinition}.
	 * 
	 * @param structureDefinition The {@link StructureDefinition} for the profile.
	 * @return The profile attribute for the {@link StructureDefinition}.
	 */
	public static String findProfile(StructureDefinition structureDefinition) {
		
		String url = structureDefinition.getUrl();
		String version = structureDefinition.getVersion();
		
		// Builds the canonical "url|version" form, e.g. url "…/Foo" with version "1.2" gives
		// "…/Foo|1.2". Without a version, only the url is returned.
		if (version == null) {
			return url;
		}
		return url + "|" + version;
		
	}
	
}
