/*
 * Wraps a single-valued FHIR extension under a fixed URL whose value is a Coding from the
 * KBV_VS_SFHIR_KBV_VERSICHERTENSTATUS value set. from accepts either a Coding directly or a
 * KBVVSSFHIRKBVVERSICHERTENSTATUS value that is converted with toCoding. read wraps an existing
 * extension whose URL matches, and getValue casts the stored value back to a Coding.
 */
package brivenia.constant.extension;

import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVVERSICHERTENSTATUS;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;

public final class Versichertenart implements FhirExtension {
    public static final String URL = "http://fhir.de/StructureDefinition/gkv/versichertenart";
    private final Extension extension;

    private Versichertenart(Extension extension) {
        this.extension = extension;
    }

    /**
     * @param value KBV_VS_SFHIR_KBV_VERSICHERTENSTATUS, Cardinality: 0..1
     */
    public static Versichertenart from(Coding value) {
        var ext = new Extension();
        // An absent or empty Coding leaves URL and value unset, which gives a bare extension.
        if (value != null && !value.isEmpty()) {
            ext.setUrl(URL).setValue(value);
        }
        return new Versichertenart(ext);
    }

    /**
     * @param kBVVSSFHIRKBVVERSICHERTENSTATUS KBV_VS_SFHIR_KBV_VERSICHERTENSTATUS
     */
    public static Versichertenart from(KBVVSSFHIRKBVVERSICHERTENSTATUS kBVVSSFHIRKBVVERSICHERTENSTATUS) {
        // The converted Coding goes through the Coding overload, so its empty check applies here
        // too.
        Coding coding = kBVVSSFHIRKBVVERSICHERTENSTATUS.toCoding(true, true);
        return from(coding);
    }

    public static Versichertenart read(Extension ext) {
        if (ext != null && ext.getUrl().equals(URL)) {
            return new Versichertenart(ext);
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

    public Coding getValue() {
        return (Coding) extension.getValue();
    }
}
