/*
 * Writes small FHIR package files into a temporary folder, runs one generator family per test on
 * them, and checks substrings of the Java sources written under the folder's src/main/java or
 * src/test/java. Package files are read through ResourcesFilesReader.allXmlInFolder with one
 * shared R4 context. Generators that work from interfaces instead find them through empty source
 * files under tmp/java whose paths match class names, such as GeneratorsTest$Allergie.java for the
 * nested Allergie interface. Helper methods build minimal StructureDefinitions for a profile and
 * for extensions, so a test supplies only the differential elements it needs.
 */
package generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import annotation.FhirHierarchy;

import brivenia.BriveniaRegister;
import brivenia.constant.BriveniaProfile;
import brivenia.conversion.KbvPrAwAnlage;

import ca.uhn.fhir.context.FhirContext;

import fhir.base.FhirInterface;
import fhir.base.FhirProfile;
import fhir.base.FhirReference2;
import fhir.io.ResourcesFilesReader;

import generator.enumvaluenamer.ProfileEnumValueNamerDefault;
import generator.enumvaluenamer.codesystem.EnumValueNamer;
import generator.enumvaluenamer.codesystem.EnumValueNamerFromCodeUnlessNumeric;
import generator.structuredefinition.FillerHybridGenerator;
import generator.structuredefinition.InterfaceFromStructureDefinitionGenerator;
import generator.structuredefinition.ReaderFromStructureDefinitionGenerator;
import generator.structuredefinition.methodnaming.DefaultMethodNamer;
import generator.structuredefinition.methodnaming.MethodNamer;
import generator.test.CircularTestGenerator;
import generator.util.FhirHierarchyUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.AllergyIntolerance;
import org.hl7.fhir.r4.model.ElementDefinition;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs each generator family on small package files in a temp folder and checks the sources it
 * writes.
 */
public class GeneratorsTest {

	/**
	 * Created once and shared by all tests, since every reader uses the same context.
	 */
	private static final FhirContext CTX = FhirContext.forR4();

	/**
	 * The status and fhirVersion elements that each package file below places after its name.
	 */
	private static final String HEADER = "<status value=\"active\"/><fhirVersion value=\"4.0.1\"/>";

	@TempDir
	Path tmp;

	/** A profile interface, found by the generators through a source file named after it. */
	public interface Allergie extends FhirInterface {

		@FhirHierarchy("AllergyIntolerance.recordedDate")
		Date getFestgestelltAm();

		@FhirHierarchy("AllergyIntolerance.reaction.manifestation.text")
		List<String> getReaktionen();

		@FhirHierarchy("AllergyIntolerance.patient.reference")
		FhirReference2 getPatientRef();

		@Override
		default FhirProfile getProfile() {
			return BriveniaProfile.ALLERGIE;
		}

		@Override
		default AllergyIntolerance toFhir() {
			return new AllergyIntolerance();
		}
	}

	/**
	 * Creates the missing parent folders first and returns the path written, so tests can lay out
	 * nested package and source trees in one call.
	 */
	private Path write(String folder, String name, String content) throws IOException {
		Path path = tmp.resolve(folder).resolve(name);
		Files.createDirectories(path.getParent());
		return Files.writeString(path, content);
	}

	private String read(String folder, String name) throws IOException {
		return Files.readString(tmp.resolve(folder).resolve(name));
	}

	/**
	 * Reads every XML file in the folder, so each file written into the folder becomes one input
	 * resource.
	 */
	private ResourcesFilesReader reader(String folder) {
		return ResourcesFilesReader.allXmlInFolder(CTX, tmp.resolve(folder));
	}

	@Test
	void codeSystemsAndValueSetsBecomeEnums() throws IOException {
		// Code system with a concept "hell-rot" nested under "rot", a display containing quotes,
		// and a numeric code "1".
		write("pkg", "cs.xml", "<CodeSystem xmlns=\"http://hl7.org/fhir\"><url value=\"https://x.de/CodeSystem/Farbe\"/>"
				+ "<version value=\"1.0\"/><name value=\"KBV_CS_Farbe\"/>" + HEADER + "<content value=\"complete\"/>"
				+ "<concept><code value=\"rot\"/><display value=\"Rot\"/>"
				+ "<concept><code value=\"hell-rot\"/><display value=\"Hell &quot;Rot&quot;\"/></concept></concept>"
				+ "<concept><code value=\"1\"/><display value=\"Eins\"/></concept></CodeSystem>");
		write("pkg", "vs.xml", "<ValueSet xmlns=\"http://hl7.org/fhir\"><url value=\"https://x.de/ValueSet/Farbe\"/>"
				+ "<name value=\"KBV_VS_Farbe\"/>" + HEADER
				+ "<compose><include><system value=\"https://x.de/CodeSystem/Farbe\"/></include></compose></ValueSet>");

		// The package of a generated class is taken from the target path below src/main/java,
		// giving gen.cs here.
		new CodeSystemsGenerator(reader("pkg"), tmp.resolve("src/main/java/gen/cs")).generate();
		new ValueSetsGenerator(reader("pkg"), tmp.resolve("src/main/java/gen/vs")).generate();

		// The class name is the name with its underscores removed: KBV_CS_Farbe becomes
		// KBVCSFarbe.
		String codeSystem = read("src/main/java/gen/cs", "KBVCSFarbe.java");
		assertTrue(codeSystem.startsWith("package gen.cs;"));
		assertTrue(codeSystem.contains("@FhirUrl(\"https://x.de/CodeSystem/Farbe\")"));
		assertTrue(codeSystem.contains("public enum KBVCSFarbe implements ICodeSystem {"));
		// The nested concept is listed flat right after its parent, and the quotes in its display
		// are escaped inside the Java string literal.
		assertTrue(codeSystem.contains("\tROT(\"rot\",\"Rot\"),\n\tHELL_ROT(\"hell-rot\",\"Hell \\\"Rot\\\"\"),"));
		// A numeric code takes its display as prefix, so code "1" with display "Eins" becomes
		// EINS_1.
		assertTrue(codeSystem.contains("\tEINS_1(\"1\",\"Eins\"),"));
		assertTrue(codeSystem.contains("VERSION = \"1.0\";"));

		String valueSet = read("src/main/java/gen/vs", "KBVVSFarbe.java");
		assertTrue(valueSet.contains("@FhirUrl(\"https://x.de/ValueSet/Farbe\")"));
		// The value set only includes the whole code system, so its constants come from the
		// concepts of the code system read from the same folder, each with its system, code and
		// display.
		assertTrue(valueSet.contains("\tHELL_ROT(\"https://x.de/CodeSystem/Farbe\", \"hell-rot\", "));
		assertTrue(valueSet.contains("\tEINS_1(\"https://x.de/CodeSystem/Farbe\", \"1\", \"Eins\", null),"));
	}

	@Test
	void profilesNamingSystemsAndRegister() throws IOException {
		// The profile needs no differential elements beyond its root for the enum entry.
		write("pkg", "sd.xml", allergieProfile(""));
		// a package file may start with a comment
		write("pkg", "ns.xml", "<!-- stand-in -->\n<NamingSystem xmlns=\"http://hl7.org/fhir\"><name value=\"LANR\"/><status value=\"active\"/>"
				+ "<kind value=\"identifier\"/><date value=\"2020-01-01\"/><uniqueId><type value=\"oid\"/>"
				+ "<value value=\"1.2.276\"/></uniqueId><uniqueId><type value=\"uri\"/>"
				+ "<value value=\"http://fhir.de/NamingSystem/kbv/lanr\"/></uniqueId></NamingSystem>");
		// the register finds the classes through their source files; one is not on the class path
		write("java/brivenia/constant", "BriveniaProfile.java", "");
		// A value set class that exists on the class path, so the register is expected to map the
		// value set's canonical URL to it.
		write("java/brivenia/constant/codesystem/valueset", "KBVVSSFHIRKBVDMP.java", "");
		write("java/gen", "NotCompiled.java", "");

		Path target = tmp.resolve("src/main/java/gen");
		// All three generators write into one target folder; the register generator finds its
		// classes by walking the source tree under tmp/java.
		new ProfileGenerator(reader("pkg"), target, "Profile", new ProfileEnumValueNamerDefault()).generate();
		new NamingSystemGenerator(reader("pkg"), target, "NamingSystems").generate();
		new RegisterGenerator(target, "Register", tmp.resolve("java")).generate();

		String profile = read("src/main/java/gen", "Profile.java");
		assertTrue(profile.contains("public enum Profile implements FhirProfile {"));
		// The constant is the profile name upper-cased, with url and version joined by "|" and the
		// resource type as values.
		assertTrue(profile.contains(
				"\tKBV_PR_AW_ALLERGIE(\"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Allergie|1.2.0\", \"AllergyIntolerance\"),"));
		assertTrue(profile.contains("public static Profile fromProfile(String profile) {"));

		String namingSystems = read("src/main/java/gen", "NamingSystems.java");
		// The enum value takes the uri from the uniqueId entries; the oid plays no part.
		assertTrue(namingSystems.contains("public enum IdentifierType implements NamingSystem {\n"
				+ "\t\tLANR(\"http://fhir.de/NamingSystem/kbv/lanr\"),"), "named after the naming system's name");

		String register = read("src/main/java/gen", "Register.java");
		// The register is expected to map the value set's canonical URL to the fully qualified
		// class, spread over two lines.
		assertTrue(register.contains(".put(\"https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_KBV_DMP\",\n"
				+ "\t\t\tbrivenia.constant.codesystem.valueset.KBVVSSFHIRKBVDMP.class)"));
		assertFalse(register.contains("NotCompiled"));
		// BriveniaProfile has a source file too, yet is expected to be missing from the register.
		assertFalse(register.contains("BriveniaProfile.class"));
	}

	@Test
	void extensionsBecomeClasses() throws IOException {
		// Three extension kinds: a simple string value, a Coding bound to a value set the register
		// knows, and a complex extension with two sub-extensions.
		write("pkg", "simple.xml", extension("KBV_EX_Test_Kommentar",
				"<element id=\"Extension.value[x]\"><path value=\"Extension.value[x]\"/><type><code value=\"string\"/></type></element>"));
		write("pkg", "bound.xml", extension("KBV_EX_Test_Dmp", "<element id=\"Extension.value[x]\"><path value=\"Extension.value[x]\"/>"
				+ "<type><code value=\"Coding\"/></type><binding><strength value=\"required\"/>"
				+ "<valueSet value=\"https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_KBV_DMP\"/></binding></element>"));
		write("pkg", "complex.xml", extension("KBV_EX_Test_Zusatzinfo",
				subExtension("hinweis", "*", "string") + subExtension("grund", "1", "Coding")));

		// BriveniaRegister links value set URLs to enum classes, which decides whether a bound
		// extension gets a factory taking an enum.
		new ExtensionsGenerator(reader("pkg"), tmp.resolve("src/main/java/gen"), new BriveniaRegister()).generate();

		String simple = read("src/main/java/gen", "KbvExTestKommentar.java");
		assertTrue(simple.contains("public final class KbvExTestKommentar implements FhirExtension {"));
		// The class name is the extension name in camel case; the String factory wraps the value
		// in a StringType and delegates to the factory taking a StringType.
		assertTrue(simple.contains("public static KbvExTestKommentar from(String value) {\n\t\treturn from(new StringType(value));"));
		assertTrue(simple.contains("public String getValue() {\n\t\treturn ((StringType) extension.getValue()).getValue();"));
		// a value set that the register knows gives a factory from its enum
		String bound = read("src/main/java/gen", "KbvExTestDmp.java");
		assertTrue(bound.contains("public static KbvExTestDmp from(KBVVSSFHIRKBVDMP value) {\n\t\treturn from(value.toCoding(true, true));"));
		assertTrue(bound.contains("public Coding getValue() {\n\t\treturn (Coding) extension.getValue();"));

		String complex = read("src/main/java/gen", "KbvExTestZusatzinfo.java");
		// Parameters follow the differential order, hinweis before grund; grund has min 1 and so
		// is null-checked, and hinweis has max "*" and so becomes a List.
		assertTrue(complex.contains("public static KbvExTestZusatzinfo from(List<String> hinweis, Coding grund) {\n"
				+ "\t\tObjects.requireNonNull(grund);"), "the parameters in the order of the differential");
		// A sub-extension with max 1 is read as a single value, while the repeating one is read as
		// a list and its values unwrapped.
		assertTrue(complex.contains("return ExtensionUtils.readExtension(Coding.class, this.extension, \"grund\");"));
		assertTrue(complex.contains("return ExtensionUtils.readExtensions(StringType.class, this.extension, \"hinweis\")"
				+ ".stream().map(e -> e.getValue()).collect(Collectors.toList());"));
		assertTrue(complex.contains("ExtensionUtils.addMultipleExtensions(ext, \"hinweis\", "
				+ "hinweis.stream().map(e -> new StringType(e)).collect(Collectors.toList()));"));
	}

	@Test
	void interfaceReaderAndFillerFromStructureDefinition() throws IOException {
		// Differential: clinicalStatus.coding and its code with min 1, recordedDate with min 1,
		// and note with max 0.
		write("sd", "allergie.xml", allergieProfile("<element id=\"AllergyIntolerance.clinicalStatus.coding\">"
				+ "<path value=\"AllergyIntolerance.clinicalStatus.coding\"/><min value=\"1\"/></element>"
				+ "<element id=\"AllergyIntolerance.clinicalStatus.coding.code\">"
				+ "<path value=\"AllergyIntolerance.clinicalStatus.coding.code\"/><min value=\"1\"/></element>"
				+ "<element id=\"AllergyIntolerance.recordedDate\">"
				+ "<path value=\"AllergyIntolerance.recordedDate\"/><min value=\"1\"/></element>"
				+ "<element id=\"AllergyIntolerance.note\"><path value=\"AllergyIntolerance.note\"/><max value=\"0\"/></element>"));
		// An empty source file named after the nested interface, using "$", lets the filler
		// generator find Allergie.
		write("java/generator", "GeneratorsTest$Allergie.java", "");
		Path target = tmp.resolve("src/main/java/gen");

		// The interface generator has to run first: its getStructuredefinitions feeds both the
		// reader and the filler generator.
		InterfaceFromStructureDefinitionGenerator interfaceGenerator = new InterfaceFromStructureDefinitionGenerator(
				target, tmp.resolve("sd"), tmp.resolve("sd"), BriveniaProfile.class, new DefaultMethodNamer(),
				new BriveniaRegister());
		interfaceGenerator.generate();
		// The reader generator looks for the profile's interface in the package
		// brivenia.conversion.
		new ReaderFromStructureDefinitionGenerator(target, interfaceGenerator.getStructuredefinitions(), tmp.resolve("sd"),
				"brivenia.conversion", new DefaultMethodNamer(), new BriveniaRegister()).generate();
		// The filler maps the hand-written interface's getters onto profile elements by their
		// FhirHierarchy paths, so getFestgestelltAm fills recordedDate.
		new FillerHybridGenerator(target, interfaceGenerator.getStructuredefinitions(), tmp.resolve("java"),
				new BriveniaRegister()).generate();

		String iface = read("src/main/java/gen", "KbvPrAwAllergie.java");
		assertTrue(iface.contains("public interface KbvPrAwAllergie extends FhirInterface {"));
		// min 1 in the differential adds @RequiredFhirProperty, and the getter is named after the
		// element path.
		assertTrue(iface.contains("\t@FhirHierarchy(\"AllergyIntolerance.recordedDate\")\n\t@RequiredFhirProperty\n\tDate getRecordedDate();"));
		// The patient element is required in the base resource, so it is marked as required even
		// though the differential does not mention it.
		assertTrue(iface.contains("\t@FhirHierarchy(\"AllergyIntolerance.patient\")\n\t@RequiredFhirProperty\n\tFhirReference2 getPatient();"));
		// A repeating element with no known value set becomes a Set of plain strings.
		assertTrue(iface.contains("\tSet<String> getCategory();"));
		assertTrue(iface.contains("\tSet<DummyCodeSystem> getClinicalStatusCoding();"),
				"a coding bound to a value set that the register does not know");
		assertTrue(iface.contains("getReactionSubstance();"), "elements below a backbone element");
		assertFalse(iface.contains("getNote"), "an element with max 0 is left out");
		assertFalse(iface.contains("getMeta"), "the resource's infrastructure is left out");
		assertTrue(iface.contains("return BriveniaProfile.ALLERGIE;"));

		// the reader implements the interface of the profile that it finds in the given package
		String reader = read("src/main/java/gen", "KbvPrAwAllergieReader.java");
		// The reader extends FhirReader for the resource type and implements the generated
		// interface.
		assertTrue(reader.contains("extends FhirReader<AllergyIntolerance> implements KbvPrAwAllergie {"));
		// The constructor passes the profile constant to FhirReader and then converts at once,
		// calling one read method per element.
		assertTrue(reader.contains("super(fhirResource, BriveniaProfile.ALLERGIE);\n\t\tconvertFromFhir();"));
		assertTrue(reader.contains("\t\treadRecordedDate();\n"));
		assertTrue(reader.contains("\tprivate void readRecordedDate() {\n\t\trecordedDate = null;\n\t}"));

		String filler = read("src/main/java/gen", "KbvPrAwAllergieFiller.java");
		// The filler is typed by both the resource and the hand-written interface it reads from.
		assertTrue(filler.contains("extends FhirFiller<AllergyIntolerance, Allergie> {"));
		assertTrue(filler.contains("\tprivate void addRecordedDate() {\n\t\tDate festgestelltAm = converter.getFestgestelltAm();"));
		// Getters below a backbone element are grouped under the method for that element, so the
		// reaction.manifestation.text getter ends up in addReaction.
		assertTrue(filler.contains("\tprivate void addReaction() {\n\t\tList<String> reaktionen = converter.getReaktionen();"));
	}

	@Test
	void skeletonReaderNarrativeAndToStringFromInterfaces() throws IOException {
		// These four generators need only the interface source found under tmp/java.
		write("java/generator", "GeneratorsTest$Allergie.java", "");
		Path interfaces = tmp.resolve("java");
		Path target = tmp.resolve("src/main/java/gen");

		new SkeletonGenerator(interfaces, target).generate();
		new ReadersGenerator(interfaces, target).generate();
		// The narrative generator gets the element factory, the visitor class and the header
		// finder, each passed as a class.
		new NarrativeGenerator(target, interfaces, "Visitor", narrative.twocolumn.TwoColumnTableNarrativeElementFactory.class,
				brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor.class,
				brivenia.conversion.narrative.BriveniaHeaderFinder.class).generate();
		new FhirInterfaceToStringGenerator(target, interfaces, "ToString").generate();

		String skeleton = read("src/main/java/gen", "AllergieSkeleton.java");
		assertTrue(skeleton.contains("public class AllergieSkeleton implements Allergie {"));
		// The skeleton falls back to a random UUID when the builder gets no id.
		assertTrue(skeleton.contains("\t\tthis.id = builder.id != null ? builder.id : UUID.randomUUID().toString();"));
		// A List getter gives the builder an addTo method that takes one element.
		assertTrue(skeleton.contains("\t\tpublic Builder addToReaktionen(String reaktionen) {"));

		String reader = read("src/main/java/gen", "AllergieReader.java");
		assertTrue(reader.contains("public final class AllergieReader extends FhirReader<AllergyIntolerance> implements Allergie {"));
		assertTrue(reader.contains("super(fhirResource, BriveniaProfile.ALLERGIE);"));
		// Each read method is labelled with the FHIR path it reads from.
		assertTrue(reader.contains("\tprivate void readReaction() {\n\t\t// AllergyIntolerance.reaction.manifestation.text\n"
				+ "\t\treaktionen = null;"));
		// The id is left out of the generated fields.
		assertFalse(reader.contains("private String id;"), "the id is read by FhirReader");

		String visitor = read("src/main/java/gen", "Visitor.java");
		assertTrue(visitor.contains("\tpublic String visitAllergie(Allergie converter) {"));
		// The visitor interface passed in has no method for Allergie, so the generated method must
		// not carry @Override.
		assertFalse(visitor.contains("@Override\n\tpublic String visitAllergie"), "the visitor interface has no such method");
		// Labels come from the getter names split at capitals, for example getFestgestelltAm gives
		// "Festgestellt Am"; the factory method is chosen by return type: Date, reference or
		// collection.
		assertTrue(visitor.contains("FACTORY.fromDate(\"Festgestellt Am\", converter.getFestgestelltAm())"));
		assertTrue(visitor.contains("FACTORY.fromReference(\"Patient Ref\", converter.getPatientRef())"));
		assertTrue(visitor.contains("FACTORY.fromCollection(\"Reaktionen\", converter.getReaktionen())"));

		String toString = read("src/main/java/gen", "ToString.java");
		// Lines follow the labels in alphabetical order, not the order of declaration: the
		// inherited Id falls between Festgestellt Am and Patient Ref.
		assertTrue(toString.contains("\t\tsb.add(\"Festgestellt Am\", converter.getFestgestelltAm());\n"
				+ "\t\tsb.add(\"Id\", converter.getId());\n\t\tsb.add(\"Patient Ref\", converter.getPatientRef());"));
	}

	@Test
	void conceptMapWithAnUnmappedCode() throws IOException {
		// Code a maps to b as equal, and code c has no target at all.
		write("pkg", "cm.xml", "<ConceptMap xmlns=\"http://hl7.org/fhir\"><status value=\"active\"/><group><source value=\"http://s\"/>"
				+ "<element><code value=\"a\"/><target><code value=\"b\"/><equivalence value=\"equal\"/></target></element>"
				+ "<element><code value=\"c\"/></element></group></ConceptMap>");

		new ConceptMapGenerator(reader("pkg"), tmp.resolve("src/main/java/gen"), "Map").generate();

		String map = read("src/main/java/gen", "Map.java");
		// Keys join source system and code with "@"; the unmapped code c still gets a target, with
		// a null code.
		assertTrue(map.contains("MAP.put(\"http://s@a\", new TargetElementComponent().setCode(\"b\").setDisplay(null)"
				+ ".setEquivalence(ConceptMapEquivalence.fromCode(\"equal\")));"), map);
		assertTrue(map.contains("MAP.put(\"http://s@c\", new TargetElementComponent().setCode(null).setDisplay(null)"), map);
	}

	@Test
	void enumValueNamerNamesACodeOfSymbolsOnly() {
		// A code made only of symbols gives a name starting with an underscore, one part per
		// symbol.
		assertEquals("_60_61", new EnumValueNamerFromCodeUnlessNumeric().getEnumName("<=", null));
	}

	@Test
	void circularTestComparesArraysByContent() throws IOException {
		// KbvPrAwAnlage has a hash getter returning an array, and assertEquals on arrays compares
		// references, so the generated test has to compare contents.
		new CircularTestGenerator(List.of(KbvPrAwAnlage.class), tmp.resolve("src/test/java/gen")).generate();

		String test = read("src/test/java/gen", "KbvPrAwAnlageTest.java");
		assertTrue(test.contains("\t\tassertArrayEquals(original.getHash(), circular.getHash());"), test);
	}

	@Test
	void enumValueNamer() {
		EnumValueNamer namer = new EnumValueNamerFromCodeUnlessNumeric();
		// Worked cases: "-" with display "negativ" gives NEG, symbols in "a.b+" are spelled out as
		// DOT and PLUS_, and "2" with "Grösse" gives GROESSE_2, with the umlaut written as OE.
		assertEquals("ROT", namer.getEnumName("rot", "Rot"));
		assertEquals("EINS_1", namer.getEnumName("1", "Eins"), "numeric code with display");
		assertEquals("_1", namer.getEnumName("1", null), "numeric code without display");
		assertEquals("NEG", namer.getEnumName("-", "negativ"));
		assertEquals("A_DOT_B_PLUS_", namer.getEnumName("a.b+", null));
		assertEquals("GROESSE_2", namer.getEnumName("2", "Grösse"));
	}

	@Test
	void methodNamer() {
		// Slice names join the path in camel case with underscores dropped, "[x]" is removed, and
		// the suffix joins the path parts after the resource type, or gives the type itself for
		// the root.
		MethodNamer namer = new DefaultMethodNamer();
		assertEquals("getVersichertenIdGKVValue",
				namer.getInterfaceMethodName(element("Patient.identifier:versichertenId_GKV.value")));
		assertEquals("getValue", namer.getInterfaceMethodName(element("Observation.value[x]")));
		assertEquals("ReactionManifestationText",
				namer.getMethodNameSuffix(element("AllergyIntolerance.reaction.manifestation.text")));
		assertEquals("Patient", namer.getMethodNameSuffix(element("Patient")));
		assertEquals("IdentifierVersichertenIdGKV",
				FhirHierarchyUtils.getFhirHierarchySecond("Patient.identifier:versichertenId_GKV.value"));
		assertEquals("Value", FhirHierarchyUtils.getFhirHierarchySecond("Observation.value[x]"));
	}

	/**
	 * The namers read only the element id, so no path or type is set.
	 */
	private static ElementDefinition element(String id) {
		return (ElementDefinition) new ElementDefinition().setId(id);
	}

	/**
	 * Minimal profile constraining AllergyIntolerance: url, version 1.2.0, the shared header, and
	 * a differential starting at the root element, followed by the elements passed in.
	 */
	private static String allergieProfile(String differential) {
		return "<StructureDefinition xmlns=\"http://hl7.org/fhir\">"
				+ "<url value=\"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Allergie\"/><version value=\"1.2.0\"/>"
				+ "<name value=\"KBV_PR_AW_Allergie\"/>" + HEADER
				+ "<kind value=\"resource\"/><abstract value=\"false\"/><type value=\"AllergyIntolerance\"/>"
				+ "<baseDefinition value=\"http://hl7.org/fhir/StructureDefinition/AllergyIntolerance\"/>"
				+ "<derivation value=\"constraint\"/><differential><element id=\"AllergyIntolerance\">"
				+ "<path value=\"AllergyIntolerance\"/></element>" + differential + "</differential></StructureDefinition>";
	}

	/**
	 * The url is built from the name, and the Extension.url element fixing it closes the
	 * differential, after the value or sub-extension elements.
	 */
	private static String extension(String name, String elements) {
		String url = "https://fhir.kbv.de/StructureDefinition/" + name;
		return "<StructureDefinition xmlns=\"http://hl7.org/fhir\"><url value=\"" + url + "\"/><name value=\"" + name + "\"/>"
				+ HEADER + "<kind value=\"complex-type\"/><abstract value=\"false\"/><type value=\"Extension\"/>"
				+ "<baseDefinition value=\"http://hl7.org/fhir/StructureDefinition/Extension\"/><derivation value=\"constraint\"/>"
				+ "<differential><element id=\"Extension\"><path value=\"Extension\"/></element>" + elements
				+ "<element id=\"Extension.url\"><path value=\"Extension.url\"/><fixedUri value=\"" + url + "\"/></element>"
				+ "</differential></StructureDefinition>";
	}

	/**
	 * Three elements per slice: the slice itself with min 1 only when max is "1" and 0 otherwise,
	 * its url fixed to the slice name, and value[x] of the given type.
	 */
	private static String subExtension(String slice, String max, String type) {
		String id = "Extension.extension:" + slice;
		return "<element id=\"" + id + "\"><path value=\"Extension.extension\"/><sliceName value=\"" + slice + "\"/>"
				+ "<min value=\"" + ("1".equals(max) ? 1 : 0) + "\"/><max value=\"" + max + "\"/></element>"
				+ "<element id=\"" + id + ".url\"><path value=\"Extension.extension.url\"/><fixedUri value=\"" + slice
				+ "\"/></element><element id=\"" + id + ".value[x]\"><path value=\"Extension.extension.value[x]\"/>"
				+ "<type><code value=\"" + type + "\"/></type></element>";
	}
}
