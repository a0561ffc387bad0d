package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenAuftrag;

import java.util.List;

import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import fhir.type.util.ExtensionUtils;
import util.fhir.UnknownUtil;
import util.mapper.TimeUtil;

import fhir.type.wrapper.PeriodWrapper;

/**
 * ServiceRequest for the order form without the 2020 suffix. It runs the same steps as the 2020
 * filler but has its own extension URL and no age category.
 */
public class KbvPrAwKrebsfrueherkennungFrauenAuftragFiller
	extends BriveniaKrebsfrueherkennungServiceRequestFiller {

	private KbvPrAwKrebsfrueherkennungFrauenAuftrag converter;

	private final static Logger LOG = LoggerFactory.getLogger(KbvPrAwKrebsfrueherkennungFrauenAuftragFiller.class);

	public KbvPrAwKrebsfrueherkennungFrauenAuftragFiller (KbvPrAwKrebsfrueherkennungFrauenAuftrag converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public ServiceRequest convertSpecific() {
		addStatus();
		addIntent();
		addCode();
		addSubject();
		addOccurrence();
		addExtension();
		LOG.debug("here");
		return serviceRequest;
	}

	private void addCode () {
		serviceRequest.setCode(KBVCSAWRessourcentyp.KREBSFRUEHERKENNUNG_FRAUEN_AUFTRAG.toCodeableConcept());
	}

	/**
	 * A missing start or end is filled independently with a generated unknown-date replacement, so
	 * the period is always built from two values.
	 */
	private void addOccurrence () {
		var start = converter.convertEingangsdatum();
		var end = converter.convertAusgangsdatum();

		if (NullOrEmptyUtil.isNullOrEmpty(start)) start = UnknownUtil.generateUnknownDateReplacement();
		if (NullOrEmptyUtil.isNullOrEmpty(end)) end = UnknownUtil.generateUnknownDateReplacement();

		serviceRequest.setOccurrence(PeriodWrapper.of(start, end).getPeriod());
	}

	private void addExtension () {
		// The converter is called inline for each sub-extension, and the key strings match those
		// used by the 2020 filler.
		var ext = ExtensionUtils.addExtensionExtension(serviceRequest, "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krebsfrueherkennung_Auftrag_Zusatzinformation");
		ExtensionUtils.addStringExtension(ext, "untersuchungsnummer", converter.convertUntersuchungsnummer());
		ExtensionUtils.addBooleanExtension(ext, "wiederholungsuntersuchung", converter.convertIstWiederholungsuntersuchung());
		ExtensionUtils.addYearExtension(ext, "jahr_der_letzten_Untersuchung", TimeUtil.createDateFromYear(converter.convertJahrDerLetztenUntersuchung()));
		ExtensionUtils.addStringExtension(ext, "nummer_letzter_zytologischer_Befund", converter.convertNummerLetzterZytologischerBefund());
		ExtensionUtils.addStringExtension(ext, "gruppe_des_letzten_Befundes", converter.convertGruppeDesLetztenBefundes());
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative () {
		return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauenAuftrag(converter);
	}
}
