/*
 * Wraps one FHIR R4 Extension whose value is a Reference. Instances come from the from factories,
 * which build a new Extension, or from read, which takes an existing one after checking its URL.
 * The string factory builds a Reference with an identifier and passes it to the Reference factory.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Reference;

/**
 * FHIR Extension 'KBV_EX_AW_Adressbuchzuordnung'.
 */
public final class KbvExAwAdressbuchzuordnung implements FhirExtension {

    public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuchzuordnung";
    /**
     * Stored as passed in, not copied, so later changes to the caller's Extension after read show
     * through getValue.
     */
    private final Extension  extension;

    private KbvExAwAdressbuchzuordnung(final Extension extension) {
        this.extension = extension;
    }

    public static KbvExAwAdressbuchzuordnung from(final Reference value) {
        final Extension ext = new Extension();

        // A null or empty Reference gives an Extension with neither URL nor value, but a wrapper
        // is still returned.
        if (value != null && !value.isEmpty()) {
            ext.setUrl(URL).setValue(value);
        }

        return new KbvExAwAdressbuchzuordnung(ext);
    }

    public static KbvExAwAdressbuchzuordnung from(final String ref, final String identifierValue) {
        final Reference reference = new Reference();
        reference.setReference(ref);
        // The identifier system is fixed here; only the reference string and the identifier value
        // come from the caller.
        reference.getIdentifier().setSystem("http://fhir.de/NamingSystem/kbv/lanr");
        reference.getIdentifier().setValue(identifierValue);
        return KbvExAwAdressbuchzuordnung.from(reference);
    }

    public static KbvExAwAdressbuchzuordnung read(final Extension ext) {
        if (ext == null || !ext.getUrl()
                .equals(URL)) {
            throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
        }
        return new KbvExAwAdressbuchzuordnung(ext);
    }

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    public Extension getExtension() {
        // Returns a deep copy, so callers can change the result without changing the Extension
        // held by this wrapper.
        return this.extension.copy();
    }

    public Reference getValue() {
        return (Reference) this.extension.getValue();
    }
}
