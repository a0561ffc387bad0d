/*
 * Names a constant from the display, using the code when the display is missing or empty. If the
 * display strips to nothing, it falls back to the code-only namer.
 */
package generator.enumvaluenamer.codesystem;

import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnumValueNamerFromDisplayWithCodeAsFallback implements EnumValueNamer {

  private static final Logger LOG = LoggerFactory.getLogger(EnumValueNamerFromDisplayWithCodeAsFallback.class);

  @Override
  public String getEnumName(String code, String display) {

    // The code is only null-checked when it has to stand in for the display. A null code with a
    // usable display passes.
    if (display == null || display.length() == 0) {

      display = Objects.requireNonNull(code, "Der Code und Dispay fehlt!!!");

      LOG.info("Code ({}) wird verwendet um Enum Name zu erstellen", code);
    }

    // The special-value check runs on the display, so a display of "+" returns "POS".
    if (EnumValueNamer.SPECIAL_CHAR_VALUE.containsKey(display)) {

      return EnumValueNamer.SPECIAL_CHAR_VALUE.get(display);
    }

    // For example, "Größe" becomes "Groeße", then "Groe_sharp_s_e", which is upper-cased to
    // "GROE_SHARP_S_E".
    String withoutSpecialCharacters = removeSpecialCharacters(display);
    if (withoutSpecialCharacters.isEmpty()) {
      // The original code is passed on. A code such as "%" then yields "_37", and a null code
      // throws from that namer's own check.
      return new EnumValueNamerFromCode().getEnumName(code, display);
    }

    String notStartingWithNummeric = ensureNotStartingWithNummeric(withoutSpecialCharacters);

    return notStartingWithNummeric.toUpperCase();
  }

  private String removeSpecialCharacters(String string) {

    String withoutSpecialChar = string;

    for (Map.Entry<String, String> entry : EnumValueNamer.SPECIAL_CHAR_MAPPING.entrySet()) {

      withoutSpecialChar = withoutSpecialChar.replace(entry.getKey(), entry.getValue());
    }

    return withoutSpecialChar.replaceAll("[^A-Za-z0-9_]", "");
  }

  /**
   * Never gets an empty string, because substring(0, 1) needs at least one character.
   */
  private String ensureNotStartingWithNummeric(String string) {

    if (isNummeric(string.substring(0, 1))) {

      return "_" + string;
    }

    return string;
  }

}
