/*
 * Wraps one FHIR R4 Extension whose value is a CodeableConcept. The four-string factory fills a
 * single Coding and passes it to the CodeableConcept factory, which sets URL and value only for
 * non-empty input. read takes an existing Extension after checking that its URL matches.
 * getExtension returns a deep copy, while getValue returns the held concept itself.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Extension;

/**
 * FHIR Extension 'KBV_EX_AW_Anlage_Version'.
 */
public final class KbvExAwAnlageVersion implements FhirExtension {

    public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Anlage_Version";
    private final Extension    extension;

    private KbvExAwAnlageVersion(final Extension extension) {
        this.extension = extension;
    }

    public static KbvExAwAnlageVersion from(final CodeableConcept value) {
        final Extension ext = new Extension();

        // Null or empty input leaves the Extension with neither URL nor value.
        if (value != null && !value.isEmpty()) {
            ext.setUrl(URL).setValue(value);
        }

        return new KbvExAwAnlageVersion(ext);
    }

    /**
     * All four parts go into the same Coding. getCodingFirstRep creates it on the first call and
     * returns that same Coding on the later calls, so the concept holds one Coding with system,
     * version, code and display.
     */
    public static KbvExAwAnlageVersion from(final String codingSystem, final String codingVersion,
            final String codingCode, final String codingDisplay) {
        final CodeableConcept codeableConcept = new CodeableConcept();
        codeableConcept.getCodingFirstRep()
                .setSystem(codingSystem);
        codeableConcept.getCodingFirstRep()
                .setVersion(codingVersion);
        codeableConcept.getCodingFirstRep()
                .setCode(codingCode);
        codeableConcept.getCodingFirstRep()
                .setDisplay(codingDisplay);
        return KbvExAwAnlageVersion.from(codeableConcept);
    }

    public static KbvExAwAnlageVersion read(final Extension ext) {
        if (ext == null || !ext.getUrl()
                .equals(URL)) {
            throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
        }
        return new KbvExAwAnlageVersion(ext);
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
