package generator.extension;

import org.hl7.fhir.r4.model.ElementDefinition;

import util.StringUtil;

/**
 * Finds the HAPI model class name of an element's (first) type: a primitive such as "string"
 * gives "StringType", a complex type such as "Coding" keeps its name.
 */
public class TypeFinder {

	/**
	 * @throws RuntimeException if the element has no type
	 */
	public String find(ElementDefinition element) {
		String code = element.getTypeFirstRep().getCode();
		if (code == null) {
			throw new RuntimeException("No type found for " + element.getId());
		}
		if (Character.isLowerCase(code.charAt(0))) {
			return StringUtil.capitalize(code) + "Type";
		}
		return code;
	}
}
