/*
 * Turns an Extension StructureDefinition's differential into ExtensionParameter objects, one per
 * sub-extension. Elements whose ids end in ".url" identify the sub-extensions and give their fixed
 * URLs. Each id prefix is then used to find that slice's base element and its value[x] element.
 * Lookups scan the differential list held from construction.
 */
package generator.extension;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.ElementDefinition;
import org.hl7.fhir.r4.model.StructureDefinition;
import org.hl7.fhir.r4.model.UriType;

public class ExtensionParameterSorter {

  /**
   * The differential elements only, not a snapshot, so ids must appear in the differential.
   */
  private final List<ElementDefinition> eds;

  public ExtensionParameterSorter(StructureDefinition structureDefinition) {

    // Type must be exactly "Extension"; a null structure definition is rejected by the same check.
    if (structureDefinition == null || !structureDefinition.getType().equals("Extension")) {

      throw new RuntimeException("StructureDefinition is null or no Extension");
    }

    this.eds = structureDefinition.getDifferential().getElement();

    if (eds.isEmpty()) {

      throw new RuntimeException("Empty ElementDefinitions make no sense here");
    }
  }

  /**
   * Key "Extension" comes from the root Extension.url, which holds the extension's own URL. It is
   * skipped, so only sub-extensions remain, in the order of the differential.
   */
  public List<ExtensionParameter> findExtensionParameters() {

    Map<String, String> urls = findUrls();

    if (urls.isEmpty()) {

      throw new RuntimeException("No URLs found. Something went wrong");
    }

    return urls.entrySet().stream().filter(e -> !e.getKey().equals("Extension"))
        .map(this::createExtensionParameter).collect(Collectors.toList());
  }

  /**
   * Throws IllegalStateException if two .url ids share a prefix.
   */
  private Map<String, String> findUrls() {

    // LinkedHashMap keeps differential order. The merge function throws, so a second ".url"
    // element with the same prefix aborts instead of overwriting.
    Map<String, String> urls = eds.stream().filter(e -> e.getId().endsWith(".url"))
        .collect(Collectors.toMap(this::getPrefixUrlId, this::extractUrl, (a, b) -> {
          throw new IllegalStateException("Duplicate url id for " + a);
        }, LinkedHashMap::new));

    return urls;
  }

  // id without the trailing ".url"
  private String getPrefixUrlId(ElementDefinition ed) {

    String id = ed.getId();

    // Removes the four characters of ".url", so "Extension.extension:foo.url" gives
    // "Extension.extension:foo".
    return id.substring(0, id.length() - 4);
  }

  private String extractUrl(ElementDefinition ed) {

    // The fixed value must be a UriType. Any other type throws ClassCastException, and a missing
    // one fails on the call.
    return ((UriType) ed.getFixed()).asStringValue();
  }

  private ExtensionParameter createExtensionParameter(Map.Entry<String, String> entry) {

    ElementDefinition base = getElementDefinition(entry.getKey());
    // For prefix "Extension.extension:foo", the value element id is
    // "Extension.extension:foo.value[x]".
    ElementDefinition value = getElementDefinitionValue(entry.getKey());
    String url = entry.getValue();

    return ExtensionParameter.of(url, base, value);
  }

  private ElementDefinition getElementDefinition(String string) {

    ElementDefinition base = eds.stream().filter(e -> e.getId().equals(string)).findFirst()
        .orElseThrow(() -> new RuntimeException("No base element found: " + string));

    return base;
  }

  private ElementDefinition getElementDefinitionValue(String string) {

    ElementDefinition value = eds.stream().filter(e -> e.getId().equals(string + ".value[x]")).findFirst()
        .orElseThrow(() -> new RuntimeException("No value element found: " + string));

    // A value[x] element without a type code, for example one that is only sliced, cannot name the
    // type. The first element whose id starts with the typed slice prefix, such as
    // ".value[x]:valueString", is used instead.
    if (value.getTypeFirstRep().getCode() == null) {

      value = getAlternativeValue(string);
    }

    return value;
  }

  private ElementDefinition getAlternativeValue(String string) {

    return eds.stream().filter(e -> e.getId().startsWith(string + ".value[x]:value")).findFirst()
        .orElseThrow(() -> new RuntimeException("Cannot find the value type: " + string));
  }

}
