/*
 * Wraps a single-valued FHIR extension that carries a string under a fixed URL. from builds it
 * from either a StringType or a plain String, read wraps an existing extension that has that URL,
 * and getValue unwraps the stored StringType.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

public final class VersionVsdm implements FhirExtension {
    public static final String URL = "http://fhir.de/StructureDefinition/gkv/version-vsdm";
    private final Extension extension;

    private VersionVsdm(Extension extension) {
        this.extension = extension;
    }

    /**
     * @param value Cardinality: 0..1
     */
    public static VersionVsdm from(StringType value) {
        var ext = new Extension();
        // A null or empty StringType sets neither URL nor value, which leaves a bare extension.
        if (value != null && !value.isEmpty()) {
            ext.setUrl(URL).setValue(value);
        }
        return new VersionVsdm(ext);
    }

    /**
     * @param string Cardinality: 0..1
     */
    public static VersionVsdm from(String string) {
        // Delegates so that the String form goes through the same empty check as the StringType
        // form.
        StringType stringType = new StringType(string);
        return from(stringType);
    }

    public static VersionVsdm read(Extension ext) {
        if (ext != null && ext.getUrl().equals(URL)) {
            return new VersionVsdm(ext);
        }
        throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
    }

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    public Extension getExtension() {
        // The copy keeps the wrapped extension safe from changes made by callers.
        return extension.copy();
    }

    public String getValue() {
        return (String) ((StringType) extension.getValue()).getValue();
    }
}
