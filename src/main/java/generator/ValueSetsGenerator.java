/*
 * For each ValueSet, an inner JavaClassGenerator writes one enum that implements ICodeSystem and
 * carries a FhirUrl annotation. The outer class holds the shared inputs: the value sets, the code
 * systems indexed by URL, the target folder and the namer. The inner generator reads these to
 * decide which codes each compose include contributes and to look up missing display texts.
 * Constant names come from the namer, which is applied to each code and display. generate() runs
 * one inner generator per value set, in the order the value sets were given.
 */
package generator;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;
import fhir.io.ResourcesFilesReader;

import generator.enumvaluenamer.codesystem.EnumValueNamer;
import generator.enumvaluenamer.codesystem.EnumValueNamerFromCodeUnlessNumeric;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeSystem;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.ValueSet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.StringUtil;

/**
 * Writes one Java enum per ValueSet into the target folder. Its constants are the codes that the
 * value set includes, each with its system: the concepts an include lists, or, for an include of
 * a whole code system, all concepts of that code system if it is among the given ones.
 */
public class ValueSetsGenerator implements FhirGenerator {

	private static final Logger LOG = LoggerFactory.getLogger(ValueSetsGenerator.class);
	private static final Class<?> INTERFACE_CLASS = ICodeSystem.class;

	private final List<ValueSet> valueSets;
	private final Map<String, CodeSystem> codeSystems = new LinkedHashMap<>();
	private final Path pathToTargetFolder;
	private final EnumValueNamer namer;

	public ValueSetsGenerator(Collection<ValueSet> valueSets, Collection<CodeSystem> codeSystems,
			Path pathToTargetFolder, EnumValueNamer namer) {
		// The value sets are copied into a new list, so later changes to the caller's collection
		// do not change what is generated.
		this.valueSets = new ArrayList<>(Objects.requireNonNull(valueSets, "valueSets may not be null"));
		// Of several code systems with the same URL, only the first is kept. The map is later
		// queried with the system URL of each include.
		codeSystems.forEach(cs -> this.codeSystems.putIfAbsent(cs.getUrl(), cs));
		this.pathToTargetFolder = Objects.requireNonNull(pathToTargetFolder, "pathToTargetFolder may not be null");
		this.namer = Objects.requireNonNull(namer, "namer may not be null");
	}

	public ValueSetsGenerator(ResourcesFilesReader reader, Path pathToTargetFolder) {
		this(reader.find(ValueSet.class), reader.find(CodeSystem.class), pathToTargetFolder,
				new EnumValueNamerFromCodeUnlessNumeric());
	}

	/**
	 * One code of the value set.
	 */
	private static final class Concept {
		/**
		 * display and version may be null; quote writes a null field as the literal null.
		 */
		private final String system;
		private final String code;
		private final String display;
		private final String version;

		private Concept(String system, String code, String display, String version) {
			this.system = system;
			this.code = code;
			this.display = display;
			this.version = version;
		}
	}

	/**
	 * This is an inner class, not a static one, because it reads the outer pathToTargetFolder,
	 * codeSystems and namer.
	 */
	private class SingleValueSetGenerator extends JavaClassGenerator {

		private final ValueSet valueSet;

		SingleValueSetGenerator(ValueSet valueSet) {
			// The class name is computed from the parameter, since the valueSet field is not yet
			// assigned at this point.
			super(pathToTargetFolder, findClassName(valueSet));
			this.valueSet = valueSet;
			addImport(FhirUrl.class);
			addImport(INTERFACE_CLASS);
			addImport(Map.class);
			addImport(Stream.class);
			addImport(Collectors.class);
			addImport(CodeableConcept.class);
		}

		@Override
		protected void addClassDefinition() {
			writeLine(0, "// ACHTUNG: generierter Code, bitte nicht editieren");
			writeLine(0, "// => siehe  ", ValueSetsGenerator.class.getSimpleName());
			// The URL annotation lets RegisterGenerator map this value set's URL to the generated
			// enum, where SingleSimpleExtensionGenerator can look it up.
			writeLine(0, "@", FhirUrl.class.getSimpleName(), "(\"", valueSet.getUrl(), "\")");
			writeLine(0, "public enum ", getClassName(), " implements ", INTERFACE_CLASS.getSimpleName(), " {");
			addEmptyLines(1);
		}

		@Override
		protected void addFieldsOrEnums() {
			for (Map.Entry<String, Concept> entry : findConcepts().entrySet()) {
				Concept concept = entry.getValue();
				// A concept with system S, code "01" and no display or version becomes NAME("S",
				// "01", null, null).
				writeLine(1, entry.getKey(), "(", quote(concept.system), ", ", quote(concept.code), ", ",
						quote(concept.display), ", ", quote(concept.version), "),");
			}
			writeLine(1, ";");
			addEmptyLines(1);
			writeLine(1, "private static final String URL = \"", valueSet.getUrl(), "\";");
			writeLine(1, "private final String system;");
			writeLine(1, "private final String code;");
			writeLine(1, "private final String display;");
			writeLine(1, "private final String version;");
			// The merge function keeps the earlier constant when two constants share a code, for
			// example the same code from two systems, so fromCode returns the first.
			writeLine(1, "private static final Map<String, ", getClassName(),
					"> CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));");
			addEmptyLines(1);
		}

		/**
		 * Concepts whose constant names coincide keep the first; the others are left out with a
		 * warning.
		 */
		private Map<String, Concept> findConcepts() {
			// LinkedHashMap keeps include order and, within each include, concept order; this
			// becomes the order of the enum constants.
			Map<String, Concept> concepts = new LinkedHashMap<>();
			for (ValueSet.ConceptSetComponent include : valueSet.getCompose().getInclude()) {
				for (Concept concept : findConcepts(include)) {
					String name = namer.getEnumName(concept.code, concept.display);
					if (concepts.putIfAbsent(name, concept) != null) {
						LOG.warn("{}: code {} gives the constant {} twice, left out", valueSet.getUrl(), concept.code,
								name);
					}
				}
			}
			return concepts;
		}

		private List<Concept> findConcepts(ValueSet.ConceptSetComponent include) {
			String system = include.getSystem();
			String version = include.getVersion();
			List<Concept> concepts = new ArrayList<>();
			// An explicit concept list wins. Without one, the whole code system is taken if it is
			// known. Otherwise the include adds nothing.
			if (!include.getConcept().isEmpty()) {
				for (ValueSet.ConceptReferenceComponent crc : include.getConcept()) {
					// A display missing in the value set is looked up in the code system; it stays
					// null if the system or code is not found.
					String display = crc.getDisplay() != null ? crc.getDisplay() : findDisplay(system, crc.getCode());
					concepts.add(new Concept(system, crc.getCode(), display, version));
				}
			} else if (codeSystems.containsKey(system)) {
				// The version is that of the include, not the version of the code system.
				addAll(codeSystems.get(system).getConcept(), system, version, concepts);
			} else if (system != null) {
				LOG.warn("{}: code system {} not found, its codes are left out", valueSet.getUrl(), system);
			}
			return concepts;
		}

		private void addAll(List<CodeSystem.ConceptDefinitionComponent> cdcs, String system, String version,
				List<Concept> concepts) {
			for (CodeSystem.ConceptDefinitionComponent cdc : cdcs) {
				concepts.add(new Concept(system, cdc.getCode(), cdc.getDisplay(), version));
				// The walk is depth-first: a parent is added before its child concepts, so the
				// children follow the parent in the enum.
				addAll(cdc.getConcept(), system, version, concepts);
			}
		}

		private String findDisplay(String system, String code) {
			CodeSystem codeSystem = codeSystems.get(system);
			if (codeSystem == null) {
				return null;
			}
			return findDisplay(codeSystem.getConcept(), code);
		}

		/**
		 * The search is depth-first over nested concepts, and the first concept whose code matches
		 * supplies the display, even if that display is null.
		 */
		private String findDisplay(List<CodeSystem.ConceptDefinitionComponent> cdcs, String code) {
			for (CodeSystem.ConceptDefinitionComponent cdc : cdcs) {
				if (cdc.getCode().equals(code)) {
					return cdc.getDisplay();
				}
				String display = findDisplay(cdc.getConcept(), code);
				if (display != null) {
					return display;
				}
			}
			return null;
		}

		/**
		 * A string literal with escaped double quotes, or null.
		 */
		private String quote(String string) {
			// He said "hi" becomes "He said \"hi\"", with the surrounding quotes added.
			return string == null ? "null" : "\"" + string.replace("\"", "\\\"") + "\"";
		}

		@Override
		protected void addConstructors() {
			writeLine(1, "private ", getClassName(), "(String system, String code, String display, String version) {");
			writeLine(2, "this.system = system;");
			writeLine(2, "this.code = code;");
			writeLine(2, "this.display = display;");
			writeLine(2, "this.version = version;");
			addBodyFinished(1);
		}

		@Override
		protected void addStaticFactories() {
			writeLine(1, "public static ", getClassName(), " fromCode(String code) {");
			writeLine(2, "return CODE_TO_ENUM.get(code);");
			addBodyFinished(1);
			writeLine(1, "public static ", getClassName(), " fromCodeableConcept(CodeableConcept cc) {");
			// Only the code of the first coding is used; its system is not compared.
			writeLine(2, "return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());");
			addBodyFinished(1);
		}

		@Override
		protected void addMethods() {
			// One getter is written per field, with the name capitalized, for example getSystem
			// for system.
			for (String field : new String[] { "system", "code", "display", "version" }) {
				addAtOverrideLine(1);
				writeLine(1, "public String get", StringUtil.capitalize(field), "() {");
				writeLine(2, "return ", field, ";");
				addBodyFinished(1);
			}
			addAtOverrideLine(1);
			writeLine(1, "public String toString() {");
			// toString returns the display, which is null for a concept whose display was not
			// found.
			writeLine(2, "return display;");
			addBodyFinished(1);
			writeLine(1, "public String getUrl() {");
			writeLine(2, "return URL;");
			addBodyFinished(1);
		}
	}

	/**
	 * The value set's name without the characters that a Java name may not hold, e.g.
	 * "KBV_VS_SFHIR_KBV_DMP" gives KBVVSSFHIRKBVDMP.
	 */
	private String findClassName(ValueSet valueSet) {
		return StringUtil.capitalize(valueSet.getName().replaceAll("[^A-Za-z0-9]", ""));
	}

	@Override
	public void generate() {
		// Each value set gets a fresh inner generator, so no generated state carries over from one
		// enum to the next.
		for (ValueSet valueSet : valueSets) {
			new SingleValueSetGenerator(valueSet).generate();
			LOG.info("Created ValueSet for {}", valueSet.getUrl());
		}
	}
}
