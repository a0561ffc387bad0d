package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.valueset.KBVVSAWRingversuchszertifikatpnSDUU;
import brivenia.constant.codesystem.valueset.KBVVSAWRingversuchzertifikatRVZertifikat;
import brivenia.constant.extension.KbvExAwRingversuchszertifikatAnalytid;
import brivenia.constant.extension.KbvExAwRingversuchszertifikatAnlage;
import brivenia.constant.extension.KbvExAwRingversuchszertifikatPnsdUu;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwRingversuchszertifikat;
import brivenia.conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Device;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

/**
 * Fills a Device resource for a ring trial certificate. Validity dates are carried as manufacture
 * and expiration date.
 */
public class KbvPrAwRingversuchszertifikatFiller extends FillResource<Device> {

	private Device device = new Device();
	private KbvPrAwRingversuchszertifikat converter;
	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwRingversuchszertifikatFiller.class);

	public KbvPrAwRingversuchszertifikatFiller(KbvPrAwRingversuchszertifikat converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public Device convertSpecific() {
		addDefinition();
		addManufacturer();
		addManufactureDate();
		addExpirationDate();
		addType();
		addExtension();
		LOG.debug("here");
		return device;
	}

	private void addDefinition() {
		// The definition holds only a display text and an identifier type naming the resource
		// type, with no reference or value.
		device
				.getDefinition()
				.setDisplay("Ringversuchszertifikat")
				.getIdentifier()
				.setType(KBVCSAWRessourcentyp.RINGVERSUCHSZERTIFIKAT.toCodeableConcept());
	}

	private void addManufacturer() {
		String manu = converter.convertNameHersteller();
		this.device.setManufacturer(manu);
	}

	private void addManufactureDate() {
		// Start of validity is required and maps to manufactureDate. The end maps to
		// expirationDate and may be null.
		Date date = BriveniaUtils.requireNonNull(converter.convertBeginnGueltigkeit(), "Gültigkeitsbeginndatum fehlt");
		this.device.setManufactureDate(date);
	}

	private void addExpirationDate() {
		Date date = converter.convertEndeGueltigkeit();
		this.device.setExpirationDate(date);
	}

	private void addType() {
		// The device type is required and stored as free text only, without a coding.
		String typ = BriveniaUtils.requireNonNull(converter.convertGeraetetyp(), "Angabe des Geraetetyps is required");
		this.device.setType(new CodeableConcept().setText(typ));
	}

	private void addExtension() {
		addPnsdUu();
		addZertifikat();
		addAnalytId();
	}

	private void addPnsdUu() {
		KBVVSAWRingversuchszertifikatpnSDUU rz = converter.convertPnSdUu();
		// Each certificate extension is added only when the converter returns a value. An empty
		// analyte id counts as absent.
		if (rz != null) {
			KbvExAwRingversuchszertifikatPnsdUu.from(rz.toCodeableConcept()).addTo(device);
		}
	}

	private void addZertifikat() {
		KBVVSAWRingversuchzertifikatRVZertifikat rz = converter.convertRingversuchszertifikatKennung();
		if (rz != null) {
			KbvExAwRingversuchszertifikatAnlage.from(rz.toCodeableConcept()).addTo(device);
        }
	}

	private void addAnalytId() {
		String id = converter.convertRingversuchszertifikatAnalytId();
		if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
			KbvExAwRingversuchszertifikatAnalytid.from(id).addTo(device);
		}
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainRingversuchszertifikat(converter);
	}
}
