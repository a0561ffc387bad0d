package generator.structuredefinition.methodnaming;

import org.hl7.fhir.r4.model.ElementDefinition;

/**
 * Names the Java members that the generators write for an element of a StructureDefinition.
 */
public interface MethodNamer {

	/**
	 * @return the capitalized name part of the element, e.g. "NameFamily" for "Patient.name.family";
	 *         the readers use it for their read methods and, decapitalized, for their fields
	 */
	String getMethodNameSuffix(ElementDefinition element);

	/**
	 * @return the name of the interface getter for the element
	 */
	String getInterfaceMethodName(ElementDefinition element);
}
