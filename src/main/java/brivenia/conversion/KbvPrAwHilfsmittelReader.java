/*
 * Reads a FHIR Device into a KbvPrAwHilfsmittel. The constructor copies type, name and model
 * number into fields once, and the getters return those copies. The profile is passed to the base
 * reader with the device.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWHilfsmittelHilfsmittelart;
import brivenia.conversion.base.BriveniaResourceReader;

import org.hl7.fhir.r4.model.Device;

final class KbvPrAwHilfsmittelReader extends BriveniaResourceReader<Device> implements KbvPrAwHilfsmittel {
    private KBVVSAWHilfsmittelHilfsmittelart hilfsmittelart;
    private String produktname;
    private String produktnummer;

    public KbvPrAwHilfsmittelReader(Device device) {
        super(device, BriveniaProfile.HILFSMITTEL);
        convertFromFhir();
    }


    @Override
    public KBVVSAWHilfsmittelHilfsmittelart getHilfsmittelart() {
        return hilfsmittelart;
    }

    @Override
    public String getProduktname() {
        return produktname;
    }

    @Override
    public String getProduktnummer() {
        return produktnummer;
    }

    public void convertFromFhir() {
        // getType is used as is. How an empty or unknown type maps is decided by
        // fromCodeableConcept.
        hilfsmittelart = KBVVSAWHilfsmittelHilfsmittelart.fromCodeableConcept(res.getType());
        // getDeviceNameFirstRep adds an empty name entry to the device when none exists, so
        // reading can change the device and produktname is then null.
        produktname = res.getDeviceNameFirstRep().getName();
        produktnummer = res.getModelNumber();
    }

    @Override
    public String toString() {
        // Appends this class's fields after the base reader's text, one per line.
        StringBuilder sb = new StringBuilder(super.toString());
        sb.append("hilfsmittelart: ").append(hilfsmittelart).append(",\n");
        sb.append("produktname: ").append(produktname).append(",\n");
        sb.append("produktnummer: ").append(produktnummer).append(",\n");
        return sb.toString();
    }
}
