package generator;

import fhir.io.ResourcesFilesReader;

import java.nio.file.Path;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import org.hl7.fhir.r4.model.NamingSystem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes one class with the URIs of the NamingSystems: the interface NamingSystem and two enums of
 * it, CodeSystemType for naming systems of kind codesystem and IdentifierType for the others.
 * Each constant is named after the naming system's name, e.g. "HZV_SELEKTIV" for
 * "https://fhir.kbv.de/NamingSystem/KBV_NS_AW_HZV_Selektiv"; one without a name after the URI's part
 * behind "NamingSystem/" (else behind its last "/"). Naming systems without a URI are left out.
 */
public class NamingSystemGenerator extends JavaClassGenerator implements FhirGenerator {

	private static final Logger LOG = LoggerFactory.getLogger(NamingSystemGenerator.class);
	private static final String INTERFACE_NAME = "NamingSystem";

	private final Map<String, String> codeSystemTypes = new TreeMap<>();
	private final Map<String, String> identifierTypes = new TreeMap<>();

	public NamingSystemGenerator(Collection<NamingSystem> namingSystems, Path pathToTargetFolder, String className) {
		super(pathToTargetFolder, className);
		for (NamingSystem namingSystem : namingSystems) {
			String uri = findUri(namingSystem);
			if (uri == null) {
				LOG.info("No uri in naming system {}, left out", namingSystem.getName());
				continue;
			}
			Map<String, String> target = namingSystem.getKind() == NamingSystem.NamingSystemType.CODESYSTEM
					? codeSystemTypes
					: identifierTypes;
			String name = findName(namingSystem.hasName() ? namingSystem.getName() : uri);
			if (target.putIfAbsent(name, uri) != null) {
				LOG.warn("{} gives the same constant {} as {}, left out", uri, name, target.get(name));
			}
		}
	}

	public NamingSystemGenerator(ResourcesFilesReader reader, Path pathToTargetFolder, String className) {
		this(reader.find(NamingSystem.class), pathToTargetFolder, className);
	}

	/**
	 * The preferred URI, else the first one.
	 */
	private String findUri(NamingSystem namingSystem) {
		String uri = null;
		for (NamingSystem.NamingSystemUniqueIdComponent uniqueId : namingSystem.getUniqueId()) {
			if (uniqueId.getType() == NamingSystem.NamingSystemIdentifierType.URI) {
				if (uniqueId.getPreferred()) {
					return uniqueId.getValue();
				}
				if (uri == null) {
					uri = uniqueId.getValue();
				}
			}
		}
		return uri;
	}

	private String findName(String uri) {
		int index = uri.indexOf("NamingSystem/");
		String part = index != -1 ? uri.substring(index + "NamingSystem/".length())
				: uri.substring(uri.lastIndexOf('/') + 1);
		String name = part.replaceAll("[^A-Za-z0-9_]", "").toUpperCase();
		// a constant must not start with a digit
		return name.isEmpty() || Character.isDigit(name.charAt(0)) ? "_" + name : name;
	}

	@Override
	protected void addClassDefinition() {
		writeLine(0, "// ACHTUNG: generierter Code, bitte nicht editieren");
		writeLine(0, "// => siehe  ", getClass().getSimpleName());
		writeLine(0, "public class ", getClassName(), " {");
		addEmptyLines(1);
		writeLine(1, "public interface ", INTERFACE_NAME, " {");
		writeLine(2, "public String getUniqueId();");
		addBodyFinished(1);
	}

	@Override
	protected void addFieldsOrEnums() {
		addEnum("CodeSystemType", codeSystemTypes);
		addEnum("IdentifierType", identifierTypes);
	}

	private void addEnum(String enumName, Map<String, String> constants) {
		writeLine(1, "public enum ", enumName, " implements ", INTERFACE_NAME, " {");
		for (Map.Entry<String, String> entry : constants.entrySet()) {
			writeLine(2, entry.getKey(), "(\"", entry.getValue(), "\"),");
		}
		writeLine(2, ";");
		addEmptyLines(1);
		writeLine(2, "private final String uniqueId;");
		addEmptyLines(1);
		writeLine(2, "private ", enumName, "(final String uniqueId) {");
		writeLine(3, "this.uniqueId = uniqueId;");
		addBodyFinished(2);
		addAtOverrideLine(2);
		writeLine(2, "public String getUniqueId() {");
		writeLine(3, "return this.uniqueId;");
		writeLine(2, "}");
		addBodyFinished(1);
	}

	@Override
	protected void addConstructors() {
		// the default constructor
	}

	@Override
	protected void addStaticFactories() {
		// none
	}

	@Override
	protected void addMethods() {
		// none
	}
}
