package fhir.type.wrapper;

import brivenia.exception.BriveniaException;

import ca.uhn.fhir.model.api.TemporalPrecisionEnum;

import fhir.base.ExtensionUrl;
import fhir.base.ICodeSystem;
import fhir.type.util.MoneyUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Base64BinaryType;
import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.CodeType;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.DateType;
import org.hl7.fhir.r4.model.DomainResource;
import org.hl7.fhir.r4.model.Element;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.IntegerType;
import org.hl7.fhir.r4.model.Quantity;
import org.hl7.fhir.r4.model.StringType;
import org.hl7.fhir.r4.model.Type;

import util.NullOrEmptyUtil;
import util.stringbuilder.TabStringBuilder;

/**
 * Funktion zur Erzeugung und Verarbeitung von Extensions.
 */
public class ExtensionWrapper {
    private final Extension extension;

    private ExtensionWrapper(Extension extension) {
        if (extension == null) {
            this.extension = new Extension();
        }
        else {
            this.extension = extension;
        }
    }

    public static ExtensionWrapper of(Extension extension) {
        return new ExtensionWrapper(extension);
    }

    /**
     * Bearbeitet eine mitgegebene Liste an Extensions und wählt derer mit der angegebenen url aus.
     * Gefundene Extensions werden gekapselt zurückgegeben. Werden keine Extensions mit der angegebenen Url gefunden,
     * wird eine leere Extension (ohne Inhalte) gekapselt zurückgegeben.
     */
    public static ExtensionWrapper find(List<Extension> extensions, String url) {
        // The list must not be null, and every extension in it must carry a URL, since getUrl() is
        // dereferenced. The first match wins and is wrapped without copying.
        for (Extension ext: extensions) {
            if (ext.getUrl().equals(url)) {
                return new ExtensionWrapper(ext);
            }
        }
        return new ExtensionWrapper(new Extension());
    }

    /**
     * Wählt aus einer Liste von Extensions die erste aus und gibt sie gekapselt zurück. Besteht die Liste nicht aus Elementen,
     * wird ein leeres Element zurückgegeben.
     */
    public static ExtensionWrapper findFirst(List<Extension> extensions) {
        // Takes the first entry whatever its URL. An empty list gives an empty extension.
        if (extensions.size() > 0) {
            return new ExtensionWrapper(extensions.get(0));
        } else {
            return new ExtensionWrapper(new Extension());
        }
    }

    /**
     * Erstellt eine Extension mit einem Wert und Wertetyp aus dem Wrapper, unter der mitgegebenen Url.
     */
    public static ExtensionWrapper from(String url, Type type) {
        // A null or empty URL is rejected. A null type is accepted and gives an extension with
        // only a URL, which getExtension and addTo treat as empty.
        if (NullOrEmptyUtil.isNullOrEmpty(url)) {
            throw new BriveniaException("Extension is required to have an url");
        }
        Extension ext = new Extension(url).setValue(type);
        return new ExtensionWrapper(ext);
    }

    /**
     * Erstellt eine Extension mit einem Wert und Wertetyp aus dem Wrapper, unter der mitgegebenen Url.
     */
    public static ExtensionWrapper from(ExtensionUrl url, Type type) {
        return from(url.getUrl(), type);
    }

    /**
     * Erstellt eine Extensiom mit Subextensions aus dem Wrapper, unter der mitgegebenen Url.
     */
    public static ExtensionWrapper from(ExtensionUrl url, List<ExtensionWrapper> extensions) {
        // The list must not be null. Sub-wrappers go through getExtension, so one without value or
        // children contributes a blank Extension without URL.
        if (url == null) {
            throw new BriveniaException("Extension is required to have an url");
        }
        Extension ext = new Extension(url.getUrl());
        ext.setExtension(extensions.stream().map(ExtensionWrapper::getExtension).collect(Collectors.toList()));
        return new ExtensionWrapper(ext);
    }

    /**
     * Liest eine Extension mit der mitgegebenen Url aus einer Element-Liste. Wird eine Extension gefunden,
     * wird diese (in einem Wrapper) zurückgegeben. Wenn keine Extension gefunden wird, wird eine leere Extension (in einem Wrapper)
     * zurückgegeben.
     */
    public static ExtensionWrapper readFrom(Element element, String url) {
        // When no extension matches, HAPI returns null and the constructor turns it into an empty
        // extension.
        Extension ext = element.getExtensionByUrl(url);
        return new ExtensionWrapper(ext);
    }

    /**
     * Liest eine Extension mit der mitgegebenen Url aus einer Element-Liste. Wird eine Extension gefunden,
     * wird diese (in einem Wrapper) zurückgegeben. Wenn keine Extension gefunden wird, wird eine leere Extension (in einem Wrapper)
     * zurückgegeben.
     */
    public static ExtensionWrapper readFrom(Element element, ExtensionUrl url) {
        return readFrom(element, url.getUrl());
    }

    /**
     * Liest eine Extension mit der mitgegebenen Url aus einer {@link DomainResource}. Wird eine Extension gefunden,
     * wird diese (in einem Wrapper) zurückgegeben. Wenn keine Extension gefunden wird, wird eine leere Extension (in einem Wrapper)
     * zurückgegeben.
     */
    public static ExtensionWrapper readFrom(DomainResource res, String url) {
        Extension ext = res.getExtensionByUrl(url);
        return new ExtensionWrapper(ext);
    }

    /**
     * Liest eine Extension mit der mitgegebenen Url aus einer {@link DomainResource}. Wird eine Extension gefunden,
     * wird diese (in einem Wrapper) zurückgegeben. Wenn keine Extension gefunden wird, wird eine leere Extension (in einem Wrapper)
     * zurückgegeben.
     */
    public static ExtensionWrapper readFrom(DomainResource res, ExtensionUrl url) {
        return readFrom(res, url.getUrl());
    }

    public static ExtensionWrapper forString(String url, String string) {
        return from(url, new StringType(string));
    }

    public static ExtensionWrapper forString(ExtensionUrl url, String string) {
        return forString(url.getUrl(), string);
    }

    public static ExtensionWrapper forBoolean(String url, Boolean bool) {
        return from(url, new BooleanType(bool));
    }

    public static ExtensionWrapper forBoolean(ExtensionUrl url, Boolean bool) {
        return forBoolean(url.getUrl(), bool);
    }

    public static ExtensionWrapper forInteger(String url, Integer integer) {
        // Unlike the other factories, a null Integer throws NullPointerException on unboxing.
        return from(url, new IntegerType(integer.intValue()));
    }
    public static ExtensionWrapper forInteger(ExtensionUrl url, Integer integer) {
        return forInteger(url.getUrl(), integer);
    }

    public static ExtensionWrapper forCode(String url, String code) {
        return from(url, new CodeType(code));
    }

    public static ExtensionWrapper forCode(ExtensionUrl url, String code) {
        return forCode(url.getUrl(), code);
    }

    public static ExtensionWrapper forCoding(String url, ICodeSystem sc) {
        // A null code system yields an empty extension without URL, which addTo skips. The URL is
        // not checked in that case.
        if (sc == null) {
            return new ExtensionWrapper(new Extension());
        }
        else {
            return from(url, sc.toCoding());
        }
    }

    public static ExtensionWrapper forCoding(ExtensionUrl url, ICodeSystem sc) {
        if (sc == null) {
            return new ExtensionWrapper(new Extension());
        }
        else {
            return from(url.getUrl(), sc.toCoding());
        }
    }

    public static ExtensionWrapper forCoding(ExtensionUrl url, ICodeSystem sc, boolean includeDisplay) {
        if (sc == null) {
            return new ExtensionWrapper(new Extension());
        }
        else {
            return from(url.getUrl(), sc.toCoding(includeDisplay));
        }
    }

    public static ExtensionWrapper forCodeableConcept(String url, ICodeSystem sc) {
        if (sc == null) {
            return new ExtensionWrapper(new Extension());
        }
        else {
            return from(url, sc.toCodeableConcept());
        }
    }

    public static ExtensionWrapper forCodeableConcept(ExtensionUrl url, ICodeSystem sc) {
        if (sc == null) {
            return new ExtensionWrapper(new Extension());
        }
        else {
            return from(url.getUrl(), sc.toCodeableConcept());
        }
    }

    public static ExtensionWrapper forDate(String url, Date date) {
        return from(url, new DateType(date));
    }

    /**
     * Erstellt eine Datums-Extension aus einer long-Zahl und einer Url.
     */
    public static ExtensionWrapper forDate(String url, Long date) {
        // The number is epoch milliseconds, e.g. 0 gives 1970-01-01T00:00:00Z. Null passes through
        // as a null date.
        Date date2 = (date != null) ? new Date(date) : null;
        return ExtensionWrapper.forDate(url, date2);
    }

    public static ExtensionWrapper forDate(ExtensionUrl url, Date date) {
        return forDate(url.getUrl(), date);
    }

    public static ExtensionWrapper forDateTime(String url, Date date) {
        return from(url, new DateTimeType(date));
    }

    /**
     * Erstellt einen Zeitstempel aus einer long-Zahl und einer Url.
     */
    public static ExtensionWrapper forDateTime(String url, Long date) {
        // DateTimeType keeps the time of day, while forDate stores only the day.
        Date date2 = (date != null) ? new Date(date) : null;
        return ExtensionWrapper.from(url, new DateTimeType(date2));
    }

    public static ExtensionWrapper forDateTime(String url, Date date, TemporalPrecisionEnum precision) {
        return from(url, new DateTimeType(date, precision));
    }

    public static ExtensionWrapper forDateTime(ExtensionUrl url, Date date){
        return forDateTime(url.getUrl(), date);
    }

    public static ExtensionWrapper forDateTime(ExtensionUrl url, Date date, TemporalPrecisionEnum precision){
        return forDateTime(url.getUrl(), date, precision);
    }

    public static ExtensionWrapper forMoney(String url, BigDecimal inEuro){
        return ExtensionWrapper.from(url, MoneyUtils.prepareMoney(inEuro));
    }

    public static ExtensionWrapper forMoney(ExtensionUrl url, BigDecimal inEuro){
        return ExtensionWrapper.forMoney(url.getUrl(), inEuro);
    }

    public static ExtensionWrapper forQuantity(String url, BigDecimal value, String unit, String code){
        final Quantity quantity = QuantityWrapper.of(value, unit, code).getQuantity();
        return ExtensionWrapper.from(url, quantity);
    }

    public static ExtensionWrapper forBase64(String url, byte[] bytes) {
        return from(url, new Base64BinaryType(bytes));
    }

    public static ExtensionWrapper forBase64(ExtensionUrl url, byte[] bytes) {
        return forBase64(url.getUrl(), bytes);
    }

    /**
     * Gibt das Inhaltsobjekt der Klasse zurück.
     * @return Die konfigurierte Extension-Instanz bzw. leere Instanz falls keine Werte darin enthalten sind (!value && !hasExtension())
     */
    public Extension getExtension() {
        // Without value and without children the URL is dropped too and a fresh blank Extension is
        // returned. Otherwise the result is a deep copy.
        if (this.extension.getValue() == null && !this.extension.hasExtension()) {
            return new Extension();
        }

        return this.extension.copy();
    }

    public String getUrl() {
        return this.extension.getUrl();
    }

    public Type getValue() {
        // Returns a copy of the value, or null when none is set.
        Type type = this.extension.getValue();
        return (type == null) ? null : type.copy();
    }

    public TypeWrapper getTypeWrapper() {
        return TypeWrapper.fromExtension(this.extension);
    }

    /**
     * Fügt eine Subextension der Inhaltsextension hinzu.
     */
    public ExtensionWrapper addExtension(ExtensionWrapper extensionWrapper) {
        // A null argument is ignored. The sub-extension is attached only if it has a non-empty value
        // or children, and it is linked as the same instance, not copied.
        if (extensionWrapper != null) {
            extensionWrapper.addTo(this.extension);
        }

        return this;
    }

    /**
     * Fügt die Extension in einem Element hinzu.
     */
    public ExtensionWrapper addTo(Element element) {
        // The wrapped instance itself is added, so later changes through this wrapper show in the
        // element, and calling this twice adds it twice.
        if ((this.getValue() != null && !this.getValue().isEmpty()) || this.extension.hasExtension()) {
            element.addExtension(this.extension);
        }

        return this;
    }

    /**
     * Fügt die Extension in einer {@link DomainResource} hinzu.
     */
    public ExtensionWrapper addTo(DomainResource res) {
        // Same rule as for elements: only extensions with a non-empty value or children are added,
        // as the same instance.
        if ((this.getValue() != null && !this.getValue().isEmpty()) || this.extension.hasExtension()) {
            res.addExtension(this.extension);
        }

        return this;
    }

    @Override
    public String toString() {
        TabStringBuilder sb = new TabStringBuilder("Extension");

        sb.add("url", this.getUrl()).add("value", this.getValue());

        // Sub-extensions are rendered recursively after URL and value.
        for(Extension ext : this.extension.getExtension()) {
            ExtensionWrapper ew = ExtensionWrapper.of(ext);
            sb.addWithoutBezeichnung(ew);
        }

        return sb.toString();
    }
}
