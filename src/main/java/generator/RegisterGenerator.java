package generator;

import annotation.FhirUrl;

import com.google.common.collect.ImmutableMap;

import fhir.base.FhirRegister;

import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.FileUtil;

/**
 * Writes the {@link FhirRegister} of a source tree: it maps the URL of every class annotated with
 * {@link FhirUrl} (code systems, value sets, extensions, profile interfaces) to that class.
 * <p>
 * The classes are found by their source files below the package to scan and loaded from the class
 * path; a file whose class is not there (one left out of the build) is skipped with a warning. Of
 * two classes with the same URL the first by path is kept.
 */
public class RegisterGenerator extends JavaClassGenerator implements FhirGenerator {

	private static final Logger LOG = LoggerFactory.getLogger(RegisterGenerator.class);
	private static final Class<?> INTERFACE_CLASS = FhirRegister.class;

	private final Path packageToScan;

	public RegisterGenerator(Path pathToTargetFolder, String className, Path packageToScan) {
		super(pathToTargetFolder, className);
		this.packageToScan = packageToScan;
		addImport(ImmutableMap.class);
		addImport(INTERFACE_CLASS);
		addImport(HashSet.class);
		addImport(Map.class);
		addImport(Set.class);
	}

	private Map<String, Class<?>> findAnnotatedClasses() {
		Map<String, Class<?>> urlToClass = new TreeMap<>();
		FileUtil.findJavaFiles(packageToScan).stream().sorted(Comparator.comparing(Path::toString))
				.forEach(path -> {
					Class<?> clazz = findClass(path);
					FhirUrl fhirUrl = clazz != null ? clazz.getAnnotation(FhirUrl.class) : null;
					if (fhirUrl != null && urlToClass.putIfAbsent(fhirUrl.value(), clazz) != null) {
						LOG.warn("{} has the url {} of {}, left out", clazz.getName(), fhirUrl.value(),
								urlToClass.get(fhirUrl.value()).getName());
					}
				});
		return urlToClass;
	}

	/**
	 * For src/main/java/a/b/Foo.java the class a.b.Foo, loaded without initializing it.
	 */
	private Class<?> findClass(Path path) {
		String pathString = path.toString().replace('\\', '/');
		String relativePart = pathString.substring(pathString.lastIndexOf("/java/") + "/java/".length());
		String className = relativePart.substring(0, relativePart.length() - ".java".length()).replace('/', '.');
		try {
			return Class.forName(className, false, getClass().getClassLoader());
		} catch (ClassNotFoundException | LinkageError e) {
			LOG.warn("Class not found, skipped: {}", path);
			return null;
		}
	}

	@Override
	protected void addClassDefinition() {
		writeLine(0, "// ACHTUNG: generierter Code, bitte nicht editieren");
		writeLine(0, "// => siehe  ", getClass().getSimpleName());
		writeLine(0, "public class ", getClassName(), " implements ", INTERFACE_CLASS.getSimpleName(), " {");
		addEmptyLines(1);
	}

	@Override
	protected void addFieldsOrEnums() {
		writeLine(1, "private static final Map<String, Class<?>> MAP = new ImmutableMap.Builder<String, Class<?>>()");
		for (Map.Entry<String, Class<?>> entry : findAnnotatedClasses().entrySet()) {
			writeLine(2, ".put(\"", entry.getKey(), "\",");
			writeLine(3, entry.getValue().getCanonicalName(), ".class)");
		}
		writeLine(2, ".build();");
		addEmptyLines(1);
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
		addAtOverrideLine(1);
		writeLine(1, "public Class<?> getJavaClass(String url) {");
		writeLine(2, "return MAP.get(url);");
		addBodyFinished(1);
		addAtOverrideLine(1);
		writeLine(1, "public boolean contains(String url) {");
		writeLine(2, "return MAP.containsKey(url);");
		addBodyFinished(1);
		addAtOverrideLine(1);
		writeLine(1, "public Set<String> getUrls() {");
		writeLine(2, "return new HashSet<>(MAP.keySet());");
		addBodyFinished(1);
	}
}
