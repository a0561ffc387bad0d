/*
 * Shared constants and a numeric check used by the code-system enum namers. Each namer maps a code
 * and display to a constant name by handling special codes, replacing mapped characters, stripping
 * the rest and guarding against a leading digit.
 */
package generator.enumvaluenamer.codesystem;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.regex.Pattern;

public interface EnumValueNamer {

  /**
   * ImmutableMap iterates in insertion order, so replacements run in the order listed. For
   * example, "ä" becomes "ae" before the final filter would otherwise drop it.
   */
  public static final Map<String, String> SPECIAL_CHAR_MAPPING =
      ImmutableMap.<String, String>builder().put(" ", "_").put("-", "_").put(".", "_dot_")
          .put("'", "_apostroph_").put("+", "_plus_").put("ä", "ae").put("Ä", "ae").put("ö", "oe")
          .put("Ö", "oe").put("ü", "ue").put("Ü", "ue").put("ß", "_sharp_s_").build();

  /**
   * Consulted before any character mapping, so a bare "-" code becomes "NEG" rather than "_".
   */
  public static final Map<String, String> SPECIAL_CHAR_VALUE =
      ImmutableMap.<String, String>builder().put("+", "POS").put("-", "NEG").build();

  /**
   * matches() needs the whole string to fit, so "-1.5" passes and "1." does not.
   */
  public static final Pattern NUMERIC_PATTERN = Pattern.compile("-?\\d+(\\.\\d+)?");

  public String getEnumName(String code, String display);

  public default boolean isNummeric(String string) {

    return NUMERIC_PATTERN.matcher(string).matches();
  }
}
