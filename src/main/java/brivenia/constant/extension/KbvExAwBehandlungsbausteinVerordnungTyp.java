/*
 * Wraps one FHIR R4 Extension whose value is a CodeableConcept. The value-set factory requires a
 * non-null KBVVSAWBehandlungsbausteinVerordnungTyp, converts it to one Coding and passes it to the
 * CodeableConcept factory. That factory sets URL and value only when the concept has content. read
 * takes an existing Extension after checking its URL. getValue reads the held concept, while
 * getExtension returns a deep copy.
 */
package brivenia.constant.extension;

import brivenia.constant.codesystem.valueset.KBVVSAWBehandlungsbausteinVerordnungTyp;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Extension;

/**
 * FHIR Extension 'KBV_EX_AW_Behandlungsbaustein_Verordnung_Typ'.
 */
public final class KbvExAwBehandlungsbausteinVerordnungTyp implements FhirExtension {

    public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Behandlungsbaustein_Verordnung_Typ";
    private final Extension    extension;

    private KbvExAwBehandlungsbausteinVerordnungTyp(final Extension extension) {
        this.extension = extension;
    }

    public static KbvExAwBehandlungsbausteinVerordnungTyp from(final CodeableConcept value) {
        final Extension ext = new Extension();

        // Null or empty input leaves the Extension without URL or value, but a wrapper is still
        // returned.
        if (value != null && !value.isEmpty()) {
            ext.setUrl(URL).setValue(value);
        }

        return new KbvExAwBehandlungsbausteinVerordnungTyp(ext);
    }

    public static KbvExAwBehandlungsbausteinVerordnungTyp from(final KBVVSAWBehandlungsbausteinVerordnungTyp coding) {
        // Throws a NullPointerException with this message before any concept is built.
        Objects.requireNonNull(coding, "coding may not be null!");
        final CodeableConcept codeableConcept = new CodeableConcept();
        // Both flags passed to toCoding are false here, where the Befundart factory passes true
        // and false. The resulting Coding is the only one in the concept.
        codeableConcept.addCoding(coding.toCoding(false, false));
        return KbvExAwBehandlungsbausteinVerordnungTyp.from(codeableConcept);
    }

    public static KbvExAwBehandlungsbausteinVerordnungTyp read(final Extension ext) {
        if (ext == null || !ext.getUrl()
                .equals(URL)) {
            throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
        }
        return new KbvExAwBehandlungsbausteinVerordnungTyp(ext);
    }

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    public Extension getExtension() {
        return this.extension.copy();
    }

    public CodeableConcept getValue() {
        return (CodeableConcept) this.extension.getValue();
    }
}
