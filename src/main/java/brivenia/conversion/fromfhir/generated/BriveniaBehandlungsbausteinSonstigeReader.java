package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.container.BehandelnderReferenz;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinSonstige;

import org.hl7.fhir.r4.model.ActivityDefinition;

/**
 * Reads an ActivityDefinition under the BEHANDLUNGSBAUSTEIN_SONSTIGE profile; every convert method
 * returns its field unchanged.
 */
public class BriveniaBehandlungsbausteinSonstigeReader extends BriveniaResourceReader<ActivityDefinition> implements KbvPrAwBehandlungsbausteinSonstige  {

  // FIELDS
  private BehandelnderReferenz behandelnderRef;

  /**
   * The getter convertBezeichnerOderKategory must keep this spelling to override the interface
   * method.
   */
  private String bezeichnerOderKategory;

  private String bezeichnung;

  private String inhalt;

  // CONSTRUCTOR
  public BriveniaBehandlungsbausteinSonstigeReader(final ActivityDefinition activityDefinition) {
    super(activityDefinition, BriveniaProfile.BEHANDLUNGSBAUSTEIN_SONSTIGE);
    convertFromFhir();
  }

  // METHODS (generated)
  @Override
  public BehandelnderReferenz convertBehandelnderRef() { return behandelnderRef; }

  @Override
  public String convertBezeichnerOderKategory() { return bezeichnerOderKategory; }

  @Override
  public String convertBezeichnung() { return bezeichnung; }

  @Override
  public String convertInhalt() { return inhalt; }

  /**
   * Resets the four fields; a second call after construction wipes them again.
   */
  public void convertFromFhir() {
    // No property is read from the resource yet; all stay unset
    behandelnderRef = null;
    bezeichnerOderKategory = null;
    bezeichnung = null;
    inhalt = null;
  }

  @Override
  public String toString() { return ConvertInterfaceToString.encodeBehandlungsbausteinSonstige(this); }
}
