/*
 * Maps FHIR primitive wrapper type names to the plain Java types exposed by generated accessors.
 * ExtensionParameter also uses it to decide when values need wrapping or unwrapping.
 */
package generator.extension;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

public class ReturnTypeHelper {

  /**
   * Only these three names count as special. Other names pass through findType unchanged, so
   * "Coding" stays "Coding" and "CodeType" becomes "String".
   */
  private static Map<String, String> SPECIAL_TYPES = new ImmutableMap.Builder<String, String>()
      .put("StringType", "String").put("BooleanType", "Boolean").put("CodeType", "String").build();

  public boolean isSpecialType(String type) {

    return SPECIAL_TYPES.containsKey(type);
  }

  public String findType(String type) {

    return !SPECIAL_TYPES.containsKey(type) ? type : SPECIAL_TYPES.get(type);
  }

}
