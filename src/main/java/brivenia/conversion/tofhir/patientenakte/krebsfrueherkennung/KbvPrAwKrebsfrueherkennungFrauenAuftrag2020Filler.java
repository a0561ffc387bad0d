/*
 * Builds the 2020 version of the women's cancer early-detection order as a FHIR ServiceRequest
 * from a KbvPrAwKrebsfrueherkennungFrauenAuftrag2020 converter. convertSpecific fills the
 * inherited serviceRequest in a fixed order: status, intent, code, subject, occurrence and
 * extension. The extension uses the _2020 Zusatzinformation URL and holds six child values, among
 * them an age category. The narrative comes from BriveniaNarrativeHelper.
 */
package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenAuftragAlterskategorie;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenAuftrag2020;

import java.util.List;

import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import fhir.type.util.ExtensionUtils;
import util.fhir.UnknownUtil;
import util.mapper.TimeUtil;

import fhir.type.wrapper.PeriodWrapper;

public class KbvPrAwKrebsfrueherkennungFrauenAuftrag2020Filler
	extends BriveniaKrebsfrueherkennungServiceRequestFiller {

	/**
	 * This field holds the concrete converter so that the convert* getters of the 2020 order can
	 * be called. The base class receives the same object through super.
	 */
	private KbvPrAwKrebsfrueherkennungFrauenAuftrag2020 converter;

	private final static Logger LOG = LoggerFactory.getLogger(KbvPrAwKrebsfrueherkennungFrauenAuftrag2020Filler.class);

	public KbvPrAwKrebsfrueherkennungFrauenAuftrag2020Filler (KbvPrAwKrebsfrueherkennungFrauenAuftrag2020 converter) {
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
		serviceRequest.setCode(KBVCSAWRessourcentyp.KREBSFRUEHERKENNUNG_FRAUEN_AUFTRAG_2020.toCodeableConcept());
	}

	/**
	 * Here each date counts as missing when NullOrEmptyUtil reports it null or empty, not only
	 * when it is null. A missing date is replaced on its own, so one real and one replacement date
	 * can end up in the same period.
	 */
	private void addOccurrence () {
		var start = converter.convertEingangsdatum();
		var end = converter.convertAusgangsdatum();

		if (NullOrEmptyUtil.isNullOrEmpty(start)) start = UnknownUtil.generateUnknownDateReplacement();
		if (NullOrEmptyUtil.isNullOrEmpty(end)) end = UnknownUtil.generateUnknownDateReplacement();

		serviceRequest.setOccurrence(PeriodWrapper.of(start, end).getPeriod());
	}

	/**
	 * ExtensionUtils.addExtensionExtension creates the parent extension on serviceRequest. The six
	 * children are then attached to it in order. The year is turned into a date before it is
	 * stored as a year value. The age category is added as a codeable concept.
	 */
	private void addExtension () {
		var ext = ExtensionUtils.addExtensionExtension(serviceRequest, "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krebsfrueherkennung_Auftrag_Zusatzinformation_2020");
		String uNummer = converter.convertUntersuchungsnummer();
		ExtensionUtils.addStringExtension(ext, "untersuchungsnummer", uNummer);
		Boolean bool = converter.convertIstWiederholungsuntersuchung();
		ExtensionUtils.addBooleanExtension(ext, "wiederholungsuntersuchung", bool);
		Integer jahr = converter.convertJahrDerLetztenUntersuchung();
		ExtensionUtils.addYearExtension(ext, "jahr_der_letzten_Untersuchung", TimeUtil.createDateFromYear(jahr));
		String nummer = converter.convertNummerLetzterZytologischerBefund();
		ExtensionUtils.addStringExtension(ext, "nummer_letzter_zytologischer_Befund", nummer);
		String gruppe = converter.convertGruppeDesLetztenBefundes();
		ExtensionUtils.addStringExtension(ext, "gruppe_des_letzten_Befundes", gruppe);
		KBVVSAWKrebsfrueherkennungFrauenAuftragAlterskategorie alter = converter.convertAlterskategorie();
		ExtensionUtils.addCodeableConceptExtension(ext, "alterskategorie", alter);
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative () {
		return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauenAuftrag2020(converter);
	}
}
