package generator.helper;

import annotation.CollectiveInterface;

import brivenia.conversion.profile.BriveniaFhirInterface;

import fhir.base.FhirInterface;

import util.FileUtil;

import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.LoggerFactory;

public final class FhirInterfacesFinder {
	
	protected final Path pathToInterfaces;

	public FhirInterfacesFinder(Path pathToInterfaces) {
		this.pathToInterfaces = pathToInterfaces;
	}

	/**
	 * A Java file whose class is not on the class path (a file left out of the build) is skipped
	 * with a warning. Keeps interfaces extending FhirInterface or BriveniaFhirInterface, except
	 * those annotated CollectiveInterface.
	 */
	public List<Class<?>> findInterfaces() {
		Collection<Path> paths = FileUtil.findJavaFiles(pathToInterfaces);
		return paths
				.stream()
				.map(this::findClass)
				.filter(Objects::nonNull)
				.filter(this::isFhirInterface)
				.filter(c -> !c.isAnnotationPresent(CollectiveInterface.class))
				.collect(Collectors.toList());
	}

	/**
	 * The same as {@link #findInterfaces()}, typed as FhirInterfaces.
	 */
	@SuppressWarnings("unchecked")
	public List<Class<? extends FhirInterface>> find() {
		return findInterfaces().stream().map(c -> (Class<? extends FhirInterface>) c).collect(Collectors.toList());
	}
	
	/**
	 * The path must contain "/java/" and end in ".java". For src/main/java/a/b/Foo.java this gives
	 * "a.b.Foo". Without "/java/", index 1 throws ArrayIndexOutOfBoundsException.
	 */
	private Class<?> findClass(Path path) {
		String pathString = path.toString();
		String relativePart = pathString.split("/java/")[1];
		String packagePath = relativePart.replaceAll("/", ".");
		String finalPath = packagePath.substring(0, packagePath.length() - 5);
		
		try {
			Class<?> clazz = Class.forName(finalPath);
			return clazz;
		} catch (ClassNotFoundException e) {
			LoggerFactory.getLogger(FhirInterfacesFinder.class).warn("Class not found, skipped: {}", path);
			return null;
		}
	}
	
	private boolean isFhirInterface(Class<?> clazz) {
		if (clazz.isInterface() && (FhirInterface.class.isAssignableFrom(clazz) ||
								    BriveniaFhirInterface.class.isAssignableFrom(clazz))) {
			return true;
		}
		return false;
	}
	
}
