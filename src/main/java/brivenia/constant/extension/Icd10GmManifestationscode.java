package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;

/**
 * <pre>
 * Extension Icd10GmManifestationscode
 * </pre>
 */
public final class Icd10GmManifestationscode implements FhirExtension {
  public static final String URL = "http://fhir.de/StructureDefinition/icd-10-gm-manifestationscode";

  private final Extension extension;

  private Icd10GmManifestationscode(Extension extension) {
    this.extension = extension;
  }

  /**
   * <pre>
   * This will convert the given {@link Coding} into a
   * Icd10GmManifestationscode Extension.
   * </pre>
   *
   * @param value The Coding to be converted.
   * @return The resulting Icd10GmManifestationscode.
   */
  public static Icd10GmManifestationscode from(Coding value) {
    final Extension ext = new Extension();

    // A null or empty Coding yields an Extension with neither URL nor value.
    if (value != null && !value.isEmpty()) {
      ext.setUrl(URL).setValue(value);
    }

    return new Icd10GmManifestationscode(ext);
  }

  /**
   * <pre>
   * This will convert the given {@link Extension} into a Icd10GmManifestationscode.
   * The given URL will be validated to be equal to {@see Icd10GmManifestationscode#URL}.
   * </pre>
   *
   * @param ext The extension to be converted.
   * @return The resulting Icd10GmManifestationscode.
   * @throws RuntimeException If the extension is null or its URL is not equal to {@see Icd10GmManifestationscode#URL}.
   */
  public static Icd10GmManifestationscode read(Extension ext) {
    // Checks the URL only. A value of another type fails later in getValue.
    if (ext == null || !ext.getUrl().equals(URL)) {
      throw new RuntimeException("Extension is null or has wrong url: "
          + (ext != null ? ext.getUrl() : null));
    }

    return new Icd10GmManifestationscode(ext);
  }

  @Override
  public String getUrl() {
    return URL;
  }

  @Override
  public Extension getExtension() {
    // Returns a copy so callers cannot change this instance's Extension.
    return extension.copy();
  }

  public Coding getValue() {
    // The cast throws ClassCastException for a non-Coding value and returns null after empty
    // input.
    return (Coding) extension.getValue();
  }
}
