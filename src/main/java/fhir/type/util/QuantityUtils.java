package fhir.type.util;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.Quantity;

import util.NullOrEmptyUtil;

public class QuantityUtils {

	private QuantityUtils() {
	}

	public static Integer retrieveValueAsInteger(Quantity qu) {
		if (qu == null || qu.getValue() == null) {
			return null;
		}
		// intValue truncates the fraction, e.g. 2.7 becomes 2.
		return qu.getValue().intValue();
	}

	public static String retrieveValueAsString(Quantity qu) {
		if (qu == null || qu.getValue() == null) {
			return null;
		}
		return qu.getValue().toString();
	}

	/**
	 * <code>unit</code> may be set to null.
	 *
	 * @param value may be null
	 * @param unit may be null, in which case "1" is set.
	 * @param code may not be null
	 * @return Quantity
	 */
	public static Quantity create(Number value, String unit, String code) {
		Quantity qu = new Quantity();
		// A zero value or an empty code gives an empty Quantity, so 0 is never stored. A null unit
		// becomes "1".
		if (!NullOrEmptyUtil.isNullOrZero(value) && !NullOrEmptyUtil.isNullOrEmpty(code)) {
			BigDecimal bigDecimal = convertNumberToBigDecimal(value);
			qu.setValue(bigDecimal).setSystem("http://unitsofmeasure.org").setCode(code).setUnit(unit != null ? unit : "1");
		}
		return qu;
	}

	private static BigDecimal convertNumberToBigDecimal(Number value) {
		if (value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		// Going through toString keeps the decimal form. A Double 0.1 becomes 0.1, not the long
		// binary expansion new BigDecimal(double) would give.
		return new BigDecimal(value.toString());
	}

}
