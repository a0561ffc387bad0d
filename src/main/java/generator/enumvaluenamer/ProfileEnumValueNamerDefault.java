/*
 * Builds an enum constant name from the last path segment of a StructureDefinition's canonical
 * URL. For example, a URL ending in "/my-profile" gives "my-profile", then "my_profile", and
 * finally "MY_PROFILE".
 */
package generator.enumvaluenamer;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.hl7.fhir.r4.model.StructureDefinition;

public class ProfileEnumValueNamerDefault implements ProfileEnumValueNamer {

  @Override
  public String getEnumName(StructureDefinition sd) {

    String fullUrl = sd.getUrl();
    Path path = Paths.get(fullUrl);
    // Paths.get splits the URL on "/", so getFileName yields only the segment after the last
    // slash. Dashes become underscores so they survive the character filter below.
    String name = path.getFileName().toString().replace("-", "_");

    return formatToEnumString(name.toLowerCase());
  }

  private String formatToEnumString(String string) {

    String formatted = string.replaceAll("([A-Z])", "_$1");
    // Only this line's result is used. Any character other than an ASCII letter, digit or
    // underscore is dropped before upper-casing.
    formatted = string.replaceAll("[^A-Za-z0-9_]", "");

    return formatted.toUpperCase();
  }

}
