package util;

import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.math.NumberUtils;

public class StringUtil {

  /**
   * The separator depends on the platform, e.g. "\n" or "\r\n".
   */
  public static final String NEWLINE = System.getProperty("line.separator");

  /**
   * returns the String with the first character capitalized
   *
   * @param string String to apply method to
   * @return String with first letter capitalized
   */
  public static String capitalize(String string) {
    // An empty string throws StringIndexOutOfBoundsException and null throws NullPointerException.
    // The case change uses the default locale.
    return string.substring(0, 1).toUpperCase() + string.substring(1);
  }

  /**
   *  returns the String with the first character decapitalized
   *
   * @param string String to apply method to
   * @return String with first letter lowercase
   */
  public static String decapitalize(String string) {
    // This has the same empty, null and default-locale rules as capitalize.
    return string.substring(0, 1).toLowerCase() + string.substring(1);
  }

  /**
   *  is true if the String is capitalized
   *
   * @param string String to apply method to
   * @return boolean isCapitalized
   */
  public static boolean isCapitalized(String string) {
    // Only the first char is checked, so "1abc" gives false. An empty string throws.
    return Character.isUpperCase(string.charAt(0));
  }

  public static String getNewLineSeparator() {
    return NEWLINE;
  }

  /**
   * Appends updateString to oldString with a delimiter in between.
   * Returns existing String, delimiter is not added.
   * Returns empty string, if both parameters are null and or empty.
   *
   * @param oldString base
   * @param updateString update to be appended
   * @param delimiter character(s) in between
   * @return returns String
   */
  public static String combineStrings(String oldString, String updateString, String delimiter) {
    // null and "" are treated alike, so the result is never null when both are missing.
    if (NullOrEmptyUtil.isNullOrEmpty(oldString) && NullOrEmptyUtil.isNullOrEmpty(updateString)) {
      return "";
    }
    if (NullOrEmptyUtil.isNullOrEmpty(updateString)) {
      return oldString;
    }
    if (NullOrEmptyUtil.isNullOrEmpty(oldString)) {
      return updateString;
    }
    // Only reached when both parts are present, e.g. ("a", "b", ", ") gives "a, b".
    return oldString + delimiter + updateString;
  }

  /**
   * Joins a collection of String to a single String.
   * null and empty String are ignored
   *
   * @param delimiter character(s) in between
   * @param parts Strings to be joined
   * @return String with Strings separated by delimiter, null and empty strings removed
   */
  public static String concatenate(String delimiter, String... parts) {
    // concatenate("-", "a", null, "", "b") gives "a-b". If every part is skipped, the result is
    // "".
    return Stream.of(parts)
        .filter(s -> !NullOrEmptyUtil.isNullOrEmpty(s))
        .collect(Collectors.joining(delimiter));
  }

  /**
   * Joins a collection of String to a single String.
   * null and empty String are ignored
   *
   * @param delimiter character(s) in between
   * @param collection Collection of Strings to be joined
   * @return String with Strings separated by delimiter, null and empty strings removed
   */
  public static String concatenate(String delimiter, Collection<String> collection) {
    // A null collection throws. Only null or empty elements are skipped.
    return collection.stream()
        .filter(s-> !NullOrEmptyUtil.isNullOrEmpty(s))
        .collect(Collectors.joining(delimiter));
  }

  /**
   * Decodes a Base64-encoded String to a byte-array.
   *
   * @param string String to convert
   * @return byte[] or null
   */
  public static @Nullable byte[] toBase64(String string) {
    // Both null and "" give null, never an empty array.
    if (!NullOrEmptyUtil.isNullOrEmpty(string)) {
      return Base64.decodeBase64(string);
    }
    return null;
  }

  /**
   * converts from a byte array to base 64
   *
   * @param byteArray - data to encode
   * @return - String in b64 or null if input is null
   */
  public static @Nullable String fromBase64(byte[] byteArray) {
    if (byteArray != null){
      // An empty array encodes to "".
      return Base64.encodeBase64String(byteArray);
    } else {
      return null;
    }
  }

  /**
   * @param str - Possible representation of a Double
   * @return - either a the parsed Double, or null
   */
  public static @Nullable Double parseToDoubleOrNull(String str) {
    // isCreatable is false for null, so null input returns null.
    if (NumberUtils.isCreatable(str)) {
      try {
        return Double.parseDouble(str);
      } catch (NumberFormatException e) {
        // hexadecimal or type-suffixed forms accepted by isCreatable
        return NumberUtils.createNumber(str).doubleValue();
      }
    }else{
      return null;
    }
  }

  /**
   * @param str - Possible representation of an Integer
   * @return - either a the parsed Integer, or null
   */
  public static @Nullable Integer parseToIntegerOrNull(String str) {
    // null input throws here, unlike parseToDoubleOrNull. "-0" parses to 0, while leading zeros
    // such as "007" give null.
    if (str.matches("-?(0|[1-9]\\d*)")) {
      // string consists of digits, with a possible minus; a leading + is not accepted
      try {
        return Integer.parseInt(str);
      } catch (NumberFormatException e) {
        // value outside the int range
        return null;
      }
    }else {
      return null;
    }
  }


  /**
   * This method makes sure the returned String has a maximum length
   * @param input String of any length
   * @param maxLength the maximum length any subset of input will return
   * @return Input String of length <= maxLength
   */
  public static String reduceToLength(String input, int maxLength){
    if (input != null){
      // Lengths count UTF-16 chars, so a surrogate pair may be cut. A negative maxLength throws
      // when input is non-empty. null is returned unchanged.
      if (input.length() > maxLength){
        return input.substring(0, maxLength);
      }
    }
    return input;
  }

}
