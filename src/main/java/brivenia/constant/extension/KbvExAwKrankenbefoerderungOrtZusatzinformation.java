/*
 * Builds and reads a complex FHIR Extension under URL with four sub-extensions: StringType entries
 * keyed anzahl_Mitfahrer_bei_Gemeinschaftsfahrten and wartezeit, and BooleanType entries keyed
 * rueckfahrt and hinfahrt. from checks the required flags, createExtension adds the four children
 * through ExtensionUtils in parameter order, and the private constructor stores the result. read
 * accepts an existing Extension only when its url matches. Each getter reads back one child by the
 * key that createExtension wrote, so keys, including their capitalisation, must match on both
 * sides.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

import fhir.type.util.ExtensionUtils;

public final class KbvExAwKrankenbefoerderungOrtZusatzinformation implements FhirExtension {

  public static final String URL =
      "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Ort_Zusatzinformation";

  private final Extension extension;

  private KbvExAwKrankenbefoerderungOrtZusatzinformation(Extension extension) {
    this.extension = extension;
  }

  /**
   * anzahlMitfahrerBeiGemeinschaftsfahrten is typed String and wrapped in a StringType as given,
   * so no numeric parsing or range check happens here.
   */
  public static KbvExAwKrankenbefoerderungOrtZusatzinformation from(
      String anzahlMitfahrerBeiGemeinschaftsfahrten,
      Boolean rueckfahrt,
      Boolean hinfahrt,
      String wartezeit) {
    // anzahlMitfahrerBeiGemeinschaftsfahrten is optional
    Objects.requireNonNull(rueckfahrt);
    Objects.requireNonNull(hinfahrt);
    // wartezeit is optional

    Extension ext =
        createExtension(anzahlMitfahrerBeiGemeinschaftsfahrten, rueckfahrt, hinfahrt, wartezeit);

    return new KbvExAwKrankenbefoerderungOrtZusatzinformation(ext);
  }

  public static KbvExAwKrankenbefoerderungOrtZusatzinformation read(Extension ext) {
    if (ext != null
        && ext.getUrl()
            .equals(
                "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Ort_Zusatzinformation")) {
      return new KbvExAwKrankenbefoerderungOrtZusatzinformation(ext);
    } else {
      // Any other url, or a null extension, ends in a RuntimeException that names the url found.
      throw new RuntimeException(
          "Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
    }
  }

  @Override
  public String getUrl() {
    return URL;
  }

  @Override
  public Extension getExtension() {
    // Returns a copy. The getters keep reading the wrapped original, so edits on the returned copy
    // are not seen by this wrapper.
    return extension.copy();
  }

  public String getValueAnzahlMitfahrerBeiGemeinschaftsfahrten() {
    return ExtensionUtils.readExtension(
            StringType.class, extension, "anzahl_Mitfahrer_bei_Gemeinschaftsfahrten")
        .getValue();
  }

  public Boolean getValueRueckfahrt() {
    return ExtensionUtils.readExtension(BooleanType.class, extension, "rueckfahrt").getValue();
  }

  public Boolean getValueHinfahrt() {
    return ExtensionUtils.readExtension(BooleanType.class, extension, "hinfahrt").getValue();
  }

  public String getValueWartezeit() {
    return ExtensionUtils.readExtension(StringType.class, extension, "wartezeit").getValue();
  }

  private static Extension createExtension(
      String anzahlMitfahrerBeiGemeinschaftsfahrten,
      Boolean rueckfahrt,
      Boolean hinfahrt,
      String wartezeit) {
    Extension ext = new Extension(URL);
    ExtensionUtils.addExtension(
        ext,
        "anzahl_Mitfahrer_bei_Gemeinschaftsfahrten",
        new StringType(anzahlMitfahrerBeiGemeinschaftsfahrten));
    ExtensionUtils.addExtension(ext, "rueckfahrt", new BooleanType(rueckfahrt));
    ExtensionUtils.addExtension(ext, "hinfahrt", new BooleanType(hinfahrt));
    ExtensionUtils.addExtension(ext, "wartezeit", new StringType(wartezeit));

    return ext;
  }
}
