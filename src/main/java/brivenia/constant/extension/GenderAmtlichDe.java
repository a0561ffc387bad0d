/*
 * Wraps a FHIR Extension that carries an official-gender Coding under a fixed URL. from builds a
 * new one from a Coding, read adopts an existing Extension after checking its URL, and getValue
 * casts the held value back to Coding.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;

public final class GenderAmtlichDe implements FhirExtension {
  public static final String URL = "http://fhir.de/StructureDefinition/gender-amtlich-de";

  private final Extension extension;

  private GenderAmtlichDe(Extension extension) {
    this.extension = extension;
  }

  /**
   * This will convert the given {@link Coding} into a
   * GenderAmtlichDe.
   * @param value The Coding to be converted.
   * @return The resulting GenderAmtlichDe.
   */
  public static GenderAmtlichDe from(Coding value) {
    final Extension ext = new Extension();

    // A null or empty Coding leaves the Extension with neither URL nor value, so from still
    // returns a wrapper instead of failing.
    if (value != null && !value.isEmpty()) {
      ext.setUrl(URL).setValue(value);
    }

    return new GenderAmtlichDe(ext);
  }

  public static GenderAmtlichDe read(Extension ext) {
    if (ext == null || !ext.getUrl().equals(URL)) {
      throw new RuntimeException("Extension is null or has wrong url: "
          + (ext != null ? ext.getUrl() : null));
    }

    return new GenderAmtlichDe(ext);
  }

  @Override
  public String getUrl() {
    return URL;
  }

  @Override
  public Extension getExtension() {
    // Hands out a copy, so callers cannot change the held Extension.
    return extension.copy();
  }

  public Coding getValue() {
    return (Coding) extension.getValue();
  }
}
