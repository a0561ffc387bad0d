/*
 * Builds a new FHIR Device from a KbvPrAwHerstellerSoftware. toFhir runs the add steps in order on
 * the device held in res, and each step reads one getter. Manufacturer, name and version are
 * checked with BriveniaUtils.requireNonNull. The contact is optional.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import container.KontaktDaten;

import org.hl7.fhir.r4.model.Device;

final class KbvPrAwHerstellerSoftwareFiller extends BriveniaResourceFiller<Device, KbvPrAwHerstellerSoftware> {


    /**
     * Each filler owns one fresh Device. A second toFhir call on the same filler would append
     * another name and version entry, because those steps add entries rather than reuse them.
     */
    KbvPrAwHerstellerSoftwareFiller(KbvPrAwHerstellerSoftware converter) {
        super(new Device(), converter);
    }

    public Device toFhir() {
        addManufacturer();
        addDeviceName();
        addVersion();
        addContact();

        return res;
    }

    private void addManufacturer() {
        var name = converter.getSoftwareHersteller();

        BriveniaUtils.requireNonNull(name, "Name des Herstellers wird benoetigt");

        res.setManufacturer(name);
    }

    private void addDeviceName() {
        var name = converter.getSoftwareName();
        BriveniaUtils.requireNonNull(name, "Name der Software wird benoetigt");

        // The name is typed MODELNAME. The reader still takes the first name whatever its type.
        var ddnc = new Device.DeviceDeviceNameComponent();
        ddnc.setName(name);
        ddnc.setType(Device.DeviceNameType.MODELNAME);

        res.addDeviceName(ddnc);
    }

    private void addVersion() {
        var version = converter.getSoftwareVersion();

        BriveniaUtils.requireNonNull(version, "Version der Software wird benoetigt");

        var dvc = new Device.DeviceVersionComponent();
        dvc.setValue(version);

        res.addVersion(dvc);
    }

    /**
     * The contact is converted with KontaktDaten.toContactPoint and added as the single contact
     * entry.
     */
    private void addContact() {
        KontaktDaten kd = converter.getKontaktdaten();

        // With no contact, the reader leaves kontaktdaten null.
        if (kd != null)
            res.addContact(kd.toContactPoint());
    }

    /**
     * The narrative is generated from the converter's getters, not from the built Device.
     */
    @Override
    protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
        return visitor.visitKbvPrAwHerstellerSoftware(converter);
    }
}
