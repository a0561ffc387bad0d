package generator.helper;

import annotation.CollectiveInterface;

import brivenia.conversion.profile.BriveniaFhirInterface;

import fhir.base.FhirInterface;

import util.FileUtil;

import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public final class FhirInterfacesFinder {
	
	protected final Path pathToInterfaces;

	public FhirInterfacesFinder(Path pathToInterfaces) {
		this.pathToInterfaces = pathToInterfaces;
	}

	/**
	 * Every Java file under the path must load as a class, or the whole search aborts. Keeps
	 * interfaces extending FhirInterface or BriveniaFhirInterface, except those annotated
	 * CollectiveInterface.
	 */
	public List<Class<?>> findInterfaces() {
		Collection<Path> paths = FileUtil.findJavaFiles(pathToInterfaces);
		return paths
				.stream()
				.map(this::findClass)
				.filter(this::isFhirInterface)
				.filter(c -> !c.isAnnotationPresent(CollectiveInterface.class))
				.collect(Collectors.toList());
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
			throw new RuntimeException("Class not found: " + path);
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
