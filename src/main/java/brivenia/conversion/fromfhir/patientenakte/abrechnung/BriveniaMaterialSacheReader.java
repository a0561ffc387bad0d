package brivenia.conversion.fromfhir.patientenakte.abrechnung;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.abrechnung.KbvPrAwMaterialSache;

import org.hl7.fhir.r4.model.Device;

public class BriveniaMaterialSacheReader extends BriveniaResourceReader<Device>
    implements KbvPrAwMaterialSache {

  private String artikelnummer;

  private String aufbewahrungsOrt;

  private String materialOderSachName;

  private String nameDesHerstellers;

  public BriveniaMaterialSacheReader(
      Device device) {
    super(device, BriveniaProfile.MATERIAL_SACHE);
    convertFromFhir();
  }

  @Override
  public String convertArtikelnummer() {
    return artikelnummer;
  }

  @Override
  public String convertAufbewahrungsOrt() {
    return aufbewahrungsOrt;
  }

  @Override
  public String convertMaterialOderSachName() {
    return materialOderSachName;
  }

  @Override
  public String convertNameDesHerstellers() {
    return nameDesHerstellers;
  }

  /**
   * Public, so calling it again rereads res and overwrites all four fields.
   */
  public void convertFromFhir() {
    artikelnummer = res.getModelNumber();
    // The storage place is taken from the location's display text, not from the referenced
    // resource.
    aufbewahrungsOrt = res.getLocation().getDisplay();
    // Only the first device name is used; further names are ignored.
    materialOderSachName = res.getDeviceNameFirstRep().getName();
    nameDesHerstellers = res.getManufacturer();
  }

  @Override
  public String toString() {
    return ConvertInterfaceToString.encodeMaterialSache(this);
  }
}
