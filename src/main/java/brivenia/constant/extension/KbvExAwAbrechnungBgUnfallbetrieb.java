/*
 * Wraps a complex FHIR Extension that groups three named parts: a place string, a Reference and a
 * ContactPoint. from builds it through createExtension, while read adopts an existing Extension
 * whose URL matches. The three getters look up the parts by the same keys that createExtension
 * writes, so a key changed on one side must also change on the other.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.ContactPoint;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.StringType;

import fhir.type.util.ExtensionUtils;

public final class KbvExAwAbrechnungBgUnfallbetrieb implements FhirExtension {

  public static final String URL =
      "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_BG_Unfallbetrieb";

  private final Extension extension;

  private KbvExAwAbrechnungBgUnfallbetrieb(Extension extension) {
    this.extension = extension;
  }

  /**
   * This will convert the given {@link String}, {@link Reference} and {@link ContactPoint} into a
   * KbvExAwAbrechnungBgUnfallbetrieb.
   *
   * @param ort The String parameter to be converted
   * @param reference The Reference parameter to be converted.
   * @param kontaktdaten The ContactPoint parameter to be converted.
   * @return The resulting KbvExAwAbrechnungBgUnfallbetrieb.
   */
  public static KbvExAwAbrechnungBgUnfallbetrieb from(String ort, Reference reference,
      ContactPoint kontaktdaten) {
    // The URL is set even when all three arguments are null, because createExtension passes URL to
    // the Extension constructor.
    final Extension ext = createExtension(ort, reference, kontaktdaten);
    return new KbvExAwAbrechnungBgUnfallbetrieb(ext);
  }

  public static KbvExAwAbrechnungBgUnfallbetrieb read(Extension ext) {
    // Only an Extension whose URL equals URL is accepted; a null Extension or any other URL raises
    // a RuntimeException that names the URL found.
    if (ext == null || !ext.getUrl().equals(URL)) {
      throw new RuntimeException("Extension is null or has wrong url: "
          + (ext != null ? ext.getUrl() : null));
    }

    return new KbvExAwAbrechnungBgUnfallbetrieb(ext);
  }

  @Override
  public String getUrl() {
    return URL;
  }

  @Override
  public Extension getExtension() {
    return extension.copy();
  }

  public String getValueOrt() {
    // Unwraps the StringType stored under "ort" into a plain String.
    return ExtensionUtils.readExtension(StringType.class, extension, "ort").getValue();
  }

  public Reference getValueReference() {
    return ExtensionUtils.readExtension(Reference.class, extension, "reference");
  }

  public ContactPoint getValueKontaktdaten() {
    return ExtensionUtils.readExtension(ContactPoint.class, extension,
        "kontaktdaten");
  }

  private static Extension createExtension(String ort, Reference reference,
      ContactPoint kontaktdaten) {
    Extension ext = new Extension(URL);
    // ort is wrapped in a StringType even when it is null.
    ExtensionUtils.addExtension(ext, "ort", new StringType(ort));
    ExtensionUtils.addExtension(ext, "reference", reference);
    ExtensionUtils.addExtension(ext, "kontaktdaten", kontaktdaten);
    return ext;
  }
}
