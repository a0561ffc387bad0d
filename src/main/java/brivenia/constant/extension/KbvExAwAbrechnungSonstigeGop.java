/*
 * Wraps a FHIR R4 extension whose single value is a Coding. Both from() methods end in
 * from(Coding), which sets URL and value only for a non-empty Coding. read() wraps an existing
 * extension after its url check, and getExtension() hands out a copy.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;

public final class KbvExAwAbrechnungSonstigeGop implements FhirExtension {

    public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Sonstige_GOP";

    private final Extension extension;

    private KbvExAwAbrechnungSonstigeGop(Extension extension) {
        this.extension = extension;
    }

    /**
     * For a null or empty Coding, the extension is returned with neither url nor value set.
     */
    public static KbvExAwAbrechnungSonstigeGop from(final Coding value) {
        Extension ext = new Extension();
        if (value != null && !value.isEmpty()) {
            ext.setUrl(URL).setValue(value);
        }
        return new KbvExAwAbrechnungSonstigeGop(ext);
    }

    public static KbvExAwAbrechnungSonstigeGop from(
            final String system,
            final String version,
            final String code,
            final String display) {
        // All four parts must be non-null here. The finished Coding still passes through the
        // emptiness check in from(Coding).
        Objects.requireNonNull(system, "system may not be null!");
        Objects.requireNonNull(version, "version may not be null!");
        Objects.requireNonNull(code, "code may not be null!");
        Objects.requireNonNull(display, "display may not be null!");
        Coding coding = new Coding();
        coding.setSystem(system);
        coding.setVersion(version);
        coding.setCode(code);
        coding.setDisplay(display);
        return from(coding);
    }

    public static KbvExAwAbrechnungSonstigeGop read(Extension ext) {
        if (ext == null || !ext.getUrl().equals(URL)) {
            throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
        }
        return new KbvExAwAbrechnungSonstigeGop(ext);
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
     * Casts the stored value to Coding, the type that from() puts there.
     */
    public Coding getValue() {
        return (Coding) this.extension.getValue();
    }
}
