/*
 * Lists the supported interface versions and maps version strings such as "1.2.0" back to their
 * constants.
 */
package brivenia.constant;

import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum BriveniaSchnittstellenversion
{
	V1_2_0("1.2.0"),
	V9_9_9("9.9.9")
	;

	private final String string;
	private BriveniaSchnittstellenversion(final String string) {this.string = string;}
	 @Override
	 public String toString() {return this.string;}

	/**
	 * Keyed by toString, so a lookup needs the exact dotted text: "1.2" finds nothing and gives an
	 * empty Optional rather than an exception.
	 */
	private static final Map<String, BriveniaSchnittstellenversion> STRING_TO_ENUM =
			Stream.of(values()).collect(Collectors.toMap(Object::toString, e -> e));

	public static Optional<BriveniaSchnittstellenversion> fromString(final String string)
	{
		return Optional.ofNullable(STRING_TO_ENUM.get(string));
	}
}
