/*
 * Reads a material or thing from a FHIR Device into the KbvPrAwMaterialSache getters. The
 * constructor copies all four values into fields once, so the getters return that snapshot.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.BriveniaInterfaceToString2;

import org.hl7.fhir.r4.model.Device;

final class KbvPrAwMaterialSacheReader extends BriveniaResourceReader<Device>
    implements KbvPrAwMaterialSache {

  private String artikelnummer;

  private String aufbewahrungsOrt;

  private String materialOderSachName;

  private String nameDesHerstellers;

  public KbvPrAwMaterialSacheReader(
      Device device) {
    super(device, BriveniaProfile.MATERIAL_SACHE);
    // Runs after super, which stores the Device as res; convertFromFhir reads everything from res.
    convertFromFhir();
  }

  @Override
  public String getArtikelnummer() {
    return artikelnummer;
  }

  @Override
  public String getAufbewahrungsOrt() {
    return aufbewahrungsOrt;
  }

  @Override
  public String getMaterialOderSachName() {
    return materialOderSachName;
  }

  @Override
  public String getNameDesHerstellers() {
    return nameDesHerstellers;
  }

  public void convertFromFhir() {
    artikelnummer = res.getModelNumber();
    aufbewahrungsOrt = res.getLocation().getDisplay();
    // If the Device has no deviceName, getDeviceNameFirstRep adds an empty one, so the name reads
    // as null; only the first entry is read.
    materialOderSachName = res.getDeviceNameFirstRep().getName();
    nameDesHerstellers = res.getManufacturer();
  }

  @Override
  public String toString() {
    return BriveniaInterfaceToString2.encodeKbvPrAwMaterialSache(this);
  }
}
