/*
 * Wraps one FHIR R4 Extension whose value is a CodeType. The string factory rejects null, wraps
 * the string in a CodeType and passes it to the CodeType factory, which sets URL and value only
 * for non-empty input. read takes an existing Extension after checking its URL. getValue unwraps
 * the code back to a plain string, and getExtension hands out a copy.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.CodeType;
import org.hl7.fhir.r4.model.Extension;

/**
 * FHIR Extension 'KBV_EX_AW_Betriebsstaette_Hierarchie'.
 */
public final class KbvExAwBetriebsstaetteHierarchie implements FhirExtension {

    public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Betriebsstaette_Hierarchie";
    private final Extension    extension;

    private KbvExAwBetriebsstaetteHierarchie(final Extension extension) {
        this.extension = extension;
    }

    public static KbvExAwBetriebsstaetteHierarchie from(final CodeType value) {
        final Extension ext = new Extension();

        // A null or empty CodeType leaves the Extension with neither URL nor value.
        if (value != null && !value.isEmpty()) {
            ext.setUrl(URL).setValue(value);
        }

        return new KbvExAwBetriebsstaetteHierarchie(ext);
    }

    public static KbvExAwBetriebsstaetteHierarchie from(final String string) {
        // Throws a NullPointerException with this message before any CodeType is created.
        Objects.requireNonNull(string, "string may not be null!");
        final CodeType codeType = new CodeType(string);
        return KbvExAwBetriebsstaetteHierarchie.from(codeType);
    }

    public static KbvExAwBetriebsstaetteHierarchie read(final Extension ext) {
        if (ext == null || !ext.getUrl()
                .equals(URL)) {
            throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
        }
        return new KbvExAwBetriebsstaetteHierarchie(ext);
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
     * Unwraps the CodeType to its string; for example, a wrapper built from "A" returns "A".
     */
    public String getValue() {
        return (String) ((CodeType) this.extension.getValue()).getValue();
    }
}
