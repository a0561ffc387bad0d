/*
 * Wraps one FHIR R4 Extension whose value is a Quantity. The BigDecimal factory builds a Quantity
 * in minutes with UCUM unit coding and passes it to the Quantity factory, which sets URL and value
 * only when the Quantity has content. read takes an existing Extension after checking its URL.
 * getValue reads the held instance directly, while getExtension returns a copy.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Quantity;

/**
 * FHIR Extension 'KBV_EX_AW_Ambulante_Operation_Zusatzinfo'.
 */
public final class KbvExAwAmbulanteOperationZusatzinfo implements FhirExtension {

    public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ambulante_Operation_Zusatzinfo";
    private final Extension extension;

    private KbvExAwAmbulanteOperationZusatzinfo(final Extension extension) {
        this.extension = extension;
    }

    public static KbvExAwAmbulanteOperationZusatzinfo from(final Quantity value) {
        final Extension ext = new Extension();

        if (value != null && !value.isEmpty()) {
            ext.setUrl(URL).setValue(value);
        }

        return new KbvExAwAmbulanteOperationZusatzinfo(ext);
    }

    /**
     * For example, 45 yields value 45, unit Minuten, the UCUM system and code min. Because unit,
     * system and code are always set, the Quantity is never empty here, so the Extension always
     * gets its URL.
     */
    public static KbvExAwAmbulanteOperationZusatzinfo from(final BigDecimal value) {
        final Quantity quantity = new Quantity();
        quantity.setValue(value);
        quantity.setUnit("Minuten");
        quantity.setSystem("http://unitsofmeasure.org");
        quantity.setCode("min");
        return KbvExAwAmbulanteOperationZusatzinfo.from(quantity);
    }

    public static KbvExAwAmbulanteOperationZusatzinfo read(final Extension ext) {
        // A null Extension or any other URL throws a RuntimeException whose message includes the
        // URL that was found.
        if (ext == null || !ext.getUrl()
                .equals(URL)) {
            throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
        }
        return new KbvExAwAmbulanteOperationZusatzinfo(ext);
    }

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    public Extension getExtension() {
        return this.extension.copy();
    }

    public Quantity getValue() {
        return (Quantity) this.extension.getValue();
    }
}
