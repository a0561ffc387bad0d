/*
 * Delegates to one of two namers, each held as a field. Numeric codes with a display use the
 * combined display-and-code namer, and all other codes use the code-only namer.
 */
package generator.enumvaluenamer.codesystem;

import java.util.Objects;

public class EnumValueNamerFromCodeUnlessNumeric implements EnumValueNamer {

  private final EnumValueNamer combi = new EnumValueNamerCodeDisplayCombi();
  private final EnumValueNamer fromCode = new EnumValueNamerFromCode();

  @Override
  public String getEnumName(String code, String display) {

    Objects.requireNonNull(code, "Der Code fehlt!!!");

    // Code "1" with display "Ja" gives "JA_1". With a null display the code-only namer gives "_1"
    // instead. An empty display still takes this branch.
    if (isNummeric(code) && display != null) {

      return combi.getEnumName(code, display);
    }

    return fromCode.getEnumName(code, display);
  }

}
