/*
 * Builds a FHIR R4 Device for a ring-trial certificate from the values held by the converter.
 * toFhir writes onto res in a fixed order: definition, manufacturer, manufacture date, expiration
 * date, type, and finally up to three optional extensions. It then returns res. The validity start
 * and end of the certificate become the manufacture and expiration dates. getHumanReadable hands
 * the same converter to the narrative visitor.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.valueset.KBVVSAWRingversuchszertifikatpnSDUU;
import brivenia.constant.codesystem.valueset.KBVVSAWRingversuchzertifikatRVZertifikat;
import brivenia.constant.extension.KbvExAwRingversuchszertifikatAnalytid;
import brivenia.constant.extension.KbvExAwRingversuchszertifikatAnlage;
import brivenia.constant.extension.KbvExAwRingversuchszertifikatPnsdUu;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.Date;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Device;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

final class KbvPrAwRingversuchszertifikatFiller extends BriveniaResourceFiller<Device, KbvPrAwRingversuchszertifikat> {

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwRingversuchszertifikatFiller.class);

	public KbvPrAwRingversuchszertifikatFiller(KbvPrAwRingversuchszertifikat converter) {
		super(new Device(), converter);
	}

	/**
	 * The two required values, validity start and device type, are read before any extension is
	 * added. A missing one stops the fill before the extensions run.
	 */
	public Device toFhir() {
		addDefinition();
		addManufacturer();
		addManufactureDate();
		addExpirationDate();
		addType();
		addExtension();
		LOG.debug("here");
		return res;
	}

	/**
	 * HAPI getters create missing elements on access, so this chain writes the display text and
	 * the resource-type code straight into the definition reference and its identifier.
	 */
	private void addDefinition() {
		res
				.getDefinition()
				.setDisplay("Ringversuchszertifikat")
				.getIdentifier()
				.setType(KBVCSAWRessourcentyp.RINGVERSUCHSZERTIFIKAT.toCodeableConcept());
	}

	private void addManufacturer() {
		String manu = converter.getNameHersteller();
		res.setManufacturer(manu);
	}

	private void addManufactureDate() {
		// The start of validity is stored as the manufacture date and goes through requireNonNull.
		// The end date below is passed on even when it is null.
		Date date = BriveniaUtils.requireNonNull(converter.getBeginnGueltigkeit(), "Gültigkeitsbeginndatum fehlt");
		res.setManufactureDate(date);
	}

	private void addExpirationDate() {
		Date date = converter.getEndeGueltigkeit();
		res.setExpirationDate(date);
	}

	private void addType() {
		String typ = BriveniaUtils.requireNonNull(converter.getGeraetetyp(), "Angabe des Geraetetyps is required");
		// The device type is kept as free text only, with no coding.
		res.setType(new CodeableConcept().setText(typ));
	}

	private void addExtension() {
		addPnsdUu();
		addZertifikat();
		addAnalytId();
	}

	private void addPnsdUu() {
		KBVVSAWRingversuchszertifikatpnSDUU rz = converter.getPnSdUu();
		if (rz != null) {
			KbvExAwRingversuchszertifikatPnsdUu.from(rz.toCodeableConcept()).addTo(res);
		}
	}

	private void addZertifikat() {
		KBVVSAWRingversuchzertifikatRVZertifikat rz = converter.getRingversuchszertifikatKennung();
		if (rz != null) {
			KbvExAwRingversuchszertifikatAnlage.from(rz.toCodeableConcept()).addTo(res);
        }
	}

	/**
	 * isNullOrEmpty skips an empty string as well as null. The two enum-based extensions above
	 * test for null only.
	 */
	private void addAnalytId() {
		String id = converter.getRingversuchszertifikatAnalytId();
		if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
			KbvExAwRingversuchszertifikatAnalytid.from(id).addTo(res);
		}
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwRingversuchszertifikat(converter);
	}
}
