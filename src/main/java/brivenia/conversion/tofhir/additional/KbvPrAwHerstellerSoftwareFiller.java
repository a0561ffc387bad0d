/*
 * Builds a FHIR Device describing the manufacturer software from a KbvPrAwHerstellerSoftware
 * converter. convertSpecific runs four steps in a fixed order on one Device held in a field and
 * returns it: manufacturer, a model-name deviceName, a version, and an optional contact. Through
 * FillResource.toFhir the device then gets its id, profile meta and narrative. ReportFiller calls
 * convertSpecific directly to build the contained device for audit events. Manufacturer, software
 * name and version are required, and the first one that is null throws a NullPointerException.
 */
package brivenia.conversion.tofhir.additional;

import container.KontaktDaten;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.additional.KbvPrAwHerstellerSoftware;
import brivenia.conversion.tofhir.FillResource;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Device;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hersteller Software Befüller
 *
 */
public class KbvPrAwHerstellerSoftwareFiller extends FillResource<Device> {

	/**
	 * Each convert step adds to this same instance, so calling convertSpecific twice on one filler
	 * would add a second deviceName and version.
	 */
	private Device device = new Device();

	private KbvPrAwHerstellerSoftware converter;

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwHerstellerSoftwareFiller.class);

	/**
	 * Create a new {@code KbvPrAwHerstellerSoftwareFiller}
	 *
	 * @param converter An adapted instance.
	 */
	public KbvPrAwHerstellerSoftwareFiller(KbvPrAwHerstellerSoftware converter) {
		super(converter);
		// Kept with its concrete type so the software-specific getters are reachable, while the
		// superclass stores it only as BriveniaFhirInterface.
		this.converter = converter;
	}

	/**
	 * Completes the device with the following elements:
	 * <li>manufacturer
	 * <li>deviceName
	 * <li>version
	 * <li>contact
	 *
	 * @see FillResource#convertSpecific()
	 */
	@Override
	public Device convertSpecific() {
		convertManufacturer();
		convertDeviceName();
		convertVersion();
		convertContact();
		LOG.debug("here");
		return device;
	}

	private void convertManufacturer() {
		String name = converter.convertSoftwareHersteller();
		Objects.requireNonNull(name, "Name des Herstellers wird benoetigt");
		this.device.setManufacturer(name);
	}

	/**
	 * Convert the following element:
	 * <li>deviceName
	 * <li>deviceName.name
	 * <li>deviceName.type
	 *
	 */
	private void convertDeviceName() {
		String name = converter.convertSoftwareName();
		Objects.requireNonNull(name, "Name der Software wird benoetigt");
		Device.DeviceDeviceNameComponent ddnc = new Device.DeviceDeviceNameComponent();
		ddnc.setName(name);
		// The name is typed as the model name, not the user-friendly name.
		ddnc.setType(Device.DeviceNameType.MODELNAME);
		this.device.addDeviceName(ddnc);
	}

	/**
	 * Convert the following element:
	 * <li>version
	 * <li>version.value
	 *
	 * @see Device.DeviceVersionComponent
	 */
	private void convertVersion() {
		String version = converter.convertSoftwareVersion();
		Objects.requireNonNull(version, "Version der Software wird benoetigt");
		Device.DeviceVersionComponent dvc = new Device.DeviceVersionComponent();
		dvc.setValue(version);
		this.device.addVersion(dvc);
	}

	private void convertContact() {
		KontaktDaten kd = converter.convertKontaktdaten();
		// Contact data is optional; when it is null the device simply has no contact entry.
		if (kd != null) {
			this.device.addContact(kd.toContactPoint());
		}
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainHerstellerSoftware(converter);
	}

}
