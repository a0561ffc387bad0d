package brivenia.stringbuilder;

import java.time.Instant;
import java.util.Collection;
import java.util.Date;
import java.util.Objects;

import util.mapper.BooleanStringMapper;
import util.mapper.TimeUtil;

/**
 * Helper to join non-empty values into a {@link String}, separated by a delimiter.
 */
public final class DelimiterStringBuilder {

    /**
     * Every accepted value is followed by the delimiter, and toString strips the last one. Example
     * with ", ": add("a"), add(null), add("b") gives "a, b, " here and "a, b" as the result.
     */
    private final StringBuilder sb = new StringBuilder();
    private final String delimiter;

    public DelimiterStringBuilder(final String delimiter) {
        // An empty delimiter is allowed; stripping then removes nothing.
        this.delimiter = Objects.requireNonNull(delimiter, "delimiter may not be null");
    }

    public DelimiterStringBuilder add(final String toAdd) {
        // Null or empty values are skipped entirely, so no doubled delimiters appear.
        if (!isNullOrEmpty(toAdd)) {
            sb.append(toAdd).append(delimiter);
        }
        return this;
    }

    public DelimiterStringBuilder add(final Boolean toAdd) {
        if (toAdd != null) {
            return add(BooleanStringMapper.mapBooleanToJaNein(toAdd));
        }
        return this;
    }

    /**
     * Encode the {@link Date} to a {@link String} using {@link TimeUtil#encodeDateDefault}.
     *
     * @param date to encode
     * @return this
     */
    public DelimiterStringBuilder add(final Date date) {
        if (date != null) {
            return add(TimeUtil.encodeDateDefault(date));
        }
        return this;
    }

    public DelimiterStringBuilder add(final Instant instant) {
        if (instant != null) {
            return add(TimeUtil.mapInstantToDate(instant));
        }
        return this;
    }

    public DelimiterStringBuilder add(final Collection<?> collection) {
        if (collection != null && !collection.isEmpty()) {
            return add(collection.toString());
        }
        return this;
    }

    public DelimiterStringBuilder add(final Object value) {
        // toString is computed once and reused for both the check and the append.
        final String stringValue = value == null ? null : value.toString();
        if (value != null && !isNullOrEmpty(stringValue)) {
            return add(stringValue);
        }
        return this;
    }

    /**
     * @return {@code true} if nothing has been added to this {@link DelimiterStringBuilder}
     */
    public boolean isEmpty() {
        // Nothing is written until a value is accepted, so here an empty sb means no entries.
        return sb.toString().isEmpty();
    }

    /**
     * @return the String or {@code ""} if the {@link DelimiterStringBuilder} is empty
     */
    @Override
    public String toString() {
        if (isEmpty()) {
            return "";
        }
        final String string = toStringWithoutLastDelimiter();
        return string;
    }

    private String toStringWithoutLastDelimiter() {
        // This relies on sb ending in exactly one delimiter, which every add guarantees. sb is not
        // changed here, so repeated calls give the same text.
        return sb.substring(0, sb.length() - delimiter.length());
    }

    private boolean isNullOrEmpty(final String string) {
        return string == null || string.isEmpty() || string.equals("");
    }
}
