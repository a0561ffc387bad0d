/*
 * Wraps one FHIR R4 Extension whose value is a Reference. The string factory builds a Reference
 * with a reference string and an identifier under a fixed naming system, then passes it to the
 * Reference factory. That factory sets URL and value only when the Reference has content. read
 * takes an existing Extension after checking its URL, and getExtension returns a deep copy of the
 * held Extension.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Reference;

/**
 * FHIR Extension 'KBV_EX_AW_Behandlungsbaustein_Contributor'.
 */
public final class KbvExAwBehandlungsbausteinContributor implements FhirExtension {

    public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Behandlungsbaustein_Contributor";
    /**
     * Stored as given, so after read it is the caller's own instance and not a copy.
     */
    private final Extension    extension;

    private KbvExAwBehandlungsbausteinContributor(final Extension extension) {
        this.extension = extension;
    }

    public static KbvExAwBehandlungsbausteinContributor from(final Reference value) {
        final Extension ext = new Extension();

        // A null or empty Reference gives an Extension with neither URL nor value.
        if (value != null && !value.isEmpty()) {
            ext.setUrl(URL).setValue(value);
        }

        return new KbvExAwBehandlungsbausteinContributor(ext);
    }

    public static KbvExAwBehandlungsbausteinContributor from(final String ref, final String identifierValue) {
        final Reference reference = new Reference();
        reference.setReference(ref);
        // The identifier system is fixed; the caller supplies only the identifier value and the
        // reference string.
        reference.getIdentifier()
                .setSystem("https://fhir.kbv.de/NamingSystem/KBV_NS_Base_ANR");
        reference.getIdentifier()
                .setValue(identifierValue);
        return KbvExAwBehandlungsbausteinContributor.from(reference);
    }

    public static KbvExAwBehandlungsbausteinContributor read(final Extension ext) {
        if (ext == null || !ext.getUrl()
                .equals(URL)) {
            throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
        }
        return new KbvExAwBehandlungsbausteinContributor(ext);
    }

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    public Extension getExtension() {
        return this.extension.copy();
    }

    public Reference getValue() {
        return (Reference) this.extension.getValue();
    }
}
