/*
 * Wraps a FHIR R4 PractitionerRole as a KbvPrAwBehandelnderFunktion view. The constructor hands
 * the resource and the BEHANDELNDERFUNKTION profile to the BriveniaResourceReader base, then runs
 * convertFromFhir, which fills the four String fields that the convert* getters return. Each field
 * is only ever assigned null, so every getter yields null.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.adressbuch.KbvPrAwBehandelnderFunktion;

import org.hl7.fhir.r4.model.PractitionerRole;

public class BriveniaBehandelnderFunktionReader extends BriveniaResourceReader<PractitionerRole> implements KbvPrAwBehandelnderFunktion  {

  // FIELDS
  private String asvTeamnummer;
  private String behandelnderId;
  private String betriebsstaetteId;
  private String organisationId;

  // CONSTRUCTOR
  public BriveniaBehandelnderFunktionReader(final PractitionerRole practitionerRole) {
    super(practitionerRole, BriveniaProfile.BEHANDELNDERFUNKTION);
    // Runs only after super(...) has finished with the resource; a later call resets all four
    // fields to null again.
    convertFromFhir();
  }

  // METHODS (generated)
  @Override
  public String convertAsvTeamnummer() { return asvTeamnummer; }

  @Override
  public String convertBehandelnderId() { return behandelnderId; }

  @Override
  public String convertBetriebsstaetteId() { return betriebsstaetteId; }

  @Override
  public String convertOrganisationId() { return organisationId; }

  public void convertFromFhir() {
    // No property is read from the resource yet; all stay unset
    asvTeamnummer = null;
    behandelnderId = null;
    betriebsstaetteId = null;
    organisationId = null;
  }

  /**
   * The text form is built by ConvertInterfaceToString.encodeBehandelnderFunktion, which is given
   * this reader.
   */
  @Override
  public String toString() { return ConvertInterfaceToString.encodeBehandelnderFunktion(this); }
}
