/*
 * Names a constant from the display and code joined by "_". The display goes first, and a missing
 * display counts as empty.
 */
package generator.enumvaluenamer.codesystem;

import java.util.Map;
import java.util.Objects;

public class EnumValueNamerCodeDisplayCombi implements EnumValueNamer {

  @Override
  public String getEnumName(String code, String display) {

    Objects.requireNonNull(code, "Der Code fehlt!!!");

    if (EnumValueNamer.SPECIAL_CHAR_VALUE.containsKey(code)) {

      return EnumValueNamer.SPECIAL_CHAR_VALUE.get(code);
    }

    String withoutSpecialCharacters =
        removeSpecialCharacters(Objects.toString(display, "") + "_" + code);
    // The joining "_" always survives stripping, so the string is never empty here and
    // substring(0, 1) cannot fail.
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

  private String ensureNotStartingWithNummeric(String string) {

    // A single leading character is tested, so "1_Tag_d" becomes "_1_Tag_d".
    if (isNummeric(string.substring(0, 1))) {

      return "_" + string;
    }

    return string;
  }

}
