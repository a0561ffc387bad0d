/*
 * Wraps a single-valued FHIR extension whose value is a code. from puts the code under the fixed
 * URL, read wraps an existing extension that has that URL, and getValue unwraps the stored code to
 * a String.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.CodeType;
import org.hl7.fhir.r4.model.Extension;

public final class Normgroesse implements FhirExtension {
    public static final String URL = "http://fhir.de/StructureDefinition/normgroesse";
    private final Extension extension;

    private Normgroesse(Extension extension) {
        this.extension = extension;
    }

    /**
     * @param value Cardinality: 0..1
     */
    public static Normgroesse from(CodeType value) {
        var ext = new Extension();
        // A null or empty code leaves both URL and value unset, so the result is a bare extension.
        if (value != null && !value.isEmpty()) {
            ext.setUrl(URL).setValue(value);
        }
        return new Normgroesse(ext);
    }

    /**
     * @param string Cardinality: 0..1
     */
    public static Normgroesse from(String string) {
        // Wraps the text in a CodeType so the CodeType overload's empty check applies to it as
        // well.
        CodeType codeType = new CodeType(string);
        return from(codeType);
    }

    public static Normgroesse read(Extension ext) {
        if (ext != null && ext.getUrl().equals(URL)) {
            return new Normgroesse(ext);
        }
        throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
    }

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    public Extension getExtension() {
        return extension.copy();
    }

    public String getValue() {
        // Casts the stored value to CodeType before reading its String.
        return (String) ((CodeType) extension.getValue()).getValue();
    }
}
