package generator.structuredefinition.returntype;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.hl7.fhir.r4.model.Base;
import org.hl7.fhir.r4.model.ElementDefinition;

/**
 * Maps the (first) type of an element of a StructureDefinition to the Java class that the
 * generated getters return: FHIR primitives to Java types, references to {@link FhirReference2}
 * and every other FHIR type to its HAPI model class.
 */
public class StructureDefinitionTypeMapper {

	private static final String SYSTEM_TYPE_PREFIX = "http://hl7.org/fhirpath/System.";
	private static final String MODEL_PACKAGE = "org.hl7.fhir.r4.model.";

	private static final Map<String, Class<?>> PRIMITIVES = Map.ofEntries(
			Map.entry("string", String.class), Map.entry("code", String.class), Map.entry("id", String.class),
			Map.entry("markdown", String.class), Map.entry("uri", String.class), Map.entry("url", String.class),
			Map.entry("canonical", String.class), Map.entry("oid", String.class), Map.entry("uuid", String.class),
			Map.entry("xhtml", String.class), Map.entry("time", String.class), Map.entry("boolean", Boolean.class),
			Map.entry("integer", Integer.class), Map.entry("positiveInt", Integer.class),
			Map.entry("unsignedInt", Integer.class), Map.entry("decimal", BigDecimal.class),
			Map.entry("date", Date.class), Map.entry("dateTime", Date.class), Map.entry("instant", Date.class),
			Map.entry("base64Binary", byte[].class),
			// the types of the value elements of the primitives themselves
			Map.entry("String", String.class), Map.entry("Boolean", Boolean.class),
			Map.entry("Integer", Integer.class), Map.entry("Decimal", BigDecimal.class),
			Map.entry("Date", Date.class), Map.entry("DateTime", Date.class), Map.entry("Time", String.class));

	/**
	 * @return the class, or null if the element has no type or the type is unknown
	 */
	public Class<?> map(ElementDefinition element) {
		String code = element.getTypeFirstRep().getCode();
		if (code == null) {
			return null;
		}
		if (code.startsWith(SYSTEM_TYPE_PREFIX)) {
			return PRIMITIVES.get(code.substring(SYSTEM_TYPE_PREFIX.length()));
		}
		if (code.equals("Reference")) {
			return FhirReference2.class;
		}
		if (Character.isLowerCase(code.charAt(0))) {
			return PRIMITIVES.get(code);
		}
		try {
			Class<?> clazz = Class.forName(MODEL_PACKAGE + code);
			return Base.class.isAssignableFrom(clazz) ? clazz : null;
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}
