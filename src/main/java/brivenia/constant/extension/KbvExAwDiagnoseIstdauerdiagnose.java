/*
 * Wraps one FHIR R4 Extension whose value is a BooleanType. The Boolean factory wraps the Java
 * value and passes it to the BooleanType factory, which sets URL and value only for non-empty
 * input. read takes an existing Extension after checking its URL. getValue unwraps the held
 * BooleanType to a Boolean, and getExtension returns a copy.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Extension;

/**
 * FHIR Extension 'KBV_EX_AW_Diagnose_istDauerdiagnose'.
 */
public final class KbvExAwDiagnoseIstdauerdiagnose implements FhirExtension {

    public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Diagnose_istDauerdiagnose";
    private final Extension    extension;

    private KbvExAwDiagnoseIstdauerdiagnose(final Extension extension) {
        this.extension = extension;
    }

    public static KbvExAwDiagnoseIstdauerdiagnose from(final BooleanType value) {
        final Extension ext = new Extension();

        // A null or empty BooleanType leaves the Extension with neither URL nor value.
        if (value != null && !value.isEmpty()) {
            ext.setUrl(URL).setValue(value);
        }

        return new KbvExAwDiagnoseIstdauerdiagnose(ext);
    }

    /**
     * No null check here. A null Boolean gives an empty BooleanType, so the Extension gets neither
     * URL nor value.
     */
    public static KbvExAwDiagnoseIstdauerdiagnose from(final Boolean bool) {
        final BooleanType booleanType = new BooleanType(bool);
        return KbvExAwDiagnoseIstdauerdiagnose.from(booleanType);
    }

    public static KbvExAwDiagnoseIstdauerdiagnose read(final Extension ext) {
        if (ext == null || !ext.getUrl()
                .equals(URL)) {
            throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
        }
        return new KbvExAwDiagnoseIstdauerdiagnose(ext);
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
        // Unwraps the BooleanType held in the Extension to a Java Boolean.
        return (Boolean) ((BooleanType) this.extension.getValue()).getValue();
    }
}
