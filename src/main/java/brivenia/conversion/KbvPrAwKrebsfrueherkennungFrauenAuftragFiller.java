/*
 * Turns the data held by a KbvPrAwKrebsfrueherkennungFrauenAuftrag converter into a FHIR R4
 * ServiceRequest. toFhir fills the inherited res object one element at a time and hands back that
 * same instance. The code is fixed to KREBSFRUEHERKENNUNG_FRAUEN_AUFTRAG. The occurrence is a
 * period built from the two converter dates. One extension carries the examination details. The
 * readable narrative is not built from the finished resource; it comes from a visitor that reads
 * the converter directly.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import fhir.type.util.ExtensionUtils;
import util.fhir.UnknownUtil;
import util.mapper.TimeUtil;

import fhir.type.wrapper.PeriodWrapper;

final class KbvPrAwKrebsfrueherkennungFrauenAuftragFiller
	extends BriveniaKrebsfrueherkennungServiceRequestFiller<KbvPrAwKrebsfrueherkennungFrauenAuftrag> {


	private final static Logger LOG = LoggerFactory.getLogger(KbvPrAwKrebsfrueherkennungFrauenAuftragFiller.class);

	public KbvPrAwKrebsfrueherkennungFrauenAuftragFiller (KbvPrAwKrebsfrueherkennungFrauenAuftrag converter) {
		super(converter);
	}

	/**
	 * Status, intent and subject come from the base class. Each call to this method appends
	 * another Zusatzinformation extension to res, so running it twice on one filler leaves two of
	 * them.
	 */
	public ServiceRequest toFhir() {
		addStatus();
		addIntent();
		addCode();
		addSubject();
		addOccurrence();
		addExtension();
		LOG.debug("here");
		return res;
	}

	private void addCode () {
		res.setCode(KBVCSAWRessourcentyp.KREBSFRUEHERKENNUNG_FRAUEN_AUFTRAG.toCodeableConcept());
	}

	/**
	 * Each missing date is replaced on its own, so a period can mix a real and a replacement date.
	 * For example, an Eingangsdatum with a null Ausgangsdatum gives a real start and a replacement
	 * end.
	 */
	private void addOccurrence () {
		var start = converter.getEingangsdatum();
		var end = converter.getAusgangsdatum();

		if (start == null) start = UnknownUtil.generateUnknownDateReplacement();
		if (end == null) end = UnknownUtil.generateUnknownDateReplacement();

		res.setOccurrence(PeriodWrapper.of(start, end).getPeriod());
	}

	/**
	 * One parent extension holds five named child extensions. The year of the last examination is
	 * first turned into a date by TimeUtil.createDateFromYear and then stored as a year value.
	 */
	private void addExtension () {
		var ext = res.addExtension().setUrl("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krebsfrueherkennung_Auftrag_Zusatzinformation");
		ExtensionUtils.addStringExtension(ext, "untersuchungsnummer", converter.getUntersuchungsnummer());
		ExtensionUtils.addBooleanExtension(ext, "wiederholungsuntersuchung", converter.getIstWiederholungsuntersuchung());
		ExtensionUtils.addYearExtension(ext, "jahr_der_letzten_Untersuchung", TimeUtil.createDateFromYear(converter.getJahrDerLetztenUntersuchung()));
		ExtensionUtils.addStringExtension(ext, "nummer_letzter_zytologischer_Befund", converter.getNummerLetzterZytologischerBefund());
		ExtensionUtils.addStringExtension(ext, "gruppe_des_letzten_Befundes", converter.getGruppeDesLetztenBefundes());
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwKrebsfrueherkennungFrauenAuftrag(converter);
	}
}
