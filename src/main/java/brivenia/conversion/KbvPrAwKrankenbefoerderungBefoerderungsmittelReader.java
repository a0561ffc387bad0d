/*
 * Reads a Device's type into an enum value and its free text into the specification once, in the
 * constructor, and serves both through the getters.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp;

import fhir.base.FhirReader;

import org.hl7.fhir.r4.model.Device;

final class KbvPrAwKrankenbefoerderungBefoerderungsmittelReader extends FhirReader<Device> implements KbvPrAwKrankenbefoerderungBefoerderungsmittel {
  
  private KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp typ;
  private String spezifizierungSonstigesBefoerderungsmittel;
  
  public KbvPrAwKrankenbefoerderungBefoerderungsmittelReader(Device res) {
    super(res, BriveniaProfile.KRANKENBEFOERDERUNG_BEFOERDERUNGSMITTEL);
    convertFromFhir();
  }
  
  @Override
  public KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp getTyp() {
    return typ;
  }
  
  @Override
  public String getSpezifizierungSonstigesBefoerderungsmittel() {
    return spezifizierungSonstigesBefoerderungsmittel;
  }
  
  public void convertFromFhir() {
    // HAPI's getType creates an empty CodeableConcept when the Device has none, so neither call
    // meets null. The text is copied for every type, not only SONSTIGE, so passing this reader to
    // the Filler drops the text for other types.
    typ = KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp.fromCodeableConcept(res.getType());
    spezifizierungSonstigesBefoerderungsmittel = res.getType().getText();
  }

  @Override
  public String toString() {
    var sb = new StringBuilder(super.toString());

    sb.append("spezifizierungSonstigesBefoerderungsmittel: ").append(spezifizierungSonstigesBefoerderungsmittel).append(",\n");
    sb.append("typ: ").append(typ).append(",\n");

    return sb.toString();
  }
}
