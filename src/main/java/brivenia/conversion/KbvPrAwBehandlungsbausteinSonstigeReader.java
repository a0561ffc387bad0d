/*
 * Converts a FHIR ActivityDefinition into the Sonstige treatment building block. The constructor
 * passes resource and profile to the base reader, then convertFromFhir copies title, description,
 * first coding code and contributor into fields. The getters and toString afterwards only read
 * those fields, so the values are fixed at construction unless convertFromFhir is called again.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.container.extension.KbvExAwBehandlungsbausteinContributor;
import brivenia.conversion.base.BriveniaResourceReader;

import org.hl7.fhir.r4.model.ActivityDefinition;

/**
 * Reads an ActivityDefinition under the BEHANDLUNGSBAUSTEIN_SONSTIGE profile; every getter
 * returns its field unchanged.
 */
final class KbvPrAwBehandlungsbausteinSonstigeReader extends BriveniaResourceReader<ActivityDefinition> implements KbvPrAwBehandlungsbausteinSonstige  {

  // FIELDS
  private KbvExAwBehandlungsbausteinContributor behandelnderRef;

  /**
   * The getter getBezeichnerOderKategory must keep this spelling to override the interface
   * method.
   */
  private String bezeichnerOderKategory;

  /**
   * Taken from ActivityDefinition.title; getBezeichnung comes from BriveniaBehandlungsbaustein.
   */
  private String bezeichnung;

  /**
   * Taken from ActivityDefinition.description; reading does not enforce the 1..1 rule of
   * getInhalt, so an absent description gives null.
   */
  private String inhalt;

  // CONSTRUCTOR
  public KbvPrAwBehandlungsbausteinSonstigeReader(final ActivityDefinition activityDefinition) {
    // The base constructor must run before convertFromFhir, since the conversion reads the
    // inherited res field.
    super(activityDefinition, BriveniaProfile.BEHANDLUNGSBAUSTEIN_SONSTIGE);
    convertFromFhir();
  }

  @Override
  public KbvExAwBehandlungsbausteinContributor getBehandelnderRef() { return behandelnderRef; }

  @Override
  public String getBezeichnerOderKategory() { return bezeichnerOderKategory; }

  @Override
  public String getBezeichnung() { return bezeichnung; }

  @Override
  public String getInhalt() { return inhalt; }

  /**
   * Reads what KbvPrAwBehandlungsbausteinSonstigeFiller writes: title, description, the first
   * coding's code and the contributor extension.
   */
  public void convertFromFhir() {
    bezeichnung = res.getTitle();
    inhalt = res.getDescription();
    // Only the first coding counts. When the code has no coding, getCodingFirstRep returns an
    // empty one and the category becomes null instead of failing.
    bezeichnerOderKategory = res.getCode().getCodingFirstRep().getCode();
    behandelnderRef = KbvExAwBehandlungsbausteinContributor.from(
        res.getExtensionByUrl(KbvExAwBehandlungsbausteinContributor.URL));
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("behandelnderRef: ").append(behandelnderRef).append(",\n");
    sb.append("bezeichnerOderKategory: ").append(bezeichnerOderKategory).append(",\n");
    sb.append("bezeichnung: ").append(bezeichnung).append(",\n");
    sb.append("inhalt: ").append(inhalt).append(",\n");
    return sb.toString();
  }
}
