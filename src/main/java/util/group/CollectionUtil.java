package util.group;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Small helpers for collections that may be null.
 */
public final class CollectionUtil {

	private CollectionUtil() {
	}

	/**
	 * @return the collection, or an empty list when it is null
	 */
	public static <T, C extends Collection<T>> Collection<T> emptyIfNull(final C collection) {
		return collection == null ? Collections.emptyList() : collection;
	}

	/**
	 * @return a new modifiable list of the elements, nulls included
	 */
	@SafeVarargs
	public static <T> List<T> listOf(final T... elements) {
		return new ArrayList<>(Arrays.asList(elements));
	}

	/**
	 * @return a new modifiable set of the elements
	 */
	@SafeVarargs
	public static <T> Set<T> setOf(final T... elements) {
		return new HashSet<>(Arrays.asList(elements));
	}

	/**
	 * @return an unmodifiable set of the elements
	 */
	@SafeVarargs
	public static <T> Set<T> unmodifiableSetOf(final T... elements) {
		return Collections.unmodifiableSet(setOf(elements));
	}
}
