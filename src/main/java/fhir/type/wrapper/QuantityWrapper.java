/*
 * Wraps a HAPI R4 Quantity built from a value with a unit and code. It reads back the value, unit
 * and code, or turns the quantity into a Ratio or an extension. Factories that get incomplete
 * input return an empty Quantity instead of failing, and the private constructor also replaces
 * null with an empty one. The two builders require different inputs: of needs a value and a code,
 * withOptionalCode a value and a unit.
 */
package fhir.type.wrapper;

import brivenia.exception.BriveniaException;

import fhir.base.ExtensionUrl;

import java.math.BigDecimal;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Quantity;
import org.hl7.fhir.r4.model.Ratio;
import org.hl7.fhir.r4.model.Type;

import util.NullOrEmptyUtil;
import util.stringbuilder.TabStringBuilder;

/**
 * Funktionen zur Extraktion von Daten aus einer {@link Quantity} sowie zur Erstellung derselben.
 */
public class QuantityWrapper {
    private final Quantity quantity;

    private QuantityWrapper(Quantity quantity) {
        if (quantity == null) {
            this.quantity = new Quantity();
        } else {
            this.quantity = quantity;
        }
    }

    public static QuantityWrapper of(Quantity quantity) {
        return new QuantityWrapper(quantity);
    }

    public static QuantityWrapper of(BigDecimal value, String unit, String code) {
        // Without both a value and a code the result is empty and the unit is dropped too, so
        // of(5, "mg", null) gives an empty Quantity. The unit itself may be null.
        if (value != null && !NullOrEmptyUtil.isNullOrEmpty(code)) {
            Quantity qu = new Quantity();

            qu
                .setValue(value)
                .setSystem("http://unitsofmeasure.org")
                .setCode(code);

            qu.setUnit(unit);

            return new QuantityWrapper(qu);
        } else {
            return new QuantityWrapper(new Quantity());
        }
    }

    public static QuantityWrapper of(Number value, String unit, String code) {
        // The value goes through its toString, so a Double 0.1 becomes exactly 0.1. A null value
        // throws NullPointerException, and NaN or infinity throw NumberFormatException.
        return QuantityWrapper.of(new BigDecimal(value.toString()), unit, code);
    }


    public static QuantityWrapper withOptionalCode(BigDecimal value, String unit, String code) {
        if (value != null && !NullOrEmptyUtil.isNullOrEmpty(unit)) {
            // "milligrams/l" has 12 characters and passes; one character more throws.
            if (unit.length() > 12) {
                throw new BriveniaException("unit length is limited to 12 chars");
            }

            Quantity qu = new Quantity();

            qu
                .setValue(value)
                .setUnit(unit);

            // System and code are set together only when a code is given; the unit is kept either
            // way.
            if (!NullOrEmptyUtil.isNullOrEmpty(code)) {
                qu
                    .setSystem("http://unitsofmeasure.org")
                    .setCode(code);
            }

            return new QuantityWrapper(qu);
        } else {
            return new QuantityWrapper(new Quantity());
        }
    }

    public static QuantityWrapper from(Type type) {
        return new QuantityWrapper((Quantity) type);
    }


    public static QuantityWrapper from(Extension ext) {
        return QuantityWrapper.from(ext.getValue());
    }

    public Quantity getQuantity() {
        return quantity.copy();
    }

    public Ratio toRatio() {
        Ratio ratio = new Ratio();
        if (quantity.isEmpty()) {
            return ratio;
        }
        // The numerator is the wrapped instance itself, not a copy, and the denominator is a bare
        // 1 with no unit.
        ratio.setNumerator(quantity).setDenominator(new Quantity().setValue(1L));
        return ratio;
    }

    @Nullable
    public BigDecimal getValue() {
        return quantity.getValue();
    }

    @Nullable
    public String getUnit() {
        return quantity.getUnit();
    }

    @Nullable
    public String getCode() {
        return quantity.getCode();
    }

    @Nullable
    public Integer getValueAsInteger() {
        // intValue drops the fraction toward zero, so 2.9 gives 2 and -2.9 gives -2, and values
        // beyond the int range wrap around.
        return (quantity.getValue() == null) ? null : quantity.getValue().intValue();
    }


    @Nullable
    public String getValueAsString() {
        return (quantity.getValue() == null) ? null : quantity.getValue().toString();
    }

    public ExtensionWrapper toExtensionWrapper(ExtensionUrl url) {
        return ExtensionWrapper.from(url, quantity);
    }

    @Override
    public String toString() {
        TabStringBuilder sb = new TabStringBuilder("Quantity");

        sb.add("value", this.getValue());
        sb.add("Unit", this.getUnit());
        sb.add("Code", this.getCode());

        return sb.toString();
    }
}
