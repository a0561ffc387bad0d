package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

/**
 * Wraps one FHIR Extension holding a string value.
 */
public final class GenerationEgk implements FhirExtension {

  public static final String URL = "http://fhir.de/StructureDefinition/gkv/generation-egk";

  private final Extension extension;

  private GenerationEgk(Extension extension) {
    this.extension = extension;
  }

  /**
   * This will convert the given {@link StringType} into a
   * GenerationEgk.
   * @param value The StringType to be converted.
   * @return The resulting GenerationEgk.
   */
  public static GenerationEgk from(StringType value) {
    final Extension ext = new Extension();

    // A null or empty StringType leaves the Extension without URL or value.
    if (value != null && !value.isEmpty()) {
      ext.setUrl(URL).setValue(value);
    }

    return new GenerationEgk(ext);
  }

  /**
   * This will convert the given {@link String} into a
   * GenerationEgk.
   * @param string The String parameter to be converted
   * @return The resulting GenerationEgk.
   */
  public static GenerationEgk from(String string) {
    // A null string gives an empty StringType and so an Extension without URL or value.
    final StringType stringType = new StringType(string);
    return from(stringType);
  }

  public static GenerationEgk read(Extension ext) {
    if (ext == null || !ext.getUrl().equals(URL)) {
      throw new RuntimeException("Extension is null or has wrong url: "
          + (ext != null ? ext.getUrl() : null));
    }

    return new GenerationEgk(ext);
  }

  @Override
  public String getUrl() {
    return URL;
  }

  @Override
  public Extension getExtension() {
    return extension.copy();
  }

  public String getValue() {
    // Requires a value to be present. On an Extension built from empty input this throws
    // NullPointerException.
    return ((StringType) extension.getValue()).getValue();
  }

}
