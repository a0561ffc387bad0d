package generator;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes one Java source file into a target folder. Subclasses write the body in the order class
 * definition, fields or enum constants, constructors, static factories, methods; the imports they
 * add meanwhile are put on top, sorted, and the closing brace at the end.
 * <p>
 * The package is the part of the target folder after its "java" folder, e.g.
 * "src/main/java/brivenia/constant" gives "brivenia.constant". A folder without a "java" folder
 * gives the default package.
 */
public abstract class JavaClassGenerator implements FhirGenerator {

	private static final Logger LOG = LoggerFactory.getLogger(JavaClassGenerator.class);
	private static final String TAB = "\t";

	private final Path pathToTargetFolder;
	private final String className;
	private final String packageName;
	private final Set<String> imports = new TreeSet<>();
	private final StringBuilder body = new StringBuilder();

	protected JavaClassGenerator(final Path pathToTargetFolder, final String className) {
		this.pathToTargetFolder = Objects.requireNonNull(pathToTargetFolder, "pathToTargetFolder may not be null");
		this.className = Objects.requireNonNull(className, "className may not be null");
		this.packageName = findPackageName(pathToTargetFolder);
	}

	private static String findPackageName(final Path pathToTargetFolder) {
		final String path = "/" + pathToTargetFolder.toString().replace('\\', '/') + "/";
		final int index = path.lastIndexOf("/java/");
		if (index == -1) {
			return "";
		}
		String packagePath = path.substring(index + "/java/".length());
		while (packagePath.endsWith("/")) {
			packagePath = packagePath.substring(0, packagePath.length() - 1);
		}
		return packagePath.replace("/", ".");
	}

	protected abstract void addClassDefinition();

	protected abstract void addFieldsOrEnums();

	protected abstract void addConstructors();

	protected abstract void addStaticFactories();

	protected abstract void addMethods();

	protected String getClassName() {
		return className;
	}

	/**
	 * Primitives, classes of java.lang and of the generated package need no import; an array
	 * imports its component type, a nested class its canonical name.
	 */
	protected void addImport(final Class<?> clazz) {
		Class<?> toImport = clazz;
		while (toImport.isArray()) {
			toImport = toImport.getComponentType();
		}
		if (toImport.isPrimitive() || toImport.getCanonicalName() == null) {
			return;
		}
		addImport(toImport.getCanonicalName());
	}

	/**
	 * @param fullName a fully qualified name such as "org.hl7.fhir.r4.model.Patient"
	 */
	protected void addImport(final String fullName) {
		final int lastDot = fullName.lastIndexOf('.');
		final String namePackage = lastDot == -1 ? "" : fullName.substring(0, lastDot);
		if (namePackage.isEmpty() || namePackage.equals("java.lang") || namePackage.equals(packageName)) {
			return;
		}
		imports.add(fullName);
	}

	protected void addImports(final Collection<Class<?>> classes) {
		classes.forEach(this::addImport);
	}

	/**
	 * Writes the parts one after another as one line, indented by the given number of tabs.
	 */
	protected void writeLine(final int numberOfTabs, final String... parts) {
		body.append(TAB.repeat(numberOfTabs));
		for (String part : parts) {
			body.append(part);
		}
		body.append("\n");
	}

	protected void addEmptyLines(final int numberOfLines) {
		body.append("\n".repeat(numberOfLines));
	}

	/**
	 * Closes a body (method, constructor, inner class) with a brace and an empty line.
	 */
	protected void addBodyFinished(final int numberOfTabs) {
		writeLine(numberOfTabs, "}");
		addEmptyLines(1);
	}

	protected void addAtOverrideLine(final int numberOfTabs) {
		writeLine(numberOfTabs, "@Override");
	}

	protected void addLogger() {
		addImport(Logger.class);
		addImport(LoggerFactory.class);
		writeLine(1, "private static final Logger LOG = LoggerFactory.getLogger(", className, ".class);");
		addEmptyLines(1);
	}

	/**
	 * Writes the class into the target folder, which is created if needed; an existing file is
	 * overwritten.
	 */
	@Override
	public void generate() {
		addClassDefinition();
		addFieldsOrEnums();
		addConstructors();
		addStaticFactories();
		addMethods();
		writeLine(0, "}");

		final Path path = pathToTargetFolder.resolve(className + ".java");
		try {
			Files.createDirectories(pathToTargetFolder);
			Files.write(path, createSource().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new RuntimeException("Cannot write " + path, e);
		}
		LOG.debug("Written {}", path);
	}

	private String createSource() {
		final StringBuilder sb = new StringBuilder();
		if (!packageName.isEmpty()) {
			sb.append("package ").append(packageName).append(";\n\n");
		}
		for (String name : imports) {
			sb.append("import ").append(name).append(";\n");
		}
		if (!imports.isEmpty()) {
			sb.append("\n");
		}
		return sb.append(body).toString();
	}
}
