/*
 * Reads a ring-trial certificate out of a Device. Manufacturer, validity dates and device type
 * text come from plain Device elements. Three optional extensions are each looked up by URL and
 * read through their extension class, and two of them are mapped onto a value-set constant.
 * convertFromFhir runs from the constructor and sets the plain fields before readExtensions; the
 * getters only return what those two steps stored.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWRingversuchszertifikatpnSDUU;
import brivenia.constant.codesystem.valueset.KBVVSAWRingversuchzertifikatRVZertifikat;
import brivenia.constant.extension.KbvExAwRingversuchszertifikatAnalytid;
import brivenia.constant.extension.KbvExAwRingversuchszertifikatAnlage;
import brivenia.constant.extension.KbvExAwRingversuchszertifikatPnsdUu;
import brivenia.conversion.base.BriveniaResourceReader;

import java.util.Date;

import org.hl7.fhir.r4.model.Device;
import org.hl7.fhir.r4.model.Extension;

/**
 * Reads a ring-trial certificate from a Device. All fields are filled once, in the constructor.
 */
final class KbvPrAwRingversuchszertifikatReader extends BriveniaResourceReader<Device>
    implements KbvPrAwRingversuchszertifikat {

  private String nameHersteller;
  private Date beginnGueltigkeit;
  private Date endeGueltigkeit;
  private String geraetetyp;
  private KBVVSAWRingversuchszertifikatpnSDUU pnSdUu;
  private KBVVSAWRingversuchzertifikatRVZertifikat ringversuchszertifikatKennung;
  private String ringversuchszertifikatAnalytId;

  public KbvPrAwRingversuchszertifikatReader(Device device) {
    super(device, BriveniaProfile.RINGVERSUCHSZERTIFIKAT);
    convertFromFhir();
  }

  @Override
  public String getNameHersteller() {
    return nameHersteller;
  }

  @Override
  public Date getBeginnGueltigkeit() {
    return beginnGueltigkeit;
  }

  @Override
  public Date getEndeGueltigkeit() {
    return endeGueltigkeit;
  }

  @Override
  public String getGeraetetyp() {
    return geraetetyp;
  }

  @Override
  public KBVVSAWRingversuchszertifikatpnSDUU getPnSdUu() {
    return pnSdUu;
  }

  @Override
  public KBVVSAWRingversuchzertifikatRVZertifikat getRingversuchszertifikatKennung() {
    return ringversuchszertifikatKennung;
  }

  @Override
  public String getRingversuchszertifikatAnalytId() {
    return ringversuchszertifikatAnalytId;
  }

  public void convertFromFhir() {
    nameHersteller = res.getManufacturer();
    // The validity period is carried in the Device's manufacture date (begin) and expiration date
    // (end).
    beginnGueltigkeit = res.getManufactureDate();
    endeGueltigkeit = res.getExpirationDate();
    // Only the free text of the type is kept; any codings in the CodeableConcept are not read.
    geraetetyp = res.getType().getText();
    // readExtensions runs last and touches only the three extension fields, so its order against
    // the plain fields above does not matter.
    readExtensions();
  }

  private void readExtensions() {
    // Each extension is optional; an absent one leaves its field null.
    Extension pnSdUuExt = res.getExtensionByUrl(KbvExAwRingversuchszertifikatPnsdUu.URL);
    if (pnSdUuExt != null) {
      pnSdUu = KBVVSAWRingversuchszertifikatpnSDUU
          .fromCodeableConcept(KbvExAwRingversuchszertifikatPnsdUu.read(pnSdUuExt).getValue());
    }
    // The certificate identifier comes from the extension whose URL the Anlage class holds, and it
    // is mapped to the RV-Zertifikat value set rather than kept as text.
    Extension zertifikatExt = res.getExtensionByUrl(KbvExAwRingversuchszertifikatAnlage.URL);
    if (zertifikatExt != null) {
      ringversuchszertifikatKennung = KBVVSAWRingversuchzertifikatRVZertifikat
          .fromCodeableConcept(KbvExAwRingversuchszertifikatAnlage.read(zertifikatExt).getValue());
    }
    Extension analytIdExt = res.getExtensionByUrl(KbvExAwRingversuchszertifikatAnalytid.URL);
    if (analytIdExt != null) {
      // Unlike the other two, the analyte id is kept as the plain value of the extension, with no
      // value-set mapping.
      ringversuchszertifikatAnalytId = KbvExAwRingversuchszertifikatAnalytid.read(analytIdExt).getValue();
    }
  }

  @Override
  public String toString() {
    // Lists the fields alphabetically after the base class output, each followed by a comma and a
    // newline.
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("beginnGueltigkeit: ").append(beginnGueltigkeit).append(",\n");
    sb.append("endeGueltigkeit: ").append(endeGueltigkeit).append(",\n");
    sb.append("geraetetyp: ").append(geraetetyp).append(",\n");
    sb.append("nameHersteller: ").append(nameHersteller).append(",\n");
    sb.append("pnSdUu: ").append(pnSdUu).append(",\n");
    sb.append("ringversuchszertifikatAnalytId: ").append(ringversuchszertifikatAnalytId).append(",\n");
    sb.append("ringversuchszertifikatKennung: ").append(ringversuchszertifikatKennung).append(",\n");
    return sb.toString();
  }
}
