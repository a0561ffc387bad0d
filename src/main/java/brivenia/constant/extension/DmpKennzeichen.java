package brivenia.constant.extension;

import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVDMP;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;

/**
 * Wraps one FHIR Extension holding a Coding and is built only through the factories below.
 */
public final class DmpKennzeichen implements FhirExtension {

  public static final String URL = "http://fhir.de/StructureDefinition/gkv/dmp-kennzeichen";

  private final Extension extension;

  private DmpKennzeichen(Extension extension) {
    this.extension = extension;
  }

  /**
   * This will convert the given {@link Coding} into a
   * DmpKennzeichen.
   * @param value The Coding of type {@link KBVVSSFHIRKBVDMP} to be converted.
   * @return The resulting DmpKennzeichen.
   */
  public static DmpKennzeichen from(Coding value) {
    final Extension ext = new Extension();

    // A null or empty Coding leaves the Extension without URL or value, so getValue returns null.
    if (value != null && !value.isEmpty()) {
      ext.setUrl(URL).setValue(value);
    }

    return new DmpKennzeichen(ext);
  }

  /**
   * This will convert the given {@link KBVVSSFHIRKBVDMP} into a
   * DmpKennzeichen.
   * @param dmp The parameter of
   *        type {@link KBVVSSFHIRKBVDMP} to be converted.
   * @return The resulting DmpKennzeichen.
   * @throws NullPointerException If the given value is null.
   */
  public static DmpKennzeichen from(KBVVSSFHIRKBVDMP dmp) {
    // A null dmp throws NullPointerException here, before the null check of the Coding overload is
    // reached.
    final Coding coding = dmp.toCoding(true, true);

    return from(coding);
  }

  public static DmpKennzeichen read(Extension ext) {
    if (ext == null || !ext.getUrl().equals(URL)) {
      throw new RuntimeException("Extension is null or has wrong url: "
          + (ext != null ? ext.getUrl() : null));
    }

    return new DmpKennzeichen(ext);
  }

  @Override
  public String getUrl() {
    return URL;
  }

  @Override
  public Extension getExtension() {
    // The wrapped Extension is copied so callers cannot alter this instance. getValue, by
    // contrast, hands out the held Coding itself.
    return extension.copy();
  }

  public Coding getValue() {
    return (Coding) extension.getValue();
  }

}
