package generator.structuredefinition.methodnaming;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.ElementDefinition;

import util.StringUtil;

/**
 * Names an element after the parts of its id below the resource, each in camel case: a slice is
 * named by its slice name, "[x]" is dropped, so "Patient.identifier:versichertenId_GKV.value"
 * gives "VersichertenIdGKVValue" and "Observation.value[x]" gives "Value". The getter is "get"
 * plus this suffix.
 */
public class DefaultMethodNamer implements MethodNamer {

	@Override
	public String getMethodNameSuffix(ElementDefinition element) {
		String[] parts = element.getId().split("\\.");
		if (parts.length == 1) {
			// the resource itself
			return formatPart(parts[0]);
		}
		return Stream.of(parts).skip(1).map(this::formatPart).collect(Collectors.joining());
	}

	@Override
	public String getInterfaceMethodName(ElementDefinition element) {
		return "get" + getMethodNameSuffix(element);
	}

	private String formatPart(String part) {
		int indexColon = part.indexOf(':');
		String name = indexColon == -1 ? part : part.substring(indexColon + 1);
		return Stream.of(name.replace("[x]", "").split("[^A-Za-z0-9]+"))
				.filter(s -> !s.isEmpty())
				.map(StringUtil::capitalize)
				.collect(Collectors.joining());
	}
}
