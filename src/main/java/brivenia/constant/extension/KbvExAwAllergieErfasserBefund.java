/*
 * Wraps one FHIR R4 Extension whose value is a CodeableConcept. The value-set factory requires a
 * non-null KBVVSAWBefundart, turns it into one Coding and passes it to the CodeableConcept
 * factory. That factory sets URL and value only for non-empty input. read takes an existing
 * Extension after a URL check, and getExtension returns a deep copy, so callers cannot alter the
 * held Extension through it.
 */
package brivenia.constant.extension;

import brivenia.constant.codesystem.valueset.KBVVSAWBefundart;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Extension;

/**
 * FHIR Extension 'KBV_EX_AW_Allergie_Erfasser_Befund'.
 */
public final class KbvExAwAllergieErfasserBefund implements FhirExtension {

    public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Allergie_Erfasser_Befund";
    private final Extension extension;

    private KbvExAwAllergieErfasserBefund(final Extension extension) {
        this.extension = extension;
    }

    public static KbvExAwAllergieErfasserBefund from(final CodeableConcept value) {
        final Extension ext = new Extension();

        // Null or empty input leaves the Extension without URL or value.
        if (value != null && !value.isEmpty()) {
            ext.setUrl(URL).setValue(value);
        }

        return new KbvExAwAllergieErfasserBefund(ext);
    }

    public static KbvExAwAllergieErfasserBefund from(final KBVVSAWBefundart coding) {
        // Fails at once with a NullPointerException carrying this message, before any
        // CodeableConcept is built.
        Objects.requireNonNull(coding, "coding may not be null!");
        final CodeableConcept codeableConcept = new CodeableConcept();
        // The flags true and false are passed to toCoding unchanged. The resulting Coding is the
        // only one in the concept.
        codeableConcept.addCoding(coding.toCoding(true, false));
        return KbvExAwAllergieErfasserBefund.from(codeableConcept);
    }

    public static KbvExAwAllergieErfasserBefund read(final Extension ext) {
        if (ext == null || !ext.getUrl()
                .equals(URL)) {
            throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
        }
        return new KbvExAwAllergieErfasserBefund(ext);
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
