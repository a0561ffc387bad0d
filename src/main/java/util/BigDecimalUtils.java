package util;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BigDecimalUtils {

  /**
   * Locale.GERMAN uses a comma as the decimal separator and a dot for grouping, so 1234.5 reads
   * and prints as "1.234,5".
   */
  private static final NumberFormat FORMATTER = NumberFormat.getInstance(Locale.GERMAN);
  private static final Logger LOG = LoggerFactory.getLogger(BigDecimalUtils.class);

  private BigDecimalUtils() {}

  /**
   * Converts a number in German style (e.g. 30,25) to a {@link BigDecimal}
   *
   * @param numberInGermanFormat Number in German number style, as a String
   * @return BigDecimal with the same numerical value as the String
   */
  public static BigDecimal forGerman(String numberInGermanFormat) {
    Objects.requireNonNull(numberInGermanFormat, "numberInGermanFormat may not be null");
    try {
      // parse stops at the first character it cannot read, so "12,5abc" gives 12.5. A
      // ParseException only comes when the text does not start with a number. The result may be a
      // Long or a Double.
      final Number number = FORMATTER.parse(numberInGermanFormat);
      // Going through toString keeps the printed digits, e.g. a Double 30.25 becomes exactly 30.25
      // rather than its binary expansion.
      return new BigDecimal(number.toString());
    } catch (ParseException e) {
      LOG.error("Could not parse {} to a number", numberInGermanFormat);
      throw new IllegalArgumentException(e);
    }
  }

  /**
   * Represents a {@link BigDecimal} in German style.
   *
   * @param bigDecimal BigDecimal to represent in a String
   * @return String representation of the BigDecimal in German style
   */
  public static String toGerman(BigDecimal bigDecimal) {
    Objects.requireNonNull(bigDecimal, "bigDecimal may not be null");
    // The formatter keeps at most three fraction digits, so 1234.5678 prints as "1.234,568".
    return FORMATTER.format(bigDecimal);
  }

  /**
   * Returns the same result as a call to {@link #toGerman(BigDecimal)} except any dots are omitted.
   * E.g. 1.000,34 (without dots 1000,34)
   *
   * @param bigDecimal The {@link BigDecimal} to map to a String (German format without dots)
   * @return a String representation of the {@link BigDecimal} in the German format
   */
  public static String toGermanWithoutDots(BigDecimal bigDecimal) {
    final String number = toGerman(bigDecimal); // "1.234,34"
    return number.replace(".", ""); // "1234,34"
  }

  public static BigDecimal centToEuro(final int cent) {
    // Dividing by 100 always terminates, so the unscaled divide is exact, e.g. 1234 gives 12.34.
    return new BigDecimal(cent).divide(new BigDecimal(100.0));
  }

  public static int euroToCent(final BigDecimal euro) {
    // intValue drops the fraction toward zero, so 12.345 gives 1234. A null amount counts as 0
    // cent.
    return euro != null ? euro.multiply(new BigDecimal(100)).intValue() : 0;
  }
}
