package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

/**
 * Wraps one FHIR Extension holding a string value.
 */
public final class KbvExAwAbrechnungKundennummerAbrechungsdienst implements FhirExtension {

  public static final String URL =
      "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Kundennummer_Abrechungsdienst";

  private final Extension extension;

  private KbvExAwAbrechnungKundennummerAbrechungsdienst(Extension extension) {
    this.extension = extension;
  }

  /**
   * This will convert the given {@link StringType} into a
   * KbvExAwAbrechnungKundennummerAbrechungsdienst.
   *
   * @param value The StringType to be converted. Supported FHIR datatype: string.
   * @return The resulting KbvExAwAbrechnungKundennummerAbrechungsdienst.
   */
  public static KbvExAwAbrechnungKundennummerAbrechungsdienst from(StringType value) {
    final Extension ext = new Extension();

    // A null or empty StringType leaves the Extension without URL or value.
    if (value != null && !value.isEmpty()) {
      ext.setUrl(URL).setValue(value);
    }

    return new KbvExAwAbrechnungKundennummerAbrechungsdienst(ext);
  }

  /**
   * This will convert the given {@link String} into a
   * KbvExAwAbrechnungKundennummerAbrechungsdienst.
   *
   * @param string The String parameter to be converted into a {@link StringType}
   * @return The resulting KbvExAwAbrechnungKundennummerAbrechungsdienst.
   * @throws NullPointerException If the given value is null.
   */
  public static KbvExAwAbrechnungKundennummerAbrechungsdienst from(String string) {
    // Null fails fast here, whereas the StringType overload accepts null and returns an Extension
    // without URL or value.
    Objects.requireNonNull(string, "string may not be null!");

    final StringType stringType = new StringType(string);
    return from(stringType);
  }

  public static KbvExAwAbrechnungKundennummerAbrechungsdienst read(Extension ext) {
    if (ext == null || !ext.getUrl().equals(URL)) {
      throw new RuntimeException("Extension is null or has wrong url: "
          + (ext != null ? ext.getUrl() : null));
    }

    return new KbvExAwAbrechnungKundennummerAbrechungsdienst(ext);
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
    // read checks only the URL, so a value that is not a StringType throws ClassCastException.
    // After empty input there is no value and this throws NullPointerException.
    return ((StringType) extension.getValue()).getValue();
  }

}
