package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;

/**
 * <pre>
 * Extension Icd10GmPrimaercode
 * </pre>
 */
public final class Icd10GmPrimaercode implements FhirExtension {
  public static final String URL = "http://fhir.de/StructureDefinition/icd-10-gm-primaercode";

  private final Extension extension;

  private Icd10GmPrimaercode(Extension extension) {
    this.extension = extension;
  }

  /**
   * <pre>
   * This will convert the given {@link Coding} into a
   * Icd10GmPrimaercode Extension.
   * </pre>
   *
   * @param value The Coding to be converted.
   * @return The resulting Icd10GmPrimaercode.
   */
  public static Icd10GmPrimaercode from(Coding value) {
    final Extension ext = new Extension();

    // On null or empty input no URL is set, so getExtension returns a bare Extension.
    if (value != null && !value.isEmpty()) {
      ext.setUrl(URL).setValue(value);
    }

    return new Icd10GmPrimaercode(ext);
  }

  /**
   * <pre>
   * This will convert the given {@link Extension} into a Icd10GmPrimaercode.
   * The given URL will be validated to be equal to {@see Icd10GmPrimaercode#URL}.
   * </pre>
   *
   * @param ext The extension to be converted.
   * @return The resulting Icd10GmPrimaercode.
   * @throws RuntimeException If the extension is null or its URL is not equal to {@see Icd10GmPrimaercode#URL}.
   */
  public static Icd10GmPrimaercode read(Extension ext) {
    // Checks only the URL. The value type is not checked until getValue casts it.
    if (ext == null || !ext.getUrl().equals(URL)) {
      throw new RuntimeException("Extension is null or has wrong url: "
          + (ext != null ? ext.getUrl() : null));
    }

    return new Icd10GmPrimaercode(ext);
  }

  @Override
  public String getUrl() {
    return URL;
  }

  @Override
  public Extension getExtension() {
    // Returns a copy, whereas getValue returns the held Coding itself.
    return extension.copy();
  }

  public Coding getValue() {
    // The cast throws ClassCastException for a non-Coding value and returns null after empty
    // input.
    return (Coding) extension.getValue();
  }
}
