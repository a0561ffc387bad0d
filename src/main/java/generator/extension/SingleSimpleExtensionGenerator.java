/*
 * Wraps a single-valued extension StructureDefinition in a generated final class around one
 * Extension. The constructor finds the value element in the differential and lets TypeFinder
 * derive its type name. The hooks then use that name for the import, the factory signatures and
 * the casts in getValue. ReturnTypeHelper decides whether a Java-value factory and an unwrapping
 * getter are written. The FhirRegister decides whether a factory from a value-set enum is added as
 * well.
 */
package generator.extension;

import fhir.base.FhirExtension;
import fhir.base.FhirRegister;
import fhir.base.ICodeSystem;

import generator.JavaClassGenerator;
import generator.structuredefinition.InterfaceFromStructureDefinitionGenerator;

import java.nio.file.Path;

import org.hl7.fhir.r4.model.ElementDefinition;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StructureDefinition;

/**
 * Writes the class of one simple extension, one with a single value: a factory from the value,
 * read, and a getter of the value (of a primitive type its Java value). A value of a primitive type (StringType, BooleanType,
 * CodeType) also gets a factory from the Java value, a Coding or CodeableConcept bound to a value
 * set whose enum the register knows a factory from that enum.
 */
public class SingleSimpleExtensionGenerator extends JavaClassGenerator {

	private static final String VALUE_ID = "Extension.value[x]";

	private final StructureDefinition structureDefinition;
	private final FhirRegister fhirRegister;
	private final ElementDefinition valueElement;
	private final String valueType;
	private final ReturnTypeHelper returnTypeHelper = new ReturnTypeHelper();

	public SingleSimpleExtensionGenerator(StructureDefinition structureDefinition, Path pathToTargetFolder,
			FhirRegister fhirRegister) {
		super(pathToTargetFolder, InterfaceFromStructureDefinitionGenerator.findInterfaceName(structureDefinition));
		this.structureDefinition = structureDefinition;
		this.fhirRegister = fhirRegister;
		// findValueElement must run first, because both the value type and the later binding
		// lookup depend on valueElement.
		this.valueElement = findValueElement();
		this.valueType = new TypeFinder().find(valueElement);
		addImport(FhirExtension.class);
		addImport(Extension.class);
		addImport("org.hl7.fhir.r4.model." + valueType);
	}

	/**
	 * The value element of the differential; if it names no type, its first type slice such as
	 * "Extension.value[x]:valueCoding".
	 */
	private ElementDefinition findValueElement() {
		ElementDefinition value = structureDefinition.getDifferential().getElement().stream()
				.filter(e -> VALUE_ID.equals(e.getId())).findFirst().orElse(null);
		// getTypeFirstRep yields an empty type when the element lists none, so an exact value
		// element without types also falls back to the first type slice.
		if (value == null || value.getTypeFirstRep().getCode() == null) {
			// If neither the exact value element nor a type slice exists, construction fails with
			// a RuntimeException naming the extension URL.
			value = structureDefinition.getDifferential().getElement().stream()
					.filter(e -> e.getId().startsWith(VALUE_ID + ":value")).findFirst()
					.orElseThrow(() -> new RuntimeException("No value type found in " + structureDefinition.getUrl()));
		}
		return value;
	}

	@Override
	protected void addClassDefinition() {
		writeLine(0, "// ACHTUNG: generierter Code, bitte nicht editieren");
		writeLine(0, "// => siehe  ", getClass().getSimpleName());
		writeLine(0, "public final class ", getClassName(), " implements ", FhirExtension.class.getSimpleName(), " {");
		addEmptyLines(1);
	}

	@Override
	protected void addFieldsOrEnums() {
		writeLine(1, "public static final String URL = \"", structureDefinition.getUrl(), "\";");
		addEmptyLines(1);
		writeLine(1, "private final Extension extension;");
		addEmptyLines(1);
	}

	@Override
	protected void addConstructors() {
		writeLine(1, "private ", getClassName(), "(Extension extension) {");
		writeLine(2, "this.extension = extension;");
		addBodyFinished(1);
	}

	@Override
	protected void addStaticFactories() {
		writeLine(1, "public static ", getClassName(), " from(", valueType, " value) {");
		writeLine(2, "final Extension ext = new Extension();");
		// The URL and value are set only for a non-null, non-empty value; otherwise the wrapped
		// extension has neither.
		writeLine(2, "if (value != null && !value.isEmpty()) {");
		writeLine(3, "ext.setUrl(URL).setValue(value);");
		writeLine(2, "}");
		writeLine(2, "return new ", getClassName(), "(ext);");
		addBodyFinished(1);

		if (returnTypeHelper.isSpecialType(valueType)) {
			// The Java value is wrapped by the type's constructor, for example new
			// StringType(value), and passed on to the first factory.
			writeLine(1, "public static ", getClassName(), " from(", returnTypeHelper.findType(valueType), " value) {");
			writeLine(2, "return from(new ", valueType, "(value));");
			addBodyFinished(1);
		}
		addCodeSystemFactoryIfRegistered();

		writeLine(1, "public static ", getClassName(), " read(Extension ext) {");
		writeLine(2, "if (ext == null || !ext.getUrl().equals(URL)) {");
		writeLine(3, "throw new RuntimeException(\"Extension is null or has wrong url: \" + (ext != null ? ext.getUrl() : null));");
		writeLine(2, "}");
		writeLine(2, "return new ", getClassName(), "(ext);");
		addBodyFinished(1);
	}

	private void addCodeSystemFactoryIfRegistered() {
		String valueSet = valueElement.getBinding().getValueSet();
		if (valueSet == null || !(valueType.equals("Coding") || valueType.equals("CodeableConcept"))) {
			return;
		}
		// A version suffix is removed before lookup, so a binding "url|1.0" is looked up as "url";
		// a binding without "|" is looked up unchanged.
		Class<?> codeSystemClass = fhirRegister.getJavaClass(valueSet.split("\\|")[0]);
		// The factory is added only if the register knows the URL and the class implements
		// ICodeSystem; otherwise nothing is written.
		if (codeSystemClass == null || !ICodeSystem.class.isAssignableFrom(codeSystemClass)) {
			return;
		}
		// The enum is imported here, while the factories are written, because only this step knows
		// that it is needed.
		addImport(codeSystemClass);
		// Coding values are built with toCoding(true, true) and CodeableConcept values with
		// toCodeableConcept(). The result goes through the first from, so the empty-value rule
		// still applies.
		String conversion = valueType.equals("Coding") ? "toCoding(true, true)" : "toCodeableConcept()";
		writeLine(1, "public static ", getClassName(), " from(", codeSystemClass.getSimpleName(), " value) {");
		writeLine(2, "return from(value.", conversion, ");");
		addBodyFinished(1);
	}

	@Override
	protected void addMethods() {
		addAtOverrideLine(1);
		writeLine(1, "public String getUrl() {");
		writeLine(2, "return URL;");
		addBodyFinished(1);

		addAtOverrideLine(1);
		writeLine(1, "public Extension getExtension() {");
		writeLine(2, "return extension.copy();");
		addBodyFinished(1);

		writeLine(1, "public ", returnTypeHelper.findType(valueType), " getValue() {");
		// For a special type, the value is cast to valueType and then unwrapped to its Java value;
		// any other type is only cast.
		if (returnTypeHelper.isSpecialType(valueType)) {
			writeLine(2, "return ((", valueType, ") extension.getValue()).getValue();");
		} else {
			writeLine(2, "return (", valueType, ") extension.getValue();");
		}
		addBodyFinished(1);
	}
}
