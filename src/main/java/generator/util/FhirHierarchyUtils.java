package generator.util;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import util.StringUtil;

/**
 * Helpers for FHIR hierarchies, the element ids such as "Patient.identifier:kvid.value" that the
 * StructureDefinitions and the {@code @FhirHierarchy} annotations hold.
 */
public final class FhirHierarchyUtils {

	private FhirHierarchyUtils() {
		// static helpers only
	}

	/**
	 * The second part of the hierarchy, the element directly below the resource, as a name part
	 * for Java methods: "[x]" is dropped and the rest is joined in camel case, so
	 * "Patient.identifier:versichertenId_GKV.value" gives "IdentifierVersichertenIdGKV" and
	 * "Observation.value[x]" gives "Value". The generators group the getters of an interface and
	 * the elements of a StructureDefinition by this name, so both must use it alike. A hierarchy
	 * of one part gives that part.
	 */
	public static String getFhirHierarchySecond(String fhirHierarchy) {
		String[] parts = fhirHierarchy.split("\\.");
		String second = parts.length > 1 ? parts[1] : parts[0];
		return Stream.of(second.replace("[x]", "").split("[^A-Za-z0-9]+"))
				.filter(s -> !s.isEmpty())
				.map(StringUtil::capitalize)
				.collect(Collectors.joining());
	}
}
