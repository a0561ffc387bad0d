/*
 * Names the kinds of export and converts between each kind and its lower-case string form.
 */
package brivenia.constant;

import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum ExportType
{
	WECHSEL("wechsel"),
	ARCHIVIERUNG("archivierung"),
	TEST("test");

	ExportType(final String string) {this.string = string;}
	private final String string;

	@Override
	public String toString() {return this.string;}

	/**
	 * Built from the toString values, so fromString is case-sensitive: "Test" gives an empty
	 * Optional, while "test" gives TEST.
	 */
	private static final Map<String, ExportType> STRING_TO_ENUM =
			Stream.of(values()).collect(Collectors.toMap(Object::toString, e -> e));

	public static Optional<ExportType> fromString(final String string)
	{
		return Optional.ofNullable(STRING_TO_ENUM.get(string));
	}
}
