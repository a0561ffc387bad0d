/*
 * Wraps one FHIR R4 Extension whose value is a BooleanType. The Boolean factory rejects null,
 * wraps the value and passes it to the BooleanType factory, which sets URL and value only for
 * non-empty input. read takes an existing Extension after checking its URL. getValue unwraps the
 * held BooleanType to a Boolean, and getExtension returns a copy.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Extension;

/**
 * FHIR Extension 'KBV_EX_AW_istAbrechnungsrelevant'.
 */
public final class KbvExAwIstabrechnungsrelevant implements FhirExtension {

    public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_istAbrechnungsrelevant";
    private final Extension    extension;

    private KbvExAwIstabrechnungsrelevant(final Extension extension) {
        this.extension = extension;
    }

    public static KbvExAwIstabrechnungsrelevant from(final BooleanType value) {
        final Extension ext = new Extension();

        // A null or empty BooleanType gives an Extension with neither URL nor value.
        if (value != null && !value.isEmpty()) {
            ext.setUrl(URL).setValue(value);
        }

        return new KbvExAwIstabrechnungsrelevant(ext);
    }

    public static KbvExAwIstabrechnungsrelevant from(final Boolean bool) {
        // Unlike the Dauerdiagnose factory, null is rejected here with a NullPointerException, so
        // this path always yields a value.
        Objects.requireNonNull(bool, "bool may not be null!");
        final BooleanType booleanType = new BooleanType(bool);
        return KbvExAwIstabrechnungsrelevant.from(booleanType);
    }

    public static KbvExAwIstabrechnungsrelevant read(final Extension ext) {
        if (ext == null || !ext.getUrl()
                .equals(URL)) {
            throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
        }
        return new KbvExAwIstabrechnungsrelevant(ext);
    }

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    public Extension getExtension() {
        return this.extension.copy();
    }

    public Boolean getValue() {
        return (Boolean) ((BooleanType) this.extension.getValue()).getValue();
    }
}
