/*
 * Builds and reads a complex FHIR Extension under URL whose content is two sub-extensions: a
 * BooleanType keyed betreuung_notwendig and a StringType keyed beschreibung_der_betreuung. from
 * checks the Boolean, createExtension assembles the parent and both children through
 * ExtensionUtils, and the private constructor wraps the result. read instead adopts an existing
 * Extension whose url matches. The typed getters look up the children by the same keys that
 * createExtension writes, so a key changed in one place must change in the other.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

import fhir.type.util.ExtensionUtils;

public final class KbvExAwKrankenbefoerderungBefoerderungsmittelMedFachlicheBetreuung
    implements FhirExtension {

  public static final String URL =
      "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_med_fachliche_Betreuung";

  private final Extension extension;

  private KbvExAwKrankenbefoerderungBefoerderungsmittelMedFachlicheBetreuung(Extension extension) {
    this.extension = extension;
  }

  public static KbvExAwKrankenbefoerderungBefoerderungsmittelMedFachlicheBetreuung from(
      Boolean betreuungNotwendig, String beschreibungDerBetreuung) {
    // Only the Boolean is required. The description may be null and is passed on to
    // createExtension unchecked.
    Objects.requireNonNull(betreuungNotwendig);

    Extension ext = createExtension(betreuungNotwendig, beschreibungDerBetreuung);

    return new KbvExAwKrankenbefoerderungBefoerderungsmittelMedFachlicheBetreuung(ext);
  }

  public static KbvExAwKrankenbefoerderungBefoerderungsmittelMedFachlicheBetreuung read(
      Extension ext) {
    if (ext != null
        && ext.getUrl()
            .equals(
                "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_med_fachliche_Betreuung")) {
      // The caller's Extension is kept by reference, not copied, so later changes to it show
      // through the getters.
      return new KbvExAwKrankenbefoerderungBefoerderungsmittelMedFachlicheBetreuung(ext);
    } else {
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
    return extension.copy();
  }

  public Boolean getValueBetreuungNotwendig() {
    return ExtensionUtils.readExtension(BooleanType.class, extension, "betreuung_notwendig")
        .getValue();
  }

  public String getValueBeschreibungDerBetreuung() {
    return ExtensionUtils.readExtension(StringType.class, extension, "beschreibung_der_betreuung")
        .getValue();
  }

  private static Extension createExtension(
      Boolean betreuungNotwendig, String beschreibungDerBetreuung) {
    Extension ext = new Extension(URL);
    ExtensionUtils.addExtension(ext, "betreuung_notwendig", new BooleanType(betreuungNotwendig));
    ExtensionUtils.addExtension(
        ext, "beschreibung_der_betreuung", new StringType(beschreibungDerBetreuung));

    return ext;
  }
}
