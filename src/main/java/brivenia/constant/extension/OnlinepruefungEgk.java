/*
 * Wraps a FHIR extension under a fixed URL that is built from four named sub-extensions: two
 * codes, one optional string and a timestamp. from checks the three required arguments,
 * createExtension adds the children through ExtensionUtils, and read wraps an existing extension
 * after an exact URL check. Each getter fetches its child by the name used at creation; the code
 * and string getters unwrap the child to a String, while the timestamp getter returns the
 * DateTimeType itself.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.CodeType;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

import fhir.type.util.ExtensionUtils;

public final class OnlinepruefungEgk implements FhirExtension {
    public static final String URL = "http://fhir.de/StructureDefinition/gkv/onlinepruefung-egk";
    private final Extension extension;

    private OnlinepruefungEgk(Extension extension) {
        this.extension = extension;
    }

    /**
     * @param ergebnis Cardinality: 1..1
     * @param pruefzifferFachdienst Cardinality: 0..1
     * @param errorCode Cardinality: 1..1
     * @param timestamp Cardinality: 1..1
     */
    public static OnlinepruefungEgk from(String ergebnis, String pruefzifferFachdienst, String errorCode,
                                         DateTimeType timestamp) {
        // The three arguments with cardinality 1..1 fail fast with a NullPointerException; only
        // pruefzifferFachdienst may be null.
        Objects.requireNonNull(ergebnis);
        Objects.requireNonNull(errorCode);
        Objects.requireNonNull(timestamp);
        var ext = createExtension(ergebnis, pruefzifferFachdienst, errorCode, timestamp);
        return new OnlinepruefungEgk(ext);
    }

    public static OnlinepruefungEgk read(Extension ext) {
        if (ext != null && ext.getUrl().equals(URL)) {
            return new OnlinepruefungEgk(ext);
        }
        throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
    }

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    public Extension getExtension() {
        // Returns a copy, so callers cannot change the wrapped extension.
        return extension.copy();
    }

    /**
     * @return Cardinality: 1..1
     */
    public String getValueErgebnis() {
        return (String) ExtensionUtils.readExtension(CodeType.class, extension, "ergebnis").getValue();
    }

    /**
     * @return Cardinality: 0..1
     */
    public String getValuePruefzifferFachdienst() {
        return (String) ExtensionUtils.readExtension(StringType.class, extension, "pruefzifferFachdienst").getValue();
    }

    /**
     * @return Cardinality: 1..1
     */
    public String getValueErrorCode() {
        return (String) ExtensionUtils.readExtension(CodeType.class, extension, "errorCode").getValue();
    }

    /**
     * @return Cardinality: 1..1
     */
    public DateTimeType getValueTimestamp() {
        // Unlike the other getters this one is not unwrapped, so callers get the DateTimeType
        // object itself.
        return ExtensionUtils.readExtension(DateTimeType.class, extension, "timestamp");
    }

    private static Extension createExtension(String ergebnis, String pruefzifferFachdienst, String errorCode,
                                             DateTimeType timestamp) {
        var ext = new Extension(URL);
        ExtensionUtils.addExtension(ext, "ergebnis", new CodeType(ergebnis));
        // The optional value is wrapped even when it is null, because the StringType is built
        // before ExtensionUtils sees it.
        ExtensionUtils.addExtension(ext, "pruefzifferFachdienst", new StringType(pruefzifferFachdienst));
        ExtensionUtils.addExtension(ext, "errorCode", new CodeType(errorCode));
        ExtensionUtils.addExtension(ext, "timestamp", timestamp);
        return ext;
    }
}
