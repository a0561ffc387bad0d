package generator.enumvaluenamer.codesystem;

import java.util.Map;
import java.util.Objects;

/**
 * Builds the name from the code alone and ignores the display.
 */
public class EnumValueNamerFromCode implements EnumValueNamer {

  @Override
  public String getEnumName(String code, String display) {

    Objects.requireNonNull(code, "Der Code fehlt!!!");

    if (EnumValueNamer.SPECIAL_CHAR_VALUE.containsKey(code)) {

      return EnumValueNamer.SPECIAL_CHAR_VALUE.get(code);
    }

    // If the code is empty, or every character is stripped, the substring call below throws
    // StringIndexOutOfBoundsException.
    String withoutSpecialCharacters = removeSpecialCharacters(code);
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

  /**
   * Prefixes an underscore when the first character is a digit. For example, code "3" gives _3.
   */
  private String ensureNotStartingWithNummeric(String string) {

    if (isNummeric(string.substring(0, 1))) {

      return "_" + string;
    }

    return string;
  }

}
