package brivenia;

import brivenia.exception.BriveniaNPE;

import java.util.Collection;
import java.util.Map;

/**
 * Checks of the library's arguments; a failed check throws a {@link BriveniaNPE} with the given
 * message, as {@link util.NullOrEmptyUtil} does with a NullPointerException.
 */
public final class BriveniaUtils {

	private BriveniaUtils() {
	}

	public static <T> T requireNonNull(final T obj, final String message) {
		if (obj == null) {
			throw new BriveniaNPE(message);
		}
		return obj;
	}

	/**
	 * Like {@link #requireNonNull}, and an empty String, Collection or Map fails too.
	 */
	public static <T> T requireNonNullOrEmpty(final T obj, final String message) {
		requireNonNull(obj, message);
		if (obj instanceof String && ((String) obj).isEmpty()
				|| obj instanceof Collection && ((Collection<?>) obj).isEmpty()
				|| obj instanceof Map && ((Map<?, ?>) obj).isEmpty()) {
			throw new BriveniaNPE(message);
		}
		return obj;
	}
}
