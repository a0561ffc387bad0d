package util;

import java.util.UUID;

/**
 * Helpers for UUID strings.
 */
public final class UUIDUtils {

	private UUIDUtils() {
	}

	/**
	 * @return true when the string is a UUID in its canonical form (8-4-4-4-12 hex digits)
	 */
	public static boolean isValidUUID(final String uuid) {
		if (uuid == null) {
			return false;
		}
		try {
			return UUID.fromString(uuid).toString().equalsIgnoreCase(uuid);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
