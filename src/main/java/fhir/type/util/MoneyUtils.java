/*
 * Wraps a BigDecimal in a Money with currency EUR. A null value yields an empty Money that also
 * has no currency.
 */
package fhir.type.util;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.Money;

public class MoneyUtils {

    private MoneyUtils() {
    }

    public static Money prepareMoney(BigDecimal value) {
        Money money = new Money();
        if (value != null) {
            money.setValue(value);
            money.setCurrency("EUR");
        }
        return money;
    }

}
