package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;

/**
 * <pre>
 * Extension Icd10GmDiagnosesicherheit
 * </pre>
 */
public final class Icd10GmDiagnosesicherheit implements FhirExtension {
  public static final String URL = "http://fhir.de/StructureDefinition/icd-10-gm-diagnosesicherheit";

  private final Extension extension;

  private Icd10GmDiagnosesicherheit(Extension extension) {
    this.extension = extension;
  }

  /**
   * <pre>
   * This will convert the given {@link Coding} into a
   * Icd10GmDiagnosesicherheit Extension.
   * </pre>
   *
   * @param value The Coding to be converted.
   * @return The resulting Icd10GmDiagnosesicherheit.
   */
  public static Icd10GmDiagnosesicherheit from(Coding value) {
    final Extension ext = new Extension();

    // On null or empty input no URL is set, so the resulting Extension carries neither URL nor
    // value.
    if (value != null && !value.isEmpty()) {
      ext.setUrl(URL).setValue(value);
    }

    return new Icd10GmDiagnosesicherheit(ext);
  }

  /**
   * <pre>
   * This will convert the given {@link Extension} into a Icd10GmDiagnosesicherheit.
   * The given URL will be validated to be equal to {@see Icd10GmDiagnosesicherheit#URL}.
   * </pre>
   *
   * @param ext The extension to be converted.
   * @return The resulting Icd10GmDiagnosesicherheit.
   * @throws RuntimeException If the extension is null or its URL is not equal to {@see Icd10GmDiagnosesicherheit#URL}.
   */
  public static Icd10GmDiagnosesicherheit read(Extension ext) {
    // Only the URL is validated. The value type is trusted until getValue casts it.
    if (ext == null || !ext.getUrl().equals(URL)) {
      throw new RuntimeException("Extension is null or has wrong url: "
          + (ext != null ? ext.getUrl() : null));
    }

    return new Icd10GmDiagnosesicherheit(ext);
  }

  @Override
  public String getUrl() {
    return URL;
  }

  @Override
  public Extension getExtension() {
    // Returns a copy. getValue, by contrast, returns the held Coding itself.
    return extension.copy();
  }

  public Coding getValue() {
    // The cast throws ClassCastException when the value is not a Coding, and returns null after
    // empty input.
    return (Coding) extension.getValue();
  }
}
