/*
 * Builds the FHIR ServiceRequest for a men's cancer screening order from the values the converter
 * supplies. convertSpecific fills the inherited serviceRequest in a fixed order: status, intent, a
 * fixed resource-type code, subject, and then one nested extension that holds the order's
 * additional details.
 */
package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungMaennerAuftrag;

import java.util.List;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import fhir.type.util.ExtensionUtils;
import util.mapper.TimeUtil;

public class KbvPrAwKrebsfrueherkennungMaennerAuftragFiller extends
	BriveniaKrebsfrueherkennungServiceRequestFiller {

    /**
     * Holds the specific subtype so the order-specific convert methods can be called; the same
     * object is also passed to the superclass.
     */
    private KbvPrAwKrebsfrueherkennungMaennerAuftrag converter;

    private static final Logger LOG = LoggerFactory
	    .getLogger(KbvPrAwKrebsfrueherkennungMaennerAuftragFiller.class);

    public KbvPrAwKrebsfrueherkennungMaennerAuftragFiller(final KbvPrAwKrebsfrueherkennungMaennerAuftrag converter) {
	super(converter);
	this.converter = converter;
    }

    @Override
    public ServiceRequest convertSpecific() {
	addStatus();
	addIntent();
	addCode();
	addSubject();
	addExtension();
	LOG.debug("here");
	return serviceRequest;
    }

    private void addCode() {
	serviceRequest.setCode(KBVCSAWRessourcentyp.KREBSFRUEHERKENNUNG_MAENNER_AUFTRAG.toCodeableConcept());
    }

    /**
     * Adds one parent extension under the Zusatzinformation URL and places five sub-extensions
     * below it, keyed by the short names used here: examination number, repeat flag, year of the
     * last examination, and the number and group of the last cytology finding.
     */
    private void addExtension() {
	final Extension ext = ExtensionUtils
		.addExtensionExtension(serviceRequest,
			"https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krebsfrueherkennung_Auftrag_Zusatzinformation");

	final String uNummer = converter.convertUntersuchungsnummer();
	ExtensionUtils.addStringExtension(ext, "untersuchungsnummer", uNummer);

	final Boolean bool = converter.convertIstWiederholungsuntersuchung();
	ExtensionUtils.addBooleanExtension(ext, "wiederholungsuntersuchung", bool);

	final Integer jahr = converter.convertJahrDerLetztenUntersuchung();
	// The year comes as an Integer and TimeUtil turns it into a Date before it is stored as a year
	// extension.
	ExtensionUtils.addYearExtension(ext, "jahr_der_letzten_Untersuchung", TimeUtil.createDateFromYear(jahr));

	final String nummer = converter.convertNummerLetzterZytologischerBefund();
	ExtensionUtils.addStringExtension(ext, "nummer_letzter_zytologischer_Befund", nummer);

	final String gruppe = converter.convertGruppeDesLetztenBefundes();
	ExtensionUtils.addStringExtension(ext, "gruppe_des_letzten_Befundes", gruppe);

    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
	return BriveniaNarrativeHelper.obtainKrebsfrueherkennungMaennerAuftrag(converter);
    }

}
