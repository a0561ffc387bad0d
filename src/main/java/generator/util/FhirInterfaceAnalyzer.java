package generator.util;

import annotation.FhirHierarchy;

import fhir.base.FhirInterface;

import generator.helper.FhirInterfaceGeneratorHelper;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Collects the getters of a {@link FhirInterface} that an implementation must provide, that is
 * every method that is neither default nor static, and derives from them what the code
 * generators need.
 */
public final class FhirInterfaceAnalyzer {

	private final Class<? extends FhirInterface> interfaceClass;
	private final List<Method> methods;

	public FhirInterfaceAnalyzer(Class<? extends FhirInterface> interfaceClass) {
		this.interfaceClass = Objects.requireNonNull(interfaceClass, "interfaceClass may not be null");
		this.methods = new FhirInterfaceGeneratorHelper(interfaceClass,
				FhirInterfaceGeneratorHelper.MethodTypes.EXCLUDING_STATIC_AND_DEFAULT).getMethods();
	}

	public Class<? extends FhirInterface> getInterfaceClass() {
		return interfaceClass;
	}

	public String getInterfaceSimpleName() {
		return interfaceClass.getSimpleName();
	}

	/**
	 * @return the getters in the order that reflection gives them
	 */
	public List<Method> getMethods() {
		return List.copyOf(methods);
	}

	public List<MethodWrapper> getMethodWrappers() {
		return methods.stream().map(MethodWrapper::new).collect(Collectors.toList());
	}

	/**
	 * @return the getters sorted by their names
	 */
	public List<MethodWrapper> getMethodWrappersAlphabeticOrdering() {
		return methods.stream().sorted(Comparator.comparing(Method::getName)).map(MethodWrapper::new)
				.collect(Collectors.toList());
	}

	/**
	 * The classes that the getters return, with the element class of a generic return type such
	 * as List&lt;Date&gt;, so that generated code can import them.
	 */
	public Set<Class<?>> getReturnTypes() {
		Set<Class<?>> returnTypes = new HashSet<>();
		for (Method method : methods) {
			returnTypes.add(method.getReturnType());
			MethodWrapper methodWrapper = new MethodWrapper(method);
			if (methodWrapper.findGenericType() != Object.class) {
				returnTypes.add(methodWrapper.findGenericType());
			}
		}
		return returnTypes;
	}

	/**
	 * The getters annotated with {@link FhirHierarchy}, grouped by the element directly below the
	 * resource that they fill (see {@link FhirHierarchyUtils#getFhirHierarchySecond(String)}).
	 */
	public Map<String, Set<MethodWrapper>> getMethodsAssignment() {
		Map<String, Set<MethodWrapper>> assignment = new LinkedHashMap<>();
		for (Method method : methods) {
			FhirHierarchy fhirHierarchy = method.getAnnotation(FhirHierarchy.class);
			if (fhirHierarchy != null) {
				String second = FhirHierarchyUtils.getFhirHierarchySecond(fhirHierarchy.value());
				assignment.computeIfAbsent(second, k -> new LinkedHashSet<>()).add(new MethodWrapper(method));
			}
		}
		return assignment;
	}

	/**
	 * The source of a toString method that lists every getter as "name: value,\n", indented for a
	 * top-level class.
	 */
	public String generateToStringMethod() {
		StringBuilder sb = new StringBuilder();
		sb.append("\t@Override\n");
		sb.append("\tpublic String toString() {\n");
		sb.append("\t\tStringBuilder sb = new StringBuilder();\n");
		for (MethodWrapper methodWrapper : getMethodWrappers()) {
			sb.append("\t\tsb.append(\"").append(methodWrapper.findVariableName()).append(": \").append(")
					.append(methodWrapper.getMethod().getName()).append("()).append(\",\\n\");\n");
		}
		sb.append("\t\treturn sb.toString();\n");
		sb.append("\t}\n");
		return sb.toString();
	}
}
