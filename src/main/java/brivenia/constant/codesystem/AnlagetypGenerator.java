/*
 * Generates the Java source of the Anlagetyp enum from two FHIR R4 CodeSystem XML files. main
 * drives one shared StringBuilder through a fixed order: header, one constant per concept of each
 * code system, fields and accessors, and finally generateFile, which appends the closing brace and
 * writes the text. Calling the steps in another order, or twice on one instance, yields Java that
 * does not compile. All paths are relative, so it must run with the project root as the working
 * directory.
 */
package brivenia.constant.codesystem;

import ca.uhn.fhir.context.FhirContext;

import fhir.io.ResourceFileReader;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.hl7.fhir.r4.model.CodeSystem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AnlagetypGenerator
{
	private static final Logger LOG = LoggerFactory.getLogger(AnlagetypGenerator.class);

	private static final Path PATH_TO_PROJECT = Paths.get("src");
	private static final Path PATH_TO_KBV_CS_AW_ANLAGETYP = Paths.get("src/main/resources/awsstdependencies/KBV-Terminologie/KBV_CS_AW_Anlagetyp.xml");
	private static final Path PATH_TO_KBV_CS_VOS_DOCUMENTTYPE = Paths.get("src/main/resources/awsstdependencies/KBVCSVoSDocumentType.xml");

	private static final String PACKAGE_PATH = "brivenia.constant.codesystem";
	private static final String CLASS_NAME = "Anlagetyp";

	private static final FhirContext FHIR_CONTEXT = FhirContext.forR4();

	/**
	 * Accumulates the whole generated file; each generate step only appends, and nothing resets
	 * it.
	 */
	private final StringBuilder sb = new StringBuilder();

	private void generateHeader()
	{
		sb.append("package ").append(PACKAGE_PATH).append(";\n\n");

		sb.append("import fhir.base.ICodeSystem;\n\n");
		sb.append("import java.util.Map;\n");
		sb.append("import java.util.stream.Stream;\n");
		sb.append("import java.util.stream.Collectors;\n\n");

		sb.append("// ACHTUNG: generierter Code, bitte nicht editieren\n");
		sb.append("// => siehe ").append(" AnlageTypGenerator() \n");
		
		sb.append("// https://simplifier.net/pvs-archivierungs-undwechselschnittstelle/kbvvsawanlagetyp\n");
		sb.append("public enum ").append(CLASS_NAME).append(" implements ICodeSystem {\n\n");
	}

	private void generateEnums()
	{
		// Concepts of the first file become constants before those of the second, and each concept
		// keeps its own source's system URL, so codes from both sources live in one enum.
		final CodeSystem cs1 = new ResourceFileReader(PATH_TO_KBV_CS_AW_ANLAGETYP, FHIR_CONTEXT.newXmlParser()).readParseAndCast(CodeSystem.class);
		final CodeSystem cs2 = new ResourceFileReader(PATH_TO_KBV_CS_VOS_DOCUMENTTYPE, FHIR_CONTEXT.newXmlParser()).readParseAndCast(CodeSystem.class);

		for (final CodeSystem.ConceptDefinitionComponent cdc : cs1.getConcept())
			addEnum(cdc, "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Anlagetyp");

		for (final CodeSystem.ConceptDefinitionComponent cdc : cs2.getConcept())
			addEnum(cdc, "https://fhir.kbv.de/CodeSystem/KBV_CS_VoS_DocumentType");

		// Every constant line ends in a comma; this semicolon closes the constant list, which Java
		// accepts after a trailing comma.
		sb.append("\t;\n\n");
	}

	/**
	 * Emits one constant line such as NAME("system", "code", "display", null), with the raw code
	 * and display copied into string literals unescaped; the version argument is always null.
	 */
	private void addEnum(final CodeSystem.ConceptDefinitionComponent cdc, final String system)
	{
		sb.append("\t")
		.append(formatToEnumString(cdc.getCode()))
		.append("(")
		.append("\"")
		.append(system)
		.append("\", ")
		.append("\"")
		.append(cdc.getCode())
		.append("\", ")
		.append("\"")
		.append(cdc.getDisplay())
		.append("\", ")
		.append("null),\n");
	}

	private void generateConstructorAndMethods()
	{
		sb.append("\t").append("private final String system;\n");
		sb.append("\t").append("private final String code;\n\n");

		sb.append("\t").append("private final String display;\n");
		sb.append("\t").append("private final String version;\n\n");

		// fromCode in the generated enum looks up the raw code, not the constant name, and returns
		// null for unknown codes.
		sb.append("\t").append("private static final Map<String, ").append(CLASS_NAME).append("> CODE_TO_ENUM = ")
				.append("Stream.of(values()).collect(Collectors.toMap(e -> e.getCode(), e -> e));\n\n");

		sb.append("\t").append("private ").append(CLASS_NAME)
				.append("(final String system, final String code, final String display, final String version)\n")
				.append("\t{this.system = system; this.code = code; this.display = display; this.version = version;}")
				.append("\n\n");

		sb.append("\t@Override\n");
		sb.append("\t").append("public String getSystem() {return system;}").append("\n");
		sb.append("\t@Override\n");
		sb.append("\t").append("public String getCode() {return code;}").append("\n");
		sb.append("\t@Override\n");
		sb.append("\t").append("public String getDisplay() {return display;}").append("\n");
		sb.append("\t@Override\n");
		sb.append("\t").append("public String getVersion() {return version;}").append("\n");
		sb.append("\t@Override\n");
		sb.append("\t").append("public String toString() {return display;}").append("\n");
		sb.append("\t").append("public static ").append(CLASS_NAME).append(" fromCode(String string) {")
				.append("return CODE_TO_ENUM.get(string);}\n\n");
	}

	private void generateFile(final Path path) throws Exception
	{
		// Fails early unless both src and its package folder exist; the folder is never created
		// here.
		if (!Files.exists(path)) throw new Exception("Source existiert nicht?!?");
		final Path pathTmp = path.resolve("main/java/" + PACKAGE_PATH.replace(".", "/"));
		if (!Files.exists(pathTmp)) throw new Exception("Ordner " + pathTmp + " existiert nicht");

		final Path filePath = pathTmp.resolve(CLASS_NAME + ".java");

		// newOutputStream with no options creates the file or truncates an existing
		// Anlagetyp.java.
		final OutputStream outputStream = Files.newOutputStream(filePath);

		// The enum's closing brace is appended only here, so the buffer is complete only after
		// this call.
		final byte[] strToBytes = sb.append("}").toString().getBytes(StandardCharsets.UTF_8);
		outputStream.write(strToBytes);
		outputStream.close();
	}

	/**
	 * The returned name keeps only letters, digits and underscores from the code and upper-cases
	 * them, e.g. "ab-1" becomes "AB1"; a code starting with a digit gives a name Java rejects.
	 */
	private String formatToEnumString(final String string)
	{
		String formatted = string.replaceAll("([A-Z])", "_$1");
		formatted = string.replaceAll("[^A-Za-z0-9_]", "");
		return formatted.toUpperCase();
	}

	public static void main(final String[] args)
	{
		final AnlagetypGenerator dg = new AnlagetypGenerator();
		dg.generateHeader();
		dg.generateEnums();
		dg.generateConstructorAndMethods();

		try
		{
			dg.generateFile(PATH_TO_PROJECT);
			LOG.info("Finished writing file");
		}
		catch (final Exception e)
		{
			LOG.error("Writing file did not work");
			e.printStackTrace();
		}
	}
}
