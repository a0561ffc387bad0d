/*
 * Builds a FHIR Device for an aid (Hilfsmittel): the product name becomes the model name, the
 * product number the model number, and the aid type a coded type. Product name and type are
 * mandatory. A null for either throws NullPointerException with a German message, so no Device is
 * returned without them.
 */
package brivenia.conversion.tofhir.patientenakte.muster;

import brivenia.constant.codesystem.valueset.KBVVSAWHilfsmittelHilfsmittelart;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.muster.KbvPrAwHilfsmittel;
import brivenia.conversion.tofhir.FillResource;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Device;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KbvPrAwHilfsmittelFiller extends FillResource<Device> {

    private Device device = new Device();
    private KbvPrAwHilfsmittel converter;

    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwHilfsmittelFiller.class);

    public KbvPrAwHilfsmittelFiller(final KbvPrAwHilfsmittel converter) {
	super(converter);
	this.converter = converter;
    }

    @Override
    public Device convertSpecific() {
	addDeviceName();
	addModelNumber();
	addType();
	LOG.debug(device.toString());
	return device;
    }

    /**
     * getDeviceNameFirstRep creates the first name entry if none exists, so the name is always
     * placed in position one.
     */
    private void addDeviceName() {
	final String name = Objects.requireNonNull(converter.convertProduktname(), "Name fehlt");
	final Device.DeviceDeviceNameComponent ddnc = device.getDeviceNameFirstRep();
	ddnc.setName(name);
	ddnc.setType(Device.DeviceNameType.MODELNAME);
    }

    /**
     * The product number is optional and is set as returned, without a check.
     */
    private void addModelNumber() {
	final String nummer = converter.convertProduktnummer();
	this.device.setModelNumber(nummer);
    }

    private void addType() {
	final KBVVSAWHilfsmittelHilfsmittelart art =
		Objects.requireNonNull(converter.convertHilfsmittelart(), "Hilfsmittel-Art fehlt");
	this.device.setType(art.toCodeableConcept());
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
	return BriveniaNarrativeHelper.obtainHilfsmittel(converter);
    }

}
