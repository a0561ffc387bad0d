/*
 * Assembles the multi-line text the filters return from toString(): a header line ending in a
 * colon, then one indented "label: value" line per value worth showing. Null values, values with
 * empty text and empty collections are skipped, and if nothing was added, toString() returns an
 * empty string instead of the bare header. Static helpers trim whitespace and join strings across
 * lines.
 */
package brivenia.config.export.filter;

import java.util.Collection;
import java.util.Date;

import javax.annotation.Nullable;

public class FilterStringBuilder {
    private final StringBuilder sb = new StringBuilder();
    private static final String NEW_LINE = System.getProperty("line.separator");
    private static final String TAB = "    ";
    /**
     * Length right after the header, which lets toString() detect that no line was added.
     */
    private final int headerLength;
    public FilterStringBuilder(String header) {
        sb.append(header).append(":").append(NEW_LINE);
        headerLength = sb.length();
    }
    public FilterStringBuilder add(String bezeichnung, String value) {
        if (isNullOrEmpty(bezeichnung) || isNullOrEmpty(value)) {
            return this;
        }
        sb.append(TAB).append(bezeichnung).append(": ").append(value).append(NEW_LINE);
        return this;
    }
    /**
     * Collections land in this overload and print through their toString(); a set holding "123"
     * and "456" gives "LANRs: [123, 456]", with element order set by the collection.
     */
    public FilterStringBuilder add(String bezeichnung, Object value) {
        if (sanityCheckValue(value)) {
            return add(bezeichnung, String.valueOf(value));
        }
        return this;
    }
    /**
     * bool must not be null, because the ternary unboxes it; the Date overload likewise needs a
     * non-null date.
     */
    public FilterStringBuilder add(String bezeichnung, Boolean bool) {
        return add(bezeichnung, bool ? "Ja" : "Nein");
    }
    public FilterStringBuilder add(String bezeichnung, Date date) {
        return add(bezeichnung, date.toString());
    }
    /**
     * Indents every line of the value's text by one TAB, which nests another builder's output one
     * level deeper.
     */
    public FilterStringBuilder add(Object value) {
        if (value == null || isNullOrEmpty(value.toString())) {
            return this;
        }
        var lines = value.toString().split(NEW_LINE);
        for (var line : lines) {
            sb.append(TAB).append(line).append(NEW_LINE);
        }
        return this;
    }
    private boolean sanityCheckValue(Object value) {
        if (value == null) {
            return false;
        }
        if (isNullOrEmpty(value.toString())) {
            return false;
        }
        if (Collection.class.isAssignableFrom(value.getClass())) {
            @SuppressWarnings("rawtypes")
            Collection collection = (Collection) value;
            if (collection.isEmpty()) {
                return false;
            }
        }
        return true;
    }
    @Override
    public String toString() {
        var finalString = sb.toString();
        // Drops one line separator when the text ends in a blank line, as happens when an added
        // value itself ends in a line separator.
        if (finalString.endsWith(NEW_LINE + NEW_LINE)) {
            finalString = finalString.substring(0, finalString.length() - NEW_LINE.length());
        }
        if (sb.length() == headerLength) {
            return "";
        }
        return finalString;
    }
    @Nullable
    public static String removeTrailingWhitspaces(String string) {
        if (!isNullOrEmpty(string)) {
            return string.replaceAll("\\s+$", "");
        }
        return null;
    }
    @Nullable
    public static String removeStartingWhitspaces(String string) {
        if (!isNullOrEmpty(string)) {
            return string.replaceAll("^\\s+", "");
        }
        return null;
    }
    @Nullable
    public static String removeStartingAndTrailingWhitspaces(String string) {
        // Trailing whitespace is removed first, so an all-whitespace string such as "   " becomes
        // "" and then null, because the second step treats empty input as absent.
        if (!isNullOrEmpty(string)) {
            return removeStartingWhitspaces(removeTrailingWhitspaces(string));
        }
        return null;
    }
    @Nullable
    public static String addStringInNewLine(String before, String toAdd) {
        if (before != null && toAdd != null) {
            var sb = new StringBuilder(before);
            sb.append(NEW_LINE).append(toAdd);
            return sb.toString();
        } else {
            return null;
        }
    }
    private static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }
}
