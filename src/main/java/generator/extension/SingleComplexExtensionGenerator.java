/*
 * Turns the differential of a complex-extension StructureDefinition into a Java wrapper around one
 * Extension. The constructor asks ExtensionParameterSorter once for the sub-extension parameters
 * and registers an import for each parameter's value type. The hooks reuse that same list for the
 * factory signature, the null checks, the createExtension signature and body, and the getters.
 * Because every part draws on one list, from() passes its arguments to createExtension in matching
 * positions. Generated instances hold the Extension built by from or passed to read.
 */
package generator.extension;

import fhir.base.FhirExtension;
import fhir.type.util.ExtensionUtils;

import generator.JavaClassGenerator;
import generator.structuredefinition.InterfaceFromStructureDefinitionGenerator;

import java.nio.file.Path;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StructureDefinition;

/**
 * Writes the class of one complex extension, one with sub-extensions: a factory taking a value per
 * sub-extension in the order of the differential, read, and a getter per sub-extension. The class
 * is named after the last part of the extension's URL, e.g. "KBV_EX_AW_Kur_Zusatzinfo" gives
 * KbvExAwKurZusatzinfo.
 */
public class SingleComplexExtensionGenerator extends JavaClassGenerator {

	private final StructureDefinition structureDefinition;
	private final List<ExtensionParameter> parameters;

	public SingleComplexExtensionGenerator(StructureDefinition structureDefinition, Path pathToTargetFolder) {
		super(pathToTargetFolder, InterfaceFromStructureDefinitionGenerator.findInterfaceName(structureDefinition));
		this.structureDefinition = structureDefinition;
		this.parameters = new ExtensionParameterSorter(structureDefinition).findExtensionParameters();
		addImport(FhirExtension.class);
		addImport(Extension.class);
		addImport(ExtensionUtils.class);
		for (ExtensionParameter parameter : parameters) {
			// Value types are simple names of org.hl7.fhir.r4.model classes. List is imported only
			// when some sub-extension can repeat.
			addImport("org.hl7.fhir.r4.model." + parameter.getValueType());
			if (parameter.canBeMultiple()) {
				addImport(List.class);
			}
		}
	}

	@Override
	protected void addClassDefinition() {
		writeLine(0, "// ACHTUNG: generierter Code, bitte nicht editieren");
		writeLine(0, "// => siehe  ", getClass().getSimpleName());
		writeLine(0, "/**");
		// String.valueOf writes "null" for a missing description. The replacement keeps each line
		// inside the Javadoc block, so "a\nb" becomes "a\n * b".
		writeLine(0, " * ", String.valueOf(structureDefinition.getDescription()).replace("\n", "\n * "));
		writeLine(0, " */");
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
		writeLine(1, "public static ", getClassName(), " from(", findParameterList(), ") {");
		for (ExtensionParameter parameter : parameters) {
			if (parameter.isRequired()) {
				// Objects is imported only when at least one parameter is required, and it is
				// imported as the check is written.
				addImport(Objects.class);
				writeLine(2, "Objects.requireNonNull(", parameter.getName(), ");");
			}
		}
		// Both lists come from the same parameters in the same order, so each argument lands on
		// the matching createExtension parameter.
		writeLine(2, "Extension ext = createExtension(", findArgumentList(), ");");
		writeLine(2, "return new ", getClassName(), "(ext);");
		addBodyFinished(1);

		writeLine(1, "public static ", getClassName(), " read(Extension ext) {");
		// read checks only the outer URL; the sub-extensions are not validated here.
		writeLine(2, "if (ext == null || !ext.getUrl().equals(URL)) {");
		writeLine(3, "throw new RuntimeException(\"Extension is null or has wrong url: \" + (ext != null ? ext.getUrl() : null));");
		writeLine(2, "}");
		writeLine(2, "return new ", getClassName(), "(ext);");
		addBodyFinished(1);
	}

	private String findParameterList() {
		return parameters.stream().map(p -> p.findReturnTypeString() + " " + p.getName())
				.collect(Collectors.joining(", "));
	}

	private String findArgumentList() {
		return parameters.stream().map(ExtensionParameter::getName).collect(Collectors.joining(", "));
	}

	@Override
	protected void addMethods() {
		addAtOverrideLine(1);
		writeLine(1, "public String getUrl() {");
		writeLine(2, "return URL;");
		addBodyFinished(1);

		addAtOverrideLine(1);
		writeLine(1, "public Extension getExtension() {");
		// The getter returns a copy, so callers cannot change the wrapped extension.
		writeLine(2, "return this.extension.copy();");
		addBodyFinished(1);

		parameters.forEach(this::addGetter);
		addCreateExtension();
	}

	private void addGetter(ExtensionParameter parameter) {
		writeLine(1, "public ", parameter.findReturnTypeString(), " ", parameter.findGetMethodName());
		// A repeating sub-extension is read with readExtensions and a single one with
		// readExtension, matching the list or single return type from findReturnTypeString.
		String readMethod = parameter.canBeMultiple() ? "readExtensions" : "readExtension";
		writeLine(2, "return ExtensionUtils.", readMethod, "(", parameter.getValueType(), ".class, this.extension, \"",
				parameter.getUrl(), "\")", parameter.findGetValueString(this::addImport), ";");
		addBodyFinished(1);
	}

	private void addCreateExtension() {
		// createExtension uses the same parameter list as from(), so the two signatures stay
		// identical.
		writeLine(1, "private static Extension createExtension(", findParameterList(), ") {");
		writeLine(2, "final Extension ext = new Extension(URL);");
		for (ExtensionParameter parameter : parameters) {
			if (parameter.canBeMultiple()) {
				writeLine(2, "ExtensionUtils.addMultipleExtensions(ext, \"", parameter.getUrl(), "\", ",
						parameter.findVariableName(), ");");
			} else {
				writeLine(2, "ExtensionUtils.addExtension(ext, \"", parameter.getUrl(), "\", ",
						parameter.findVariableName(), ");");
			}
		}
		writeLine(2, "return ext;");
		addBodyFinished(1);
	}
}
