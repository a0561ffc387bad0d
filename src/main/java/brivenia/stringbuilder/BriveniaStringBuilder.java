package brivenia.stringbuilder;

import java.time.Instant;
import java.util.Collection;
import java.util.Date;
import java.util.Objects;

import util.StringUtil;
import util.mapper.BooleanStringMapper;
import util.mapper.TimeUtil;

/**
 * Helper to generate the {@link BriveniaFhirInterface} {@link Object#toString} for every Profile.
 */
public final class BriveniaStringBuilder {

    private static final String NEW_LINE = StringUtil.getNewLineSeparator();
    private static final String TAB = "    ";
    private static final String KEY_VALUE_SEPARATOR = ": ";

    /**
     * This holds the header and the entries; the closing brace is appended only in toString.
     */
    private final StringBuilder sb = new StringBuilder();
    private final int numberOfTabs;
    /**
     * sb always holds the header, so whether anything was added must be tracked here rather than
     * read from sb.
     */
    private boolean oneOrMoreAdded = false;

    /**
     * numberOfTabs is the nesting depth: header and brace get that many tabs, entries one more.
     * Example with 1, header "Person" and add("Name", "X"): "    Person{", "        Name: X", "
     * }".
     */
    public BriveniaStringBuilder(final String header, final int numberOfTabs) {
        Objects.requireNonNull(header, "header may not be null");
        this.numberOfTabs = numberOfTabs;
        addTabs();
        sb.append(header).append("{");
        // do not add the next entry in a new line, so that we need to call this first before it can
        // be checked if the sb is empty
    }

    public BriveniaStringBuilder(final String header) {
        this(header, 0);
    }

    public BriveniaStringBuilder add(final String bezeichnung, final String value) {
        // If the key or the value is null or empty, the entry is dropped, so absent fields leave
        // no line.
        if (!isNullOrEmpty(bezeichnung) && !isNullOrEmpty(value)) {
            sb.append(NEW_LINE);
            addTabs();
            sb.append(TAB).append(bezeichnung).append(KEY_VALUE_SEPARATOR).append(value);
            oneOrMoreAdded = true;
        }
        return this;
    }

    /**
     * A null Boolean adds nothing; otherwise the value is written through mapBooleanToJaNein.
     */
    public BriveniaStringBuilder add(final String bezeichnung, final Boolean bool) {
        if (bool != null) {
            return add(bezeichnung, BooleanStringMapper.mapBooleanToJaNein(bool));
        }
        return this;
    }

    /**
     * Encode the {@link Date} to a {@link String} using {@link TimeUtil#encodeDateDefault}.
     *
     * @param bezeichnung leading {@link String}
     * @param date to encode
     * @return this
     */
    public BriveniaStringBuilder add(final String bezeichnung, final Date date) {
        if (date != null) {
            return add(bezeichnung, TimeUtil.encodeDateDefault(date));
        }
        return this;
    }

    public BriveniaStringBuilder add(final String bezeichnung, final Instant instant) {
        if (instant != null) {
            return add(bezeichnung, TimeUtil.mapInstantToDate(instant));
        }
        return this;
    }

    /**
     * An empty collection is skipped like null; otherwise it is written as its toString, for
     * example "[a, b]".
     */
    public BriveniaStringBuilder add(final String bezeichnung, final Collection<?> collection) {
        if (collection != null && !collection.isEmpty()) {
            return add(bezeichnung, collection.toString());
        }
        return this;
    }

    public BriveniaStringBuilder add(final String bezeichnung, final Object value) {
        if (value != null && !isNullOrEmpty(value.toString())) {
            return add(bezeichnung, value.toString());
        }
        return this;
    }

    /**
     * Adds the given value to this {@link BriveniaStringBuilder} without a proper bezeichnung.
     *
     * @param value to add
     * @return this
     */
    public BriveniaStringBuilder addWithoutBezeichnung(final Object value) {
        // A nested builder without entries returns "", so it is skipped here and leaves no empty
        // block.
        if (value != null && !isNullOrEmpty(value.toString())) {
            String tmp = value.toString();
            // indent every line of the value by an additional tab
            tmp = tmp.replaceAll(NEW_LINE, NEW_LINE + TAB);
            sb.append(NEW_LINE + TAB + tmp);
            oneOrMoreAdded = true;
        }
        return this;
    }

    /**
     * @return {@code true} if nothing has been added to this {@link BriveniaStringBuilder}
     */
    public boolean isEmpty() {
        return !oneOrMoreAdded;
    }

    /**
     * @return the String or {@code ""} if the {@link BriveniaStringBuilder} is empty
     */
    @Override
    public String toString() {
        // An object without entries renders as "", not as "Header{}".
        if (!oneOrMoreAdded) {
            return "";
        }
        final int length = sb.length();
        sb.append(NEW_LINE);
        addTabs();
        sb.append("}").append(NEW_LINE);
        final String result = sb.toString();
        sb.setLength(length);
        return result;
    }

    private void addTabs() {
        for (int i = 0; i < numberOfTabs; i++) {
            sb.append(TAB);
        }
    }

    private boolean isNullOrEmpty(final String string) {
        return string == null || string.isEmpty() || string.equals("");
    }
}
