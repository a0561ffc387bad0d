/*
 * Describes one sub-extension of a complex FHIR extension and emits the Java source fragments
 * needed to generate an accessor for it. The sorter builds it from a slice's base and value
 * elements. The value type and cardinality then decide, through ReturnTypeHelper, whether
 * fragments unwrap or wrap FHIR primitive types and whether they use lists.
 */
package generator.extension;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.ElementDefinition;

import util.StringUtil;

public class ExtensionParameter {

  /**
   * Fixed URL of the sub-extension.
   */
  private final String url;
  /**
   * FHIR type name of the value, as found by TypeFinder.
   */
  private final String valueType;
  private final int min;
  /**
   * Cardinality upper bound as FHIR writes it, for example "1" or "*".
   */
  private final String max;
  /**
   * Camel-case identifier derived from the slice name.
   */
  private final String name;

  private final ReturnTypeHelper returnTypeHelper = new ReturnTypeHelper();

  private ExtensionParameter(String url, String valueType, int min, String max, String name) {

    super();
    this.url = url;
    this.valueType = valueType;
    this.min = min;
    this.max = max;
    this.name = name;
  }

  public static ExtensionParameter of(String url, ElementDefinition base, ElementDefinition value) {

    String valueType = new TypeFinder().find(value);
    int min = base.getMin();
    String max = base.getMax();
    // The base element must carry a slice name, because a null slice name fails on split.
    String name = findValueName(base.getSliceName());

    return new ExtensionParameter(url, valueType, min, max, name);
  }

  private static String findValueName(String sliceName) {

    // For "my_slice-name", the parts are "my" and "slice-name". Stripping gives "my" and
    // "slicename", which are capitalized, joined and decapitalized as a whole.
    String[] parts = sliceName.split("_");
    String formatted = Stream.of(parts).map(p -> StringUtil.capitalize(p.replaceAll("[^A-Za-z0-9]", "")))
        .collect(Collectors.joining());

    return StringUtil.decapitalize(formatted);
  }

  public String getUrl() {

    return url;
  }

  public String getValueType() {

    return valueType;
  }

  public boolean isRequired() {

    return min > 0;
  }

  public boolean canBeMultiple() {

    // Any max other than exactly "1", including "*", "0" or null, is treated as a list.
    return !"1".equals(max);
  }

  public String getName() {

    return name;
  }

  /**
   * For example, "StringType" with max "*" gives "List<String>", and "Coding" with max "1" stays
   * "Coding".
   */
  public String findReturnTypeString() {

    String type = returnTypeHelper.findType(valueType);

    if (canBeMultiple()) {

      type = "List<" + type + ">";
    }

    return type;
  }

  public String findGetMethodName() {

    // Produces a method header fragment, "getValue" plus the capitalized name plus "() {", for the
    // generated source.
    return "getValue" + StringUtil.capitalize(name) + "() {";
  }

  /**
   * The suffix appended to a getter call unwraps FHIR primitive wrappers to plain Java values.
   * Collectors.class goes to the import collector because the generated list code uses it.
   */
  public String findGetValueString(Consumer<Class<?>> toImport) {

    if (returnTypeHelper.isSpecialType(valueType) && canBeMultiple()) {

      toImport.accept(Collectors.class);
      return ".stream().map(e -> e.getValue()).collect(Collectors.toList())";
    }
    else if (returnTypeHelper.isSpecialType(valueType)) {

      return ".getValue()";
    }

    return "";
  }

  /**
   * Gives the expression used to store a caller's value. Special types are wrapped back into the
   * FHIR type, and other types are passed as the bare variable name.
   */
  public String findVariableName() {

    if (returnTypeHelper.isSpecialType(valueType)) {

      return getValueTypeConstruction();
    }

    return name;
  }

  private String getValueTypeConstruction() {

    StringBuilder sb = new StringBuilder();

    if (!canBeMultiple()) {

      // For example, "BooleanType" with name "flag" gives "new BooleanType(flag)".
      sb.append("new ").append(valueType).append("(").append(name).append(")");
    }
    else {

      sb.append(name).append(".stream().map(e -> new ").append(valueType)
          .append("(e)).collect(Collectors.toList())");
    }

    return sb.toString();
  }

  @Override
  public String toString() {

    return "ExtensionParameter [url=" + url + ", valueType=" + valueType + ", min=" + min + ", max=" + max
        + ", name=" + name + "]";
  }

  @Override
  public int hashCode() {

    // All five descriptive fields take part. The helper is left out because it holds no state of
    // its own.
    return Objects.hash(max, min, name, url, valueType);
  }

  @SuppressWarnings("boxing")
  @Override
  public boolean equals(Object obj) {

    if (this == obj) {

      return true;
    }
    if (obj == null) {

      return false;
    }
    if (getClass() != obj.getClass()) {

      return false;
    }
    ExtensionParameter other = (ExtensionParameter) obj;

    return Objects.equals(max, other.max) && min == other.min && Objects.equals(name, other.name)
        && Objects.equals(url, other.url) && Objects.equals(valueType, other.valueType);
  }

}
