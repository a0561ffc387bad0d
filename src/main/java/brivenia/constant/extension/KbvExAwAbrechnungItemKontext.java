/*
 * Wraps a complex FHIR Extension that holds two lists of References, each filed under its own key.
 * from passes both lists to createExtension, which adds them under fixed keys, and the two getters
 * read the lists back by those same keys. read instead wraps an existing Extension once its URL
 * matches. getExtension returns copies, so its callers cannot change the held Extension.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.List;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Reference;

import fhir.type.util.ExtensionUtils;

public final class KbvExAwAbrechnungItemKontext implements FhirExtension {

  public static final String URL =
      "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Item_Kontext";

  private final Extension extension;

  private KbvExAwAbrechnungItemKontext(Extension extension) {
    this.extension = extension;
  }

  /**
   * This will convert the given two reference lists of type {@link Reference} into a
   * KbvExAwAbrechnungItemKontext
   *
   * @param linkZuGenetischeUntersuchung The first Reference list to be converted.
   * @param linkZuAmbulanteOperation The second Reference list to be converted.
   * @return The resulting KbvExAwAbrechnungItemKontext
   */
  public static KbvExAwAbrechnungItemKontext from(List<Reference> linkZuGenetischeUntersuchung,
      List<Reference> linkZuAmbulanteOperation) {
    // The URL is set whatever the lists contain, because createExtension passes URL to the
    // Extension constructor.
    final Extension ext = createExtension(linkZuGenetischeUntersuchung, linkZuAmbulanteOperation);
    return new KbvExAwAbrechnungItemKontext(ext);
  }

  public static KbvExAwAbrechnungItemKontext read(Extension ext) {
    if (ext == null || !ext.getUrl().equals(URL)) {
      throw new RuntimeException("Extension is null or has wrong url: "
          + (ext != null ? ext.getUrl() : null));
    }

    return new KbvExAwAbrechnungItemKontext(ext);
  }

  @Override
  public String getUrl() {
    return URL;
  }

  @Override
  public Extension getExtension() {
    return extension.copy();
  }

  public List<Reference> getValueLinkZuGenetischeUntersuchung() {
    // Returns every Reference filed under "link_zu_genetische_Untersuchung" as a list; this key
    // must match the one createExtension writes.
    return ExtensionUtils.readExtensions(Reference.class, extension, "link_zu_genetische_Untersuchung");
  }

  public List<Reference> getValueLinkZuAmbulanteOperation() {
    return ExtensionUtils.readExtensions(Reference.class, extension, "link_zu_ambulante_Operation");
  }

  private static Extension createExtension(List<Reference> linkZuGenetischeUntersuchung,
      List<Reference> linkZuAmbulanteOperation) {
    Extension ext = new Extension(URL);
    // Both lists go into the one parent Extension and are told apart only by their keys, so the
    // two key strings must stay different and must match the getters.
    ExtensionUtils.addMultipleExtensions(ext, "link_zu_genetische_Untersuchung",
        linkZuGenetischeUntersuchung);
    ExtensionUtils.addMultipleExtensions(ext, "link_zu_ambulante_Operation",
        linkZuAmbulanteOperation);
    return ext;
  }
}
