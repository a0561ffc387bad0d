package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import container.KontaktDaten;

import java.util.Objects;

import org.hl7.fhir.r4.model.Device;

/**
 * A snapshot of a Device. The four values are extracted once in the constructor and never
 * refreshed from the resource.
 */
final class KbvPrAwHerstellerSoftwareReader extends BriveniaResourceReader<Device> implements KbvPrAwHerstellerSoftware {
    private KontaktDaten kontaktdaten;
    private String softwareHersteller;
    private String softwareName;
    private String softwareVersion;

    public KbvPrAwHerstellerSoftwareReader(Device device) {
        super(device, BriveniaProfile.HERSTELLER_SOFTWARE);
        convertFromFhir();
    }

    @Override
    public KontaktDaten getKontaktdaten() {
        return kontaktdaten;
    }

    @Override
    public String getSoftwareHersteller() {
        return softwareHersteller;
    }

    @Override
    public String getSoftwareName() {
        return softwareName;
    }

    @Override
    public String getSoftwareVersion() {
        return softwareVersion;
    }

    /**
     * Only the first contact, device name and version are read; further entries are ignored. The
     * HAPI getXxxFirstRep getters add an empty element when the list is empty, so reading can add
     * elements to the wrapped device. The name and version are then null. The contact is optional,
     * so a device without one leaves kontaktdaten null.
     */
    public void convertFromFhir() {
        kontaktdaten = res.hasContact() ? KontaktDaten.from(res.getContactFirstRep()) : null;
        softwareHersteller = res.getManufacturer();
        softwareName = res.getDeviceNameFirstRep().getName();
        softwareVersion = res.getVersionFirstRep().getValue();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(super.toString());
        sb.append("kontaktdaten: ").append(kontaktdaten).append(",\n");
        sb.append("softwareHersteller: ").append(softwareHersteller).append(",\n");
        sb.append("softwareName: ").append(softwareName).append(",\n");
        sb.append("softwareVersion: ").append(softwareVersion).append(",\n");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return Objects.hash(kontaktdaten, softwareHersteller, softwareName, softwareVersion);
    }

    /**
     * Compares only the four extracted values, not the wrapped device. This matches hashCode,
     * which uses the same four fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        KbvPrAwHerstellerSoftwareReader other = (KbvPrAwHerstellerSoftwareReader) obj;
        return Objects.equals(kontaktdaten, other.kontaktdaten)
                && Objects.equals(softwareHersteller, other.softwareHersteller)
                && Objects.equals(softwareName, other.softwareName)
                && Objects.equals(softwareVersion, other.softwareVersion);
    }
}
