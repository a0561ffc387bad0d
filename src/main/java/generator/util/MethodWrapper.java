package generator.util;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Set;

import util.StringUtil;

/**
 * Wraps one getter of a FHIR interface and derives from it the names and types that the
 * generators and the narrative factory need.
 */
public final class MethodWrapper {

	private final Method method;

	public MethodWrapper(Method method) {
		this.method = method;
	}

	public Method getMethod() {
		return method;
	}

	/**
	 * Takes the name from its first upper-case letter: for getPatientId that is "patientId". Names
	 * with no upper-case letter fall back to the return type's simple name.
	 */
	public String findVariableName() {
		String methodName = method.getName();
		for (int i = 0; i < methodName.length(); i++) {
			if (Character.isUpperCase(methodName.charAt(i))) {
				return StringUtil.decapitalize(methodName.substring(i));
			}
		}
		return StringUtil.decapitalize(method.getReturnType().getSimpleName());
	}

	/**
	 * List<Patient> gives "List<Patient>". Only the first type argument is kept.
	 */
	public String findTypeIncludingGeneric() {
		String type = method.getReturnType().getSimpleName();
		if (method.getGenericReturnType() instanceof ParameterizedType) {
			type = type + "<" + findGenericType().getSimpleName() + ">";
		}
		return type;
	}

	public boolean isReturnTypeCollection() {
		return Collection.class.isAssignableFrom(method.getReturnType());
	}

	/**
	 * The class of the first type argument of the return type, for List<byte[]> that is byte[].
	 * A parameterized argument gives its raw class, and a return type without a class argument
	 * gives Object.
	 */
	public Class<?> findGenericType() {
		Type type = method.getGenericReturnType();
		if (type instanceof ParameterizedType) {
			Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
			if (argument instanceof Class) {
				return (Class<?>) argument;
			}
			if (argument instanceof ParameterizedType) {
				return (Class<?>) ((ParameterizedType) argument).getRawType();
			}
		}
		return Object.class;
	}

	/**
	 * One field line such as "private String name;". Collections start empty, so that the
	 * generated addTo methods can add to them: a Set as a HashSet, any other collection as an
	 * ArrayList.
	 */
	public String generateFieldDefinition() {
		String definition = "private " + findTypeIncludingGeneric() + " " + findVariableName();
		if (Set.class.isAssignableFrom(method.getReturnType())) {
			return definition + " = new java.util.HashSet<>();";
		}
		if (isReturnTypeCollection()) {
			return definition + " = new java.util.ArrayList<>();";
		}
		return definition + ";";
	}

}
