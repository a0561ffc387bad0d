/*
 * Collects StructureDefinitions into a TreeMap keyed by the constant name that a
 * ProfileEnumValueNamer gives each one, then writes that map as an enum implementing FhirProfile.
 * The constructor fills the map and registers the imports. The overriding hooks then read the map
 * to write the constants, a PROFILE_TO_ENUM lookup, the two fields, a private constructor,
 * fromProfile and the getters. Inserting in URL order decides which profile survives a name
 * collision, independent of the order of the input collection.
 */
package generator;

import fhir.base.FhirProfile;
import fhir.io.ResourcesFilesReader;

import generator.enumvaluenamer.ProfileEnumValueNamer;

import java.nio.file.Path;
import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.StructureDefinition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes the enum of all profiles: one constant per StructureDefinition, holding its URL with
 * "|version" and the resource type it constrains, sorted by constant name.
 */
public class ProfileGenerator extends JavaClassGenerator implements FhirGenerator {

	private static final Logger LOG = LoggerFactory.getLogger(ProfileGenerator.class);
	/**
	 * The generated enum implements this interface and its simple name appears in the header line,
	 * so it is imported in the constructor.
	 */
	private static final Class<?> INTERFACE_CLASS = FhirProfile.class;

	/** constant name to profile */
	private final Map<String, StructureDefinition> profiles = new TreeMap<>();

	/**
	 * Profiles whose constant names coincide keep the first by URL; the others are left out with a
	 * warning.
	 */
	public ProfileGenerator(Collection<StructureDefinition> profiles, Path pathToTargetFolder, String className,
			ProfileEnumValueNamer namer) {
		super(pathToTargetFolder, className);
		Objects.requireNonNull(namer, "namer may not be null");
		// The parameter named profiles shadows the field, so the lambda writes through
		// this.profiles. Sorting first makes the kept profile the one with the smallest URL.
		profiles.stream().sorted(Comparator.comparing(StructureDefinition::getUrl)).forEach(sd -> {
			String name = namer.getEnumName(sd);
			if (this.profiles.putIfAbsent(name, sd) != null) {
				LOG.warn("{} gives the same constant {} as {}, left out", sd.getUrl(), name,
						this.profiles.get(name).getUrl());
			}
		});
		// These imports serve the generated code: FhirProfile for the implements clause, and Map,
		// Stream and Collectors for the PROFILE_TO_ENUM field.
		addImport(INTERFACE_CLASS);
		addImport(Map.class);
		addImport(Stream.class);
		addImport(Collectors.class);
	}

	public ProfileGenerator(ResourcesFilesReader reader, Path pathToTargetFolder, String className,
			ProfileEnumValueNamer namer) {
		this(reader.findProfiles(), pathToTargetFolder, className, namer);
	}

	/**
	 * @return the URL with "|version", or the URL alone if there is no version
	 */
	private static String findProfileString(StructureDefinition sd) {
		// A URL "X" with version "1.2" gives "X|1.2". This is the key of the generated lookup, so
		// fromProfile must be called with the versioned string when a version exists.
		return sd.getVersion() == null ? sd.getUrl() : sd.getUrl() + "|" + sd.getVersion();
	}

	@Override
	protected void addClassDefinition() {
		writeLine(0, "// ACHTUNG: generierter Code, bitte nicht editieren");
		writeLine(0, "// => siehe  ", getClass().getSimpleName());
		writeLine(0, "public enum ", getClassName(), " implements ", INTERFACE_CLASS.getSimpleName(), " {");
		addEmptyLines(1);
	}

	@Override
	protected void addFieldsOrEnums() {
		for (Map.Entry<String, StructureDefinition> entry : profiles.entrySet()) {
			// Each constant is written as NAME("url|version", "Type"), where the second argument
			// is the resource type that the profile constrains.
			writeLine(1, entry.getKey(), "(\"", findProfileString(entry.getValue()), "\", \"",
					entry.getValue().getType(), "\"),");
		}
		writeLine(1, ";");
		addEmptyLines(1);
		// The lookup is built once at enum initialization from values(). Collectors.toMap is given
		// no merge function, so two constants with the same profile string make initialization
		// throw IllegalStateException.
		writeLine(1, "private static final Map<String, ", getClassName(),
				"> PROFILE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(e -> e.getProfile(), e -> e));");
		addEmptyLines(1);
		writeLine(1, "private final String profile;");
		writeLine(1, "private final String type;");
		addEmptyLines(1);
	}

	@Override
	protected void addConstructors() {
		writeLine(1, "private ", getClassName(), "(String profile, String type) {");
		writeLine(2, "this.profile = profile;");
		writeLine(2, "this.type = type;");
		addBodyFinished(1);
	}

	@Override
	protected void addStaticFactories() {
		writeLine(1, "public static ", getClassName(), " fromProfile(String profile) {");
		// This returns null for any string not in the map, including the bare URL of a profile
		// that has a version.
		writeLine(2, "return PROFILE_TO_ENUM.get(profile);");
		addBodyFinished(1);
	}

	@Override
	protected void addMethods() {
		addAtOverrideLine(1);
		writeLine(1, "public String getProfile() {");
		writeLine(2, "return profile;");
		addBodyFinished(1);
		addAtOverrideLine(1);
		writeLine(1, "public String getType() {");
		writeLine(2, "return type;");
		addBodyFinished(1);
	}
}
