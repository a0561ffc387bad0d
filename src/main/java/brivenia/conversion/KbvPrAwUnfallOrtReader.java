/*
 * Reads a FHIR Location into the KbvPrAwUnfallOrt getters. The constructor converts everything at
 * once, so the getters only return the stored fields and never touch the Location again.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.container.adresse.BriveniaAdresse;

import fhir.base.FhirReader;

import org.hl7.fhir.r4.model.Location;

final class KbvPrAwUnfallOrtReader extends FhirReader<Location> implements KbvPrAwUnfallOrt {

  private BriveniaAdresse adresse;

  private String nameDesOrtes;

  public KbvPrAwUnfallOrtReader(final Location location) {
    super(location, BriveniaProfile.UNFALL_ORT);
    // Runs the conversion in the constructor, so the fields are filled before any getter can be
    // called.
    convertFromFhir();
  }

  @Override
  public BriveniaAdresse getAdresse() {
    return adresse;
  }

  @Override
  public String getNameDesOrtes() {
    return nameDesOrtes;
  }

  public void convertFromFhir() {
    readAddress();
    readName();
  }

  private void readAddress() {
    // The address is converted through BriveniaAdresse.from and the result is stored as it comes
    // back.
    adresse = BriveniaAdresse.from(res.getAddress());
  }

  private void readName() {
    nameDesOrtes = res.getName();
  }

  @Override
  public String toString() {
    // Appends this reader's two fields, one per line, after the base class's text.
    final StringBuilder sb = new StringBuilder(super.toString());
    sb.append("adresse: ").append(adresse).append(",\n");
    sb.append("nameDesOrtes: ").append(nameDesOrtes).append(",\n");
    return sb.toString();
  }
}
