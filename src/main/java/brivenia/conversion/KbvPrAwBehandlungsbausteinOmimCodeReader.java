/*
 * Converts a FHIR ActivityDefinition into the OMIM-code treatment building block. The constructor
 * hands the resource and profile to the base reader. It then calls convertFromFhir, which copies
 * the title, first coding code, code text and contributor into the four fields. The getters and
 * toString only return those fields, so the resource is not consulted again unless convertFromFhir
 * is called a second time.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.container.extension.KbvExAwBehandlungsbausteinContributor;
import brivenia.conversion.base.BriveniaResourceReader;

import org.hl7.fhir.r4.model.ActivityDefinition;

/**
 * Reads an ActivityDefinition under the BEHANDLUNGSBAUSTEIN_OMIMCODE profile in the constructor.
 */
final class KbvPrAwBehandlungsbausteinOmimCodeReader extends BriveniaResourceReader<ActivityDefinition>
    implements KbvPrAwBehandlungsbausteinOmimCode {

  private KbvExAwBehandlungsbausteinContributor behandelnderRef;
  private String bezeichnung;
  private String omimGCode;
  private String omimGCodeBezeichner;

  public KbvPrAwBehandlungsbausteinOmimCodeReader(final ActivityDefinition activityDefinition) {
    // super must run first, because convertFromFhir reads res, which is inherited from the base
    // reader and set there.
    super(activityDefinition, BriveniaProfile.BEHANDLUNGSBAUSTEIN_OMIMCODE);
    convertFromFhir();
  }

  @Override
  public KbvExAwBehandlungsbausteinContributor getBehandelnderRef() {
    return behandelnderRef;
  }

  @Override
  public String getBezeichnung() {
    return bezeichnung;
  }

  @Override
  public String getOmimGCode() {
    return omimGCode;
  }

  @Override
  public String getOmimGCodeBezeichner() {
    return omimGCodeBezeichner;
  }

  /**
   * Reads what KbvPrAwBehandlungsbausteinOmimCodeFiller writes: title, the first coding's code,
   * the code text and the contributor extension.
   */
  public void convertFromFhir() {
    bezeichnung = res.getTitle();
    // getCodingFirstRep hands back an empty coding when the concept has none, so a missing code
    // yields null here rather than an exception. Only the first coding is read, even when more
    // exist.
    omimGCode = res.getCode().getCodingFirstRep().getCode();
    // The label comes from the concept's text, not from the coding's display, matching the
    // FhirHierarchy path of getOmimGCodeBezeichner.
    omimGCodeBezeichner = res.getCode().getText();
    behandelnderRef = KbvExAwBehandlungsbausteinContributor.from(
        res.getExtensionByUrl(KbvExAwBehandlungsbausteinContributor.URL));
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("behandelnderRef: ").append(behandelnderRef).append(",\n");
    sb.append("bezeichnung: ").append(bezeichnung).append(",\n");
    sb.append("omimGCode: ").append(omimGCode).append(",\n");
    sb.append("omimGCodeBezeichner: ").append(omimGCodeBezeichner).append(",\n");
    return sb.toString();
  }
}
