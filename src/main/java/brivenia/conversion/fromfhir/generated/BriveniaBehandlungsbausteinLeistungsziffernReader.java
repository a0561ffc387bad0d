package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.container.BehandelnderReferenz;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinLeistungsziffern;

import org.hl7.fhir.r4.model.ActivityDefinition;

/**
 * Reads an ActivityDefinition under the BEHANDLUNGSBAUSTEIN_LEISTUNGSZIFFERN profile; the other
 * Behandlungsbaustein readers take the same resource type with a different constant.
 */
public class BriveniaBehandlungsbausteinLeistungsziffernReader extends BriveniaResourceReader<ActivityDefinition> implements KbvPrAwBehandlungsbausteinLeistungsziffern  {

  // FIELDS
  private BehandelnderReferenz behandelnderRef;

  private String bezeichnung;

  private Gebuehrenordnungsposition gebuehrenordnungsposition;

  // CONSTRUCTOR
  public BriveniaBehandlungsbausteinLeistungsziffernReader(final ActivityDefinition activityDefinition) {
    super(activityDefinition, BriveniaProfile.BEHANDLUNGSBAUSTEIN_LEISTUNGSZIFFERN);
    // Runs after super, so the base class already holds the resource and profile.
    convertFromFhir();
  }

  // METHODS (generated)
  @Override
  public BehandelnderReferenz convertBehandelnderRef() { return behandelnderRef; }

  @Override
  public String convertBezeichnung() { return bezeichnung; }

  @Override
  public Gebuehrenordnungsposition convertGebuehrenordnungsposition() { return gebuehrenordnungsposition; }

  /**
   * Clears all three fields; convertGebuehrenordnungsposition therefore returns null after
   * construction.
   */
  public void convertFromFhir() {
    // No property is read from the resource yet; all stay unset
    behandelnderRef = null;
    bezeichnung = null;
    gebuehrenordnungsposition = null;
  }

  @Override
  public String toString() { return ConvertInterfaceToString.encodeBehandlungsbausteinLeistungsziffern(this); }
}
