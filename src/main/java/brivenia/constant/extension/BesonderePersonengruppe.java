package brivenia.constant.extension;

import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVPERSONENGRUPPE;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;

/**
 * Wraps one FHIR Extension holding a Coding. The constructor is private, so instances come only
 * from the from and read factories.
 */
public final class BesonderePersonengruppe implements FhirExtension {

  public static final String URL = "http://fhir.de/StructureDefinition/gkv/besondere-personengruppe";

  private final Extension extension;

  private BesonderePersonengruppe(Extension extension) {
    this.extension = extension;
  }

  /**
   * This will convert the given {@link Coding} into a
   * BesonderePersonengruppe.
   * @param value The Coding of type {@link KBVVSSFHIRKBVPERSONENGRUPPE} to be converted.
   * @return The resulting BesonderePersonengruppe.
   */
  public static BesonderePersonengruppe from(Coding value) {
    final Extension ext = new Extension();

    // On null or empty input the Extension gets neither URL nor value. getUrl still reports URL,
    // but getExtension then returns a bare Extension and getValue returns null.
    if (value != null && !value.isEmpty()) {
      ext.setUrl(URL).setValue(value);
    }

    return new BesonderePersonengruppe(ext);
  }

  /**
   * This will convert the given {@link KBVVSSFHIRKBVPERSONENGRUPPE} into a
   * BesonderePersonengruppe.
   * @param personengruppe The parameter of
   *        type {@link KBVVSSFHIRKBVPERSONENGRUPPE} to be converted.
   * @return The resulting BesonderePersonengruppe.
   * @throws NullPointerException If the given value is null.
   */
  public static BesonderePersonengruppe from(KBVVSSFHIRKBVPERSONENGRUPPE personengruppe) {
    final Coding coding = personengruppe.toCoding(true, true);

    return from(coding);
  }

  /**
   * Only the URL is checked, not the value type. A value that is not a Coding surfaces later as a
   * ClassCastException in getValue.
   */
  public static BesonderePersonengruppe read(Extension ext) {
    if (ext == null || !ext.getUrl().equals(URL)) {
      throw new RuntimeException("Extension is null or has wrong url: "
          + (ext != null ? ext.getUrl() : null));
    }

    return new BesonderePersonengruppe(ext);
  }

  @Override
  public String getUrl() {
    return URL;
  }

  @Override
  public Extension getExtension() {
    return extension.copy();
  }

  public Coding getValue() {
    return (Coding) extension.getValue();
  }

}
