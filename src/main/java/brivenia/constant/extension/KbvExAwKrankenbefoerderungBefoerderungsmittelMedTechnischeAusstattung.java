/*
 * Wraps a complex FHIR Extension under URL that holds five sub-extensions: four BooleanType
 * entries keyed ausstattung_notwendig, nicht_umsetzbar_aus_Rollstuhl, tragestuhl and liegend, and
 * one StringType keyed andere. from validates the inputs and hands them to createExtension, which
 * adds the children in that order through ExtensionUtils. read wraps an existing Extension after
 * matching its url. Each getter reads one child by the same key used when writing, including the
 * capital R in nicht_umsetzbar_aus_Rollstuhl, so keys must stay in step between the two sides.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

import fhir.type.util.ExtensionUtils;

public final class KbvExAwKrankenbefoerderungBefoerderungsmittelMedTechnischeAusstattung
    implements FhirExtension {

  public static final String URL =
      "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_med_technische_Ausstattung";

  private final Extension extension;

  private KbvExAwKrankenbefoerderungBefoerderungsmittelMedTechnischeAusstattung(
      Extension extension) {
    this.extension = extension;
  }

  public static KbvExAwKrankenbefoerderungBefoerderungsmittelMedTechnischeAusstattung from(
      Boolean ausstattungNotwendig,
      Boolean nichtUmsetzbarAusRollstuhl,
      Boolean tragestuhl,
      Boolean liegend,
      String andere) {
    // All four Boolean flags are mandatory and fail fast with NullPointerException; only andere
    // may be null.
    Objects.requireNonNull(ausstattungNotwendig);
    Objects.requireNonNull(nichtUmsetzbarAusRollstuhl);
    Objects.requireNonNull(tragestuhl);
    Objects.requireNonNull(liegend);

    Extension ext =
        createExtension(ausstattungNotwendig, nichtUmsetzbarAusRollstuhl, tragestuhl, liegend, andere);

    return new KbvExAwKrankenbefoerderungBefoerderungsmittelMedTechnischeAusstattung(ext);
  }

  public static KbvExAwKrankenbefoerderungBefoerderungsmittelMedTechnischeAusstattung read(
      Extension ext) {
    // A null argument, or one whose url differs from URL, ends in a RuntimeException that reports
    // the offending url, or null when no extension was given.
    if (ext != null
        && ext.getUrl()
            .equals(
                "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_med_technische_Ausstattung")) {
      return new KbvExAwKrankenbefoerderungBefoerderungsmittelMedTechnischeAusstattung(ext);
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
    // Returns a copy, so callers who edit the result leave this wrapper's state untouched. The
    // getters read the held original.
    return extension.copy();
  }

  public Boolean getValueAusstattungNotwendig() {
    return ExtensionUtils.readExtension(BooleanType.class, extension, "ausstattung_notwendig")
        .getValue();
  }

  public Boolean getValueNichtUmsetzbarAusRollstuhl() {
    return ExtensionUtils.readExtension(
            BooleanType.class, extension, "nicht_umsetzbar_aus_Rollstuhl")
        .getValue();
  }

  public Boolean getValueTragestuhl() {
    return ExtensionUtils.readExtension(BooleanType.class, extension, "tragestuhl").getValue();
  }

  public Boolean getValueLiegend() {
    return ExtensionUtils.readExtension(BooleanType.class, extension, "liegend").getValue();
  }

  public String getValueAndere() {
    return ExtensionUtils.readExtension(StringType.class, extension, "andere").getValue();
  }

  private static Extension createExtension(
      Boolean ausstattungNotwendig,
      Boolean nichtUmsetzbarAusRollstuhl,
      Boolean tragestuhl,
      Boolean liegend,
      String andere) {
    // Creating the parent with URL sets the url that read checks, so an extension built here and
    // later read back passes that check.
    Extension ext = new Extension(URL);
    ExtensionUtils.addExtension(ext, "ausstattung_notwendig", new BooleanType(ausstattungNotwendig));
    ExtensionUtils.addExtension(
        ext, "nicht_umsetzbar_aus_Rollstuhl", new BooleanType(nichtUmsetzbarAusRollstuhl));
    ExtensionUtils.addExtension(ext, "tragestuhl", new BooleanType(tragestuhl));
    ExtensionUtils.addExtension(ext, "liegend", new BooleanType(liegend));
    ExtensionUtils.addExtension(ext, "andere", new StringType(andere));

    return ext;
  }
}
