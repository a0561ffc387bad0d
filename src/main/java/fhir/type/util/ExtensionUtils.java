package fhir.type.util;

import ca.uhn.fhir.model.api.TemporalPrecisionEnum;

import fhir.base.ExtensionUrl;
import fhir.base.ICodeSystem;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import org.hl7.fhir.instance.model.api.IBaseDatatype;
import org.hl7.fhir.instance.model.api.IBaseExtension;
import org.hl7.fhir.instance.model.api.IBaseHasExtensions;
import org.hl7.fhir.instance.model.api.IPrimitiveType;
import org.hl7.fhir.r4.model.BaseDateTimeType;
import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.DateType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;
import org.hl7.fhir.r4.model.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

/**
 * Util to read and write custom extensions.
 */
public class ExtensionUtils {

    static final Logger LOG = LoggerFactory.getLogger(ExtensionUtils.class);

    private ExtensionUtils() {
    }

    /**
     * Create a new {@link Extension} out of the given {@code url} and {@code
     * value}.
     *
     * @param url   must not be null
     * @param value may be empty or null
     * @return a new extension, empty if the value was empty or null
     */
    public static Extension obtainExtension(String url, IBaseDatatype value) {
        // The url is checked first, so a null url throws even when the value is empty.
        Objects.requireNonNull(url, "url may not be null");
        Extension ext = new Extension();
        // Even the url is left unset here, so the result has neither url nor value.
        if (NullOrEmptyUtil.isNullOrEmpty(value)) {
            return ext;
        }
        return ext.setUrl(url).setValue(value);
    }

    /**
     * Adds a new extension to {@code base} with the
     * given {@code url} and {@code value}.<br>
     * If value is empty or null, nothing happens.
     *
     * @param base  not null
     * @param url   not null
     * @param value nullable
     */
    public static void addExtension(IBaseHasExtensions base, String url, @Nullable IBaseDatatype value) {
        // The url is checked before the value, so a null url throws even when nothing would be
        // added.
        Objects.requireNonNull(url, "url may not be null");
        if (NullOrEmptyUtil.isNullOrEmpty(value)) {
            return;
        }
        // Always appends and never replaces an extension with the same url. Repeated calls create
        // duplicates, which readExtension then rejects.
        IBaseExtension<?, ?> ext = base.addExtension();
        ext.setUrl(url);
        ext.setValue(value);
    }

    /**
     * Adds a new extension to {@code base} with the
     * given {@code url} and {@code value}.<br>
     * If value is empty or null, nothing happens.
     *
     * @param base  not null
     * @param url   not null
     * @param value nullable
     */
    public static void addExtension(IBaseHasExtensions base, ExtensionUrl url, @Nullable IBaseDatatype value) {
        // url.getUrl() runs first, so a null ExtensionUrl fails here rather than at the message
        // check.
        addExtension(base, url.getUrl(), value);
    }

    /**
     * Adds a new extension of type {@link StringType} to {@code base} with the
     * given {@code url} and {@code value}.<br>
     * If value is empty or null, nothing happens.
     *
     * @param base   not null
     * @param url    not null
     * @param string nullable
     */
    public static void addStringExtension(IBaseHasExtensions base, String url, @Nullable String string) {
        // The wrapper is always built, even for null. Whether it is added depends only on the
        // emptiness check in addExtension.
        addExtension(base, url, new StringType(string));
    }

    /**
     * Adds a new extension of type {@link StringType} to {@code base} with the
     * given {@code url} and {@code value}.<br>
     * If value is empty or null, nothing happens
     *
     * @param base   not null
     * @param url    not null
     * @param string nullable
     */
    public static void addStringExtension(IBaseHasExtensions base, ExtensionUrl url, @Nullable String string) {
        addStringExtension(base, url.getUrl(), string);
    }

    /**
     * @param base not null
     * @param url  not null
     * @param bool nullable
     */
    public static void addBooleanExtension(IBaseHasExtensions base, String url, @Nullable Boolean bool) {
        addExtension(base, url, new BooleanType(bool));
    }

    /**
     * @param base not null
     * @param url  not null
     * @param bool nullable
     */
    public static void addBooleanExtension(IBaseHasExtensions base, ExtensionUrl url, @Nullable Boolean bool) {
        addBooleanExtension(base, url.getUrl(), bool);
    }

    /**
     * @param base not null
     * @param url  not null
     * @param date nullable
     */
    public static void addDateExtension(IBaseHasExtensions base, String url, @Nullable Date date) {
        addExtension(base, url, new DateType(date));
    }

    /**
     * @param base not null
     * @param url  not null
     * @param date nullable
     */
    public static void addDateTimeExtension(IBaseHasExtensions base, String url, @Nullable Date date) {
        addExtension(base, url, new DateTimeType(date));
    }

    /**
     * Creates a DateType with only the year-information.
     *
     * @param base not null
     * @param url  not null
     * @param date nullable
     */
    public static void addYearExtension(IBaseHasExtensions base, String url, @Nullable Date date) {
        // Only the year part of the date is written, because the precision is YEAR.
        addExtension(base, url, new DateType(date, TemporalPrecisionEnum.YEAR));
    }

    /**
     *
     * @param base  not null
     * @param url   not null
     * @param value nullable
     */
    public static void addMoneyExtension(IBaseHasExtensions base, String url, @Nullable BigDecimal value) {
        // prepareMoney returns an empty Money for null, which addExtension then skips.
        addExtension(base, url, MoneyUtils.prepareMoney(value));
    }

    /**
     * @param base   not null
     * @param url    not null
     * @param system nullable
     */
    public static void addCodingExtension(IBaseHasExtensions base, String url, @Nullable ICodeSystem system) {
        // A null code system passes null on, so nothing is added.
        addExtension(base, url, system != null ? system.toCoding() : null);
    }

    /**
     * @param base       not null
     * @param url        not null
     * @param codeSystem nullable
     */
    public static void addCodeableConceptExtension(IBaseHasExtensions base, String url,
                                                   @Nullable ICodeSystem codeSystem) {
        addExtension(base, url, codeSystem == null ? null : codeSystem.toCodeableConcept());
    }

    public static void addMultipleExtensions(IBaseHasExtensions base, String url,
                                             @Nullable Collection<? extends IBaseDatatype> collection) {
        // A null or empty collection is a no-op.
        if (NullOrEmptyUtil.isNullOrEmpty(collection)) {
            // nothing to do
        } else if (moreThanOneTypeInCollection(collection)) {
            // Types are compared by exact runtime class, so a DateType and a DateTimeType count as
            // different. The check runs before any add, so a mixed collection adds nothing.
            throw new IllegalArgumentException(
                    "There are different types in the collection, which does not make sense");
        } else {
            // Each element goes through addExtension, so empty elements are skipped one by one
            // while the rest are added in iteration order.
            for (IBaseDatatype iBaseDatatype : collection) {
                addExtension(base, url, iBaseDatatype);
            }
        }
    }

    private static boolean moreThanOneTypeInCollection(Collection<? extends IBaseDatatype> collection) {
        return collection.stream().map(d -> d.getClass()).distinct().count() > 1;
    }

    public static List<IBaseDatatype> readExtensions(IBaseHasExtensions base, String url) {
        Objects.requireNonNull(url, "url may not be null");
        if (base == null) {
            return Collections.emptyList();
        }
        // Keeps the order of base's extensions. A matching extension without a value contributes
        // null to the list.
        return base.getExtension().stream().filter(ext -> ext.getUrl().equals(url)).map(ext -> ext.getValue())
                .collect(Collectors.toList());
    }

    @Nullable
    public static IBaseDatatype readExtension(IBaseHasExtensions base, String url) {
        // Zero matches give null and more than one throws, so a url read this way must appear at
        // most once.
        List<IBaseDatatype> foundTypes = readExtensions(base, url);
        if (foundTypes.size() == 0) {
            return null;
        }
        if (foundTypes.size() > 1) {
            throw new IllegalArgumentException("There is more than one extension with the url: " + url);
        }
        return foundTypes.get(0);
    }

    /**
     * A mismatched element throws ClassCastException from cast, unlike the single-value variant,
     * which throws IllegalArgumentException. Null values pass the cast.
     */
    public static <T extends Type> List<T> readExtensions(Class<T> clazz, IBaseHasExtensions base, String url) {
        return readExtensions(base, url).stream().map(type -> {
            return clazz.cast(type);
        }).collect(Collectors.toList());
    }

    public static <T extends Type> List<T> readExtensions(Class<T> clazz, IBaseHasExtensions base, ExtensionUrl url) {
        return readExtensions(clazz, base, url.getUrl());
    }

    /**
     * Convenient method to trigger casting.
     *
     * @param clazz some class
     * @param base  may be null
     * @param url   not null
     * @return the extension cast to {@code clazz} or null if it was not found
     */
    @SuppressWarnings("javadoc")
    @Nullable
    public static <T extends IBaseDatatype> T readExtension(Class<T> clazz, IBaseHasExtensions base, String url) {
        IBaseDatatype type = readExtension(base, url);
        if (base == null || type == null) {
            return null;
        }
        // isAssignableFrom accepts subclasses, so asking for BaseDateTimeType matches both
        // DateType and DateTimeType.
        if (!clazz.isAssignableFrom(type.getClass())) {
            throw new IllegalArgumentException("Cannot cast " + type.getClass().getName() + " to " + clazz.getName());
        }
        return clazz.cast(type);
    }

    @SuppressWarnings("javadoc")
    public static <T extends Type> T readExtension(Class<T> clazz, IBaseHasExtensions base, ExtensionUrl url) {
        return readExtension(clazz, base, url.getUrl());
    }

    @Nullable
    public static String readStringExtension(IBaseHasExtensions base, String url) {
        // Null if the extension is absent, otherwise the unwrapped value, which may itself be
        // null.
        return IPrimitiveType.toValueOrNull(readExtension(StringType.class, base, url));
    }

    @Nullable
    public static Boolean readBooleanExtension(IBaseHasExtensions base, String url) {
        return IPrimitiveType.toValueOrNull(readExtension(BooleanType.class, base, url));
    }

    @Nullable
    public static String readCodeCodingExtension(IBaseHasExtensions base, String url) {
        Coding coding = readExtension(Coding.class, base, url);
        return coding == null ? null : coding.getCode();
    }

    @Nullable
    public static String readCodeCodeableConceptExtension(IBaseHasExtensions base, String url) {
        CodeableConcept cc = readExtension(CodeableConcept.class, base, url);
        return cc == null || !cc.hasCoding() ? null : cc.getCodingFirstRep().getCode();
    }

    public static Date readDateExtension(IBaseHasExtensions base, String url) {
        // Reads values written by addDateExtension, addDateTimeExtension and addYearExtension
        // alike. The precision is not returned.
        BaseDateTimeType type = readExtension(BaseDateTimeType.class, base, url);
        return type == null ? null : type.getValue();
    }
}
