/*
 * Wraps a FHIR R4 extension holding one string value. Both from() methods lead to
 * from(StringType), which sets URL and value only when the value is non-null and not empty.
 * getValue() unwraps the stored StringType back into a String.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

public final class KbvExAwAdressbuchAnrede implements FhirExtension {

    public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuch_Anrede";

    private final Extension extension;

    private KbvExAwAdressbuchAnrede(Extension extension) {
        this.extension = extension;
    }

    /**
     * A null or empty value leaves an extension with neither url nor value.
     */
    public static KbvExAwAdressbuchAnrede from(final StringType value) {
        Extension ext = new Extension();
        if (value != null && !value.isEmpty()) {
            ext.setUrl(URL).setValue(value);
        }
        return new KbvExAwAdressbuchAnrede(ext);
    }

    /**
     * A null string becomes a StringType without a value, so it takes the empty path in
     * from(StringType).
     */
    public static KbvExAwAdressbuchAnrede from(final String string) {

        final StringType stringType = new StringType(string);
        return from(stringType);
    }

    public static KbvExAwAdressbuchAnrede read(Extension ext) {
        if (ext == null || !ext.getUrl().equals(URL)) {
            throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
        }
        return new KbvExAwAdressbuchAnrede(ext);
    }

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    public Extension getExtension() {
        return this.extension.copy();
    }

    /**
     * Expects the StringType that from(StringType) stores; it is cast and then unwrapped to a
     * String.
     */
    public String getValue() {
        return ((StringType) this.extension.getValue()).getValue();
    }
}
