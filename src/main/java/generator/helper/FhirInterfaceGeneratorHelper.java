/*
 * Reads an interface by reflection and produces the text a code generator needs: field
 * declarations, variable and display names, and import lines for return types. The constructor
 * picks the method set once, either the methods annotated FhirHierarchy or the public methods that
 * are neither static nor default, and every later call works on that fixed list.
 * getReturnTypeImports merges fully qualified names from plain, array and generic return types,
 * while generateField combines findTypeIncludingGeneric with findVariableName.
 */
package generator.helper;

import annotation.FhirHierarchy;

import brivenia.annotation.NarrativeName;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import util.StringUtil;

public final class FhirInterfaceGeneratorHelper {

	private final Class<?> interfaceClass;
	private final List<Method> methods;
	
	public enum MethodTypes {
		WITH_FHIR_HIERARCHY_NOTATION, EXCLUDING_STATIC_AND_DEFAULT
	}
	
	/**
	 * Compares method names only, so overloads sharing a name count as equal.
	 */
	public static Comparator<? super Method> ALPHABETIC_ORDERER = (m1, m2) -> m1.getName().compareTo(m2.getName());

	public FhirInterfaceGeneratorHelper(Class<?> interfaceClass, MethodTypes methodTypes) {
		this.interfaceClass = interfaceClass;
		this.methods = loadMethods(methodTypes);
	}

	private List<Method> loadMethods(MethodTypes methodTypes) {
		// A null methodTypes makes this switch throw a NullPointerException; neither enum constant
		// reaches the default branch.
		switch (methodTypes) {
		case WITH_FHIR_HIERARCHY_NOTATION:
			return findMethodsWithFhirHierarchyAnnotation();
		case EXCLUDING_STATIC_AND_DEFAULT:
			return findMethodsExcludingStaticAndDefaultOnes();
		default:
			throw new RuntimeException("Something went wrong here");
		}
	}

	private List<Method> findMethodsWithFhirHierarchyAnnotation() {
		// Class.getMethods also returns public methods inherited from super interfaces, so
		// annotated methods declared there are included.
		List<Method> methods = Stream.of(interfaceClass.getMethods())
				.filter(m -> m.isAnnotationPresent(FhirHierarchy.class))
				.collect(Collectors.toList());
		return methods;
	}

	private List<Method> findMethodsExcludingStaticAndDefaultOnes() {
		List<Method> methods = Stream.of(interfaceClass.getMethods())
				.filter(m -> (!m.isDefault() && !Modifier.isStatic(m.getModifiers())))
				.collect(Collectors.toList());
		return methods;
	}

	public Class<?> getInterfaceClass() {
		return interfaceClass;
	}

	public String getInterfaceName() {
		return interfaceClass.getName();
	}

	public String getInterfaceSimpleName() {
		return interfaceClass.getSimpleName();
	}

	public List<Method> getMethods() {
		// A copy is returned, so callers cannot change the list that this helper reads from.
		return new ArrayList<>(methods);
	}

	public String findVariableName(Method method) {
		String methodName = method.getName();

		// Keeps the name from its first upper case letter on, so getPatientId passes PatientId to
		// StringUtil.decapitalize; a name with no upper case letter falls back to the return
		// type's simple name.
		for (int i = 0; i < methodName.length(); i++) {
			if (Character.isUpperCase(methodName.charAt(i))) {
				return StringUtil.decapitalize(methodName.substring(i));
			}
		}
		return StringUtil.decapitalize(method.getReturnType().getSimpleName());
	}

	public String findPrintName(Method method) {
		NarrativeName narrativeName = method.getAnnotation(NarrativeName.class);
		if (narrativeName != null) {
			return narrativeName.value();
		}
		String provisional = findVariableName(method);
		// Splits before each upper case letter, so patientId becomes patient and Id, joined as
		// patient Id before StringUtil.capitalize.
		String[] parts = provisional.split("(?=\\p{Upper})");

		return StringUtil.capitalize(String.join(" ", parts));
	}
	
	public String generateField(Method method) {
		StringBuilder sb = new StringBuilder();
		sb
			.append("\tprivate ")
			.append(findTypeIncludingGeneric(method))
			.append(" ")
			.append(findVariableName(method))
			.append(";\n");
		return sb.toString();
	}
	

	public String getReturnTypeImports() {
		StringBuilder sb = new StringBuilder();

		Set<String> returnTypes = addImportsForNonPrimitiveAndNonArrayReturnTypes();
		Set<String> genericReturnTypes = addImportsParameterizedReturnTypes();
		Set<String> arrayTypes = addImportsArrayReturnTypes();

		// Merging into one set means a type found by more than one search yields a single import
		// line; the order of the lines follows the set and is not fixed.
		returnTypes.addAll(genericReturnTypes);
		returnTypes.addAll(arrayTypes);

		returnTypes
				.stream()
				.forEach(name -> sb.append("import " + name.replace("$", ".") + ";\n"));
		return sb.toString();
	}

	private Set<String> addImportsForNonPrimitiveAndNonArrayReturnTypes() {
		// Primitives and arrays are left to the array search, and java.lang types are skipped
		// because they need no import.
		Set<String> returnTypes = methods.stream()
				.filter(method -> !method.getReturnType().isPrimitive())
				.filter(method -> !method.getReturnType().isArray())
				.map(method -> method.getReturnType().getName())
				.filter(name -> !name.startsWith("java.lang."))
				.collect(Collectors.toSet());
		return returnTypes;
	}

	private Set<String> addImportsArrayReturnTypes() {
		Set<String> arrayTypes = methods.stream()
				.map(method -> method.getReturnType())
				.filter(returnType -> returnType.isArray())
				.map(returnType -> returnType.getComponentType())
				.filter(componentType -> !componentType.isPrimitive())
				.map(componentType -> componentType.getName())
				.collect(Collectors.toSet());
		return arrayTypes;
	}

	private Set<String> addImportsParameterizedReturnTypes() {
		Set<String> genericReturnTypes = methods.stream()
				.filter(method -> (method.getGenericReturnType() instanceof ParameterizedType)).map(
						method -> ((ParameterizedType) method.getGenericReturnType()))
				.map(pType -> ((Class<?>) pType.getActualTypeArguments()[0])).map(clazz -> clazz.getName())
				.collect(Collectors.toSet());
		return genericReturnTypes;
	}

	public String findTypeIncludingGeneric(Method method) {
		String fieldTypeString = method.getReturnType().getSimpleName();
		// For a generic return type the first type argument is appended, so a List of Coding
		// yields the text List<Coding>; other types give the simple name alone.
		if (method.getGenericReturnType() instanceof ParameterizedType) {
			ParameterizedType type = (ParameterizedType) method.getGenericReturnType();
			Class<?> clazz = (Class<?>) type.getActualTypeArguments()[0];
			fieldTypeString = fieldTypeString + "<" + clazz.getSimpleName() + ">";
		}
		return fieldTypeString;
	}
}
