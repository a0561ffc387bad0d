package brivenia.conversion;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Base;

import fhir.base.FhirInterface;

/**
 * Compares every getter of a profile interface on the caller's data and on what from() read back;
 * a nested profile (such as the software of a report) is compared getter by getter too.
 */
final class RoundTripAssert {

	private RoundTripAssert() {
	}

	@SuppressWarnings("unchecked")
	static <T> void assertSameValues(final Class<T> profile, final T expected, final T actual) throws Exception {
		for (final Method m : profile.getMethods()) {
			if (m.getParameterCount() == 0 && m.getName().startsWith("get") && !Modifier.isStatic(m.getModifiers())) {
				final Object e = m.invoke(expected);
				final Object a = m.invoke(actual);
				if (e instanceof FhirInterface && m.getReturnType().isInterface()) {
					assertSameValues((Class<Object>) m.getReturnType(), e, a);
				} else {
					assertTrue(same(e, a), profile.getSimpleName() + "." + m.getName() + ": " + e + " <> " + a);
				}
			}
		}
	}

	private static boolean same(final Object e, final Object a) {
		if (e instanceof Base && a instanceof Base) {
			return ((Base) e).equalsDeep((Base) a);
		}
		if (e instanceof List && a instanceof List && ((List<?>) e).size() == ((List<?>) a).size()) {
			final Iterator<?> ia = ((List<?>) a).iterator();
			return ((List<?>) e).stream().allMatch(x -> same(x, ia.next()));
		}
		if (e instanceof byte[] && a instanceof byte[]) {
			return java.util.Arrays.equals((byte[]) e, (byte[]) a);
		}
		return Objects.equals(e, a);
	}
}
