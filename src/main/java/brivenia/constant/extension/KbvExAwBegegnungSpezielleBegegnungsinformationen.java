/*
 * Wraps a complex FHIR R4 Extension that has no value of its own, only two nested parts: typ, a
 * CodeableConcept, and inhalt, text stored as StringType. from requires both parts, builds the
 * nested Extension through createExtension and wraps it. read takes an existing Extension after
 * checking its URL. The getters find the parts through ExtensionUtils by the same names used when
 * building, so a renamed key must be changed in both places.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

import fhir.type.util.ExtensionUtils;

/**
 * FHIR Extension 'KBV_EX_AW_Begegnung_Spezielle_Begegnungsinformationen'.
 */
public final class KbvExAwBegegnungSpezielleBegegnungsinformationen implements FhirExtension {

    public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Begegnung_Spezielle_Begegnungsinformationen";
    private final Extension    extension;

    private KbvExAwBegegnungSpezielleBegegnungsinformationen(final Extension extension) {
        this.extension = extension;
    }

    public static KbvExAwBegegnungSpezielleBegegnungsinformationen from(final CodeableConcept typ,
            final String inhalt) {
        // Unlike the single-value extensions, null input here throws a NullPointerException
        // instead of yielding an empty Extension.
        Objects.requireNonNull(typ);
        Objects.requireNonNull(inhalt);

        final Extension ext = createExtension(typ, inhalt);

        return new KbvExAwBegegnungSpezielleBegegnungsinformationen(ext);
    }

    public static KbvExAwBegegnungSpezielleBegegnungsinformationen read(final Extension ext) {
        if (ext == null || !ext.getUrl()
                .equals(URL)) {
            throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
        }
        return new KbvExAwBegegnungSpezielleBegegnungsinformationen(ext);
    }

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    public Extension getExtension() {
        return this.extension.copy();
    }

    public CodeableConcept getValueTyp() {
        // Looks up the part named typ, the same key createExtension writes.
        return ExtensionUtils.readExtension(CodeableConcept.class, this.extension, "typ");
    }

    /**
     * Reads the inhalt part as StringType and unwraps it to a plain Java string.
     */
    public String getValueInhalt() {
        return (String) ExtensionUtils.readExtension(StringType.class, this.extension, "inhalt")
                .getValue();
    }

    private static Extension createExtension(final CodeableConcept typ, final String inhalt) {
        // The URL is set through the constructor, so this Extension always carries it, regardless
        // of the parts' content.
        final Extension ext = new Extension(URL);
        ExtensionUtils.addExtension(ext, "typ", typ);
        ExtensionUtils.addExtension(ext, "inhalt", new StringType(inhalt));
        return ext;
    }
}
