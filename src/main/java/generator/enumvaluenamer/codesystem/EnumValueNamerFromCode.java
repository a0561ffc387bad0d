/*
 * Names a constant from the code alone and ignores the display. Special codes map directly. Other
 * codes have characters mapped and stripped, and a code that strips to nothing is rebuilt from its
 * code points.
 */
package generator.enumvaluenamer.codesystem;

import java.util.Map;
import java.util.Objects;

public class EnumValueNamerFromCode implements EnumValueNamer {

  @Override
  public String getEnumName(String code, String display) {

    Objects.requireNonNull(code, "Der Code fehlt!!!");

    if (EnumValueNamer.SPECIAL_CHAR_VALUE.containsKey(code)) {

      return EnumValueNamer.SPECIAL_CHAR_VALUE.get(code);
    }

    // If the code is empty, the substring call below throws StringIndexOutOfBoundsException.
    // A code whose characters are all stripped is named from its code points instead.
    String withoutSpecialCharacters = removeSpecialCharacters(code);
    if (withoutSpecialCharacters.isEmpty()) {
      // For example, code "%" strips to "" and becomes "_37". The result starts with "_", so the
      // numeric guard leaves it as is.
      withoutSpecialCharacters = toCodePointName(code);
    }
    String notStartingWithNumeric = ensureNotStartingWithNummeric(withoutSpecialCharacters);

    return notStartingWithNumeric.toUpperCase();
  }

  private String removeSpecialCharacters(String string) {

    String withoutSpecialChar = string;

    for (Map.Entry<String, String> entry : EnumValueNamer.SPECIAL_CHAR_MAPPING.entrySet()) {

      withoutSpecialChar = withoutSpecialChar.replace(entry.getKey(), entry.getValue());
    }

    return withoutSpecialChar.replaceAll("[^A-Za-z0-9_]", "");
  }

  private String toCodePointName(String string) {

    StringBuilder name = new StringBuilder();
    // Each code point gets its own "_" prefix, so "%%" gives "_37_37" and the numbers stay
    // separable.
    string.codePoints().forEach(codePoint -> name.append('_').append(codePoint));
    return name.toString();
  }

  private String ensureNotStartingWithNummeric(String string) {

    // For example, "123" becomes "_123". A leading "-" was already mapped to "_", so "-5" arrives
    // as "_5".
    if (isNummeric(string.substring(0, 1))) {

      return "_" + string;
    }

    return string;
  }

}
