package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

/**
 * Wraps one FHIR Extension holding a string value.
 */
public final class HumannameNamenszusatz implements FhirExtension {

  public static final String URL = "http://fhir.de/StructureDefinition/humanname-namenszusatz";

  private final Extension extension;

  private HumannameNamenszusatz(Extension extension) {
    this.extension = extension;
  }

  /**
   * This will convert the given {@link StringType} into a
   * HumannameNamenszusatz.
   * @param value The StringType to be converted. Supported FHIR datatype: string.
   * @return The resulting HumannameNamenszusatz.
   */
  public static HumannameNamenszusatz from(StringType value) {
    final Extension ext = new Extension();

    // On null or empty input the Extension gets neither URL nor value.
    if (value != null && !value.isEmpty()) {
      ext.setUrl(URL).setValue(value);
    }

    return new HumannameNamenszusatz(ext);
  }

  /**
   * This will convert the given {@link String} into a
   * HumannameNamenszusatz.
   * @param string The String parameter to be converted into a {@link StringType}
   * @return The resulting HumannameNamenszusatz.
   */
  public static HumannameNamenszusatz from(String string) {
    // A null string is accepted and leads to an Extension without URL or value.
    final StringType stringType = new StringType(string);
    return from(stringType);
  }

  public static HumannameNamenszusatz read(Extension ext) {
    if (ext == null || !ext.getUrl().equals(URL)) {
      throw new RuntimeException("Extension is null or has wrong url: "
          + (ext != null ? ext.getUrl() : null));
    }

    return new HumannameNamenszusatz(ext);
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
    // Requires a StringType value. An Extension built from empty input has none, and this throws
    // NullPointerException.
    return (String) ((StringType) extension.getValue()).getValue();
  }
}
