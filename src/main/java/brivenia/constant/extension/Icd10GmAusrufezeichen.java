package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;

/**
 * <pre>
 * Extension Icd10GmAusrufezeichen
 * </pre>
 */
public final class Icd10GmAusrufezeichen implements FhirExtension {
  public static final String URL = "http://fhir.de/StructureDefinition/icd-10-gm-ausrufezeichen";

  private final Extension extension;

  private Icd10GmAusrufezeichen(Extension extension) {
    this.extension = extension;
  }

  /**
   * <pre>
   * This will convert the given {@link Coding} into a
   * Icd10GmAusrufezeichen Extension.
   * </pre>
   *
   * @param value The Coding to be converted.
   * @return The resulting Icd10GmAusrufezeichen.
   */
  public static Icd10GmAusrufezeichen from(Coding value) {
    final Extension ext = new Extension();

    // A null or empty Coding leaves the Extension without URL or value, yet getUrl still returns
    // URL.
    if (value != null && !value.isEmpty()) {
      ext.setUrl(URL).setValue(value);
    }

    return new Icd10GmAusrufezeichen(ext);
  }

  /**
   * <pre>
   * This will convert the given {@link Extension} into a Icd10GmAusrufezeichen.
   * The given URL will be validated to be equal to {@see Icd10GmAusrufezeichen#URL}.
   * </pre>
   *
   * @param ext The extension to be converted.
   * @return The resulting Icd10GmAusrufezeichen.
   * @throws RuntimeException If the extension is null or its URL is not equal to {@see Icd10GmAusrufezeichen#URL}.
   */
  public static Icd10GmAusrufezeichen read(Extension ext) {
    if (ext == null || !ext.getUrl().equals(URL)) {
      throw new RuntimeException("Extension is null or has wrong url: "
          + (ext != null ? ext.getUrl() : null));
    }

    return new Icd10GmAusrufezeichen(ext);
  }

  @Override
  public String getUrl() {
    return URL;
  }

  @Override
  public Extension getExtension() {
    // Returns a copy so the wrapped Extension cannot be changed through it.
    return extension.copy();
  }

  public Coding getValue() {
    // Returns the held Coding itself, or null after empty input. Since read checks only the URL, a
    // non-Coding value throws ClassCastException here.
    return (Coding) extension.getValue();
  }
}
