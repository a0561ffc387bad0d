/*
 * Builds a new FHIR Device from a KbvPrAwHilfsmittel by setting name, model number and type in
 * turn, then logs the result at debug level. A missing name or Hilfsmittelart throws a
 * NullPointerException before the device is returned.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.valueset.KBVVSAWHilfsmittelHilfsmittelart;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.Objects;

import org.hl7.fhir.r4.model.Device;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwHilfsmittelFiller extends BriveniaResourceFiller<Device, KbvPrAwHilfsmittel> {
    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwHilfsmittelFiller.class);

    public KbvPrAwHilfsmittelFiller(KbvPrAwHilfsmittel converter) {
        super(new Device(), converter);
    }

    public Device toFhir() {

        addDeviceName();
        addModelNumber();
        addType();

        LOG.debug(res.toString());

        return res;
    }

    private void addDeviceName() {
        // Objects.requireNonNull throws a NullPointerException with message "Name fehlt" when the
        // name is null.
        String name = Objects.requireNonNull(converter.getProduktname(), "Name fehlt");

        // getDeviceNameFirstRep creates and adds the entry when the list is empty, so repeated
        // calls overwrite one entry instead of adding more.
        Device.DeviceDeviceNameComponent ddnc = res.getDeviceNameFirstRep();
        ddnc.setName(name);
        ddnc.setType(Device.DeviceNameType.MODELNAME);
    }

    private void addModelNumber() {
        // The product number is optional and is passed on without a check.
        String nummer = converter.getProduktnummer();
        res.setModelNumber(nummer);
    }

    private void addType() {
        KBVVSAWHilfsmittelHilfsmittelart art =
                Objects.requireNonNull(converter.getHilfsmittelart(), "Hilfsmittel-Art fehlt");
        // The type concept comes from the enum's own toCodeableConcept.
        res.setType(art.toCodeableConcept());
    }

    @Override
    protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
        return visitor.visitKbvPrAwHilfsmittel(converter);
    }
}
