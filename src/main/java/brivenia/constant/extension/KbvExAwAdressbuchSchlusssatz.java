/*
 * Wraps a FHIR R4 extension that holds a single string. from(String) wraps its argument and calls
 * from(StringType), which sets URL and value only for a non-null, non-empty value. read() wraps an
 * existing extension after its url check.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

public final class KbvExAwAdressbuchSchlusssatz implements FhirExtension {

    public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuch_Schlusssatz";

    private final Extension extension;

    private KbvExAwAdressbuchSchlusssatz(Extension extension) {
        this.extension = extension;
    }

    /**
     * For a null or empty value the returned extension has no url and no value set.
     */
    public static KbvExAwAdressbuchSchlusssatz from(final StringType value) {
        Extension ext = new Extension();
        if (value != null && !value.isEmpty()) {
            ext.setUrl(URL).setValue(value);
        }
        return new KbvExAwAdressbuchSchlusssatz(ext);
    }

    /**
     * A null argument gives a StringType without a value, so from(StringType) takes the empty
     * path.
     */
    public static KbvExAwAdressbuchSchlusssatz from(final String string) {

        final StringType stringType = new StringType(string);
        return from(stringType);
    }

    public static KbvExAwAdressbuchSchlusssatz read(Extension ext) {
        if (ext == null || !ext.getUrl().equals(URL)) {
            throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
        }
        return new KbvExAwAdressbuchSchlusssatz(ext);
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
     * Casts the stored value to StringType, as from(StringType) sets it, and returns the wrapped
     * String.
     */
    public String getValue() {
        return ((StringType) this.extension.getValue()).getValue();
    }
}
