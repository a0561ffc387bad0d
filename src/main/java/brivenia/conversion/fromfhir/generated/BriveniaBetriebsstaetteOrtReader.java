/*
 * Wraps a FHIR R4 Location as a KbvPrAwBetriebsstaetteOrt view. The constructor hands the resource
 * and the BETRIEBSSTAETTE_ORT profile to the base reader, then convertFromFhir sets the two String
 * fields that the getters return. Both are only ever assigned null, so both getters return null.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.adressbuch.KbvPrAwBetriebsstaetteOrt;

import org.hl7.fhir.r4.model.Location;

public class BriveniaBetriebsstaetteOrtReader extends BriveniaResourceReader<Location> implements KbvPrAwBetriebsstaetteOrt  {

  // FIELDS
  private String betriebsstaetteId;

  private String bezeichnungOrt;

  // CONSTRUCTOR
  public BriveniaBetriebsstaetteOrtReader(final Location location) {
    super(location, BriveniaProfile.BETRIEBSSTAETTE_ORT);
    // Runs after the base constructor so the Location is already registered with the base reader.
    convertFromFhir();
  }

  // METHODS (generated)
  @Override
  public String convertBetriebsstaetteId() { return betriebsstaetteId; }

  @Override
  public String convertBezeichnungOrt() { return bezeichnungOrt; }

  public void convertFromFhir() {
    // No property is read from the resource yet; all stay unset
    betriebsstaetteId = null;
    bezeichnungOrt = null;
  }

  /**
   * Uses ConvertInterfaceToString.encodeBetriebsstaetteOrt on this reader.
   */
  @Override
  public String toString() { return ConvertInterfaceToString.encodeBetriebsstaetteOrt(this); }
}
