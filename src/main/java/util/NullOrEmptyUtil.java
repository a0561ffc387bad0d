package util;

import brivenia.container.BriveniaContainer;

import java.util.Collection;
import java.util.Map;

import org.hl7.fhir.instance.model.api.IBase;

public class NullOrEmptyUtil {

  /**
   * Checks if a String is null or empty (String.isEmpty())
   *
   * @param string String to check
   * @return true if the String is null or empty
   */
  public static boolean isNullOrEmpty(String string) {
    return string == null || string.isEmpty();
  }

  /**
   * Checks if a Collection is null or empty
   *
   * @param col {@link Collection} to check
   * @return true if the Collection is null or empty
   */
  public static boolean isNullOrEmpty(Collection<?> col) {
    return col == null || col.isEmpty();
  }

  /**
   * Checks if a Map is null or empty
   *
   * @param map {@link Map} to check
   * @return true if the Map is null or empty
   */
  public static boolean isNullOrEmpty(Map<?, ?> map) {
    return map == null || map.isEmpty();
  }

  /**
   * Checks if a Number is null or zero
   *
   * @param number {@link Number} to check
   * @return true if the Number is null or zero
   */
  public static boolean isNullOrZero(Number number) {
    // The value is compared as a double. A negative zero Double counts as non-zero and NaN is not
    // zero. BigDecimal 0.00 counts as zero, and so does a BigDecimal like 1E-400, which underflows
    // to 0.0.
    return number == null || Double.compare(number.doubleValue(), 0.0) == 0.0;
  }

  /**
   * Checks if a {@link IBase} is null or empty
   *
   * @param base {@link IBase} to check
   * @return true if the IBase is null or empty
   */
  public static boolean isNullOrEmpty(IBase base) {
    return base == null || base.isEmpty();
  }

  /**
   * Checks if {@link BriveniaContainer} is null or empty
   *
   * @param container {@link BriveniaContainer} to check
   * @return true if the {@link BriveniaContainer} is null or empty
   */
  public static boolean isNullOrEmpty(BriveniaContainer container) {
    return container == null || container.isEmpty();
  }

  /**
   * Checks if a Array is null or empty
   *
   * @param array the array to check
   * @return true if the Array is null or empty
   */
  public static boolean isNullOrEmpty(Object[] array) {
    // An array holding only null elements is not empty.
    return array == null || array.length == 0;
  }

  /**
   * Checks if an Object that has no emptiness of its own (e.g. a FhirContext or a Date) is null
   *
   * @param object the Object to check
   * @return true if the Object is null
   */
  public static boolean isNullOrEmpty(Object object) {
    return object == null;
  }

  /**
   * Returns {@link Boolean#booleanValue()} if notNullable is not null and false otherwise
   *
   * @param notNullable The {@link Boolean} to return the boolean value for or false
   * @return the boolean value on {@link Boolean#booleanValue()} or false
   */
  public static boolean isTrue(Boolean notNullable) {
    // null is treated as false.
    return notNullable == null ? false : notNullable.booleanValue();
  }

  /**
   * returns passed String if not null or empty otherwise an {@link NullPointerException} is thrown
   * has to return a non-null String
   *
   * @param string the String to check
   * @param message the message for the NullPointerException if the String is null or empty
   * @return the passed String if not null or empty
   * @throws NullPointerException if the String is null or empty
   */
  public static String requireNonNullOrEmpty(String string, String message) {
    if (isNullOrEmpty(string)) {
      // An empty string also triggers a NullPointerException, not an IllegalArgumentException, so
      // callers must catch NullPointerException for both cases.
      throw new NullPointerException(message);
    }
    return string;
  }

  /**
   * returns passed {@link Collection} (subClass) if not null or empty otherwise an {@link
   * NullPointerException} is thrown has to return a non-null {@link Collection} (subClass)
   *
   * @param collection the {@link Collection} (subClass) to check
   * @param message the message for the NullPointerException if the collection is null or empty
   * @return the passed {@link Collection} (subClass) if not null or empty
   * @throws NullPointerException if the {@link Collection} (subClass) is null or empty
   */
  public static <T extends Collection<?>> T requireNonNullOrEmpty(T collection, String message) {
    // The same instance is returned, typed as T, so callers keep the concrete collection type.
    if (isNullOrEmpty(collection)) {
      throw new NullPointerException(message);
    }
    return collection;
  }

  /**
   * returns passed Number (subclass) if not null or zero otherwise an {@link NullPointerException}
   * is thrown has to return a non-null and non-zero Number (subclass)
   *
   * @param number the Number (subclass) to check
   * @param message the message for the NullPointerException if the number is null or zero
   * @return the passed Number (subclass) if not null or zero
   * @throws NullPointerException if the Number (subclass) is null or zero
   */
  public static <T extends Number> T requireNonNullOrZero(T number, String message) {
    // The zero check follows isNullOrZero, so -0.0 passes and tiny BigDecimals that underflow are
    // rejected.
    if (isNullOrZero(number)) {
      throw new NullPointerException(message);
    }
    return number;
  }

  /**
   * returns false if any of the passed objects is not null
   *
   * @param objects The objects to check
   * @return false if any of the passed objects is not null
   */
  public static boolean areAllNull(Object... objects) {
    // No arguments give true. A bare null argument is taken as the array itself and fails when
    // iterated.
    for (Object object : objects) {
      if (object != null) {
        return false;
      }
    }
    return true;
  }

  /**
   * returns true if any of the passed objects is null
   * @param objects The objects to check
   * @return true if any of the passed objects is null
   */
  public static boolean atLeastOneNull(Object... objects) {
    // No arguments give false.
    for (Object object : objects) {
      if (object == null) {
        return true;
      }
    }
    return false;
  }
}
