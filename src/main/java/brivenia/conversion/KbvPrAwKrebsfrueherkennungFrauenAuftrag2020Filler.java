/*
 * Turns a 2020 order into a FHIR ServiceRequest. toFhir sets status, intent, code, subject, the
 * occurrence period and one extension on the inherited res, in that order, and returns it. The
 * code is fixed to the 2020 resource type, and the period comes from the two dates. The remaining
 * getters become nested sub-extensions of a single additional-information extension.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenAuftragAlterskategorie;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.type.util.ExtensionUtils;
import fhir.type.wrapper.PeriodWrapper;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.mapper.TimeUtil;

/**
 * Krebsfrüherkennung Frauen
 * Auftrag 2020
 */
final class KbvPrAwKrebsfrueherkennungFrauenAuftrag2020Filler 
		extends BriveniaKrebsfrueherkennungServiceRequestFiller< KbvPrAwKrebsfrueherkennungFrauenAuftrag2020> {

	private final static Logger LOG = LoggerFactory.getLogger( KbvPrAwKrebsfrueherkennungFrauenAuftrag2020Filler.class );


	public KbvPrAwKrebsfrueherkennungFrauenAuftrag2020Filler( KbvPrAwKrebsfrueherkennungFrauenAuftrag2020 converter ) {
		super( converter );
	}
	

	public ServiceRequest toFhir() {
		
		addStatus();
		addIntent();
		addCode();
		addSubject();
		addOccurrence();
		addExtension();
		
		LOG.debug( "here");
		return res;
	}

	
	private void addCode() {
		res.setCode (KBVCSAWRessourcentyp.KREBSFRUEHERKENNUNG_FRAUEN_AUFTRAG_2020.toCodeableConcept( ));
	}


	/**
	 * Both dates are checked before the period is built. A missing one aborts toFhir with a
	 * NullPointerException carrying the given message, leaving res with status, intent, code and
	 * subject already set.
	 */
	private void addOccurrence() {
		Date start = Objects.requireNonNull( converter.getEingangsdatum(), "converter.convertEingangsdatum() may not be null"); 
		Date end = Objects.requireNonNull( converter.getAusgangsdatum(), "converter.convertAusgangsdatum() may not be null");
		res.setOccurrence( PeriodWrapper.of( start, end).getPeriod());				
	}
	

	/**
	 * All six values are nested under one parent extension with this URL. Each is keyed by a name
	 * matching the FhirHierarchy paths of the interface.
	 */
	private void addExtension() {
		Extension ext = res.addExtension().setUrl( "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krebsfrueherkennung_Auftrag_Zusatzinformation_2020");
		
		String uNummer = converter.getUntersuchungsnummer();
		ExtensionUtils.addStringExtension( ext, "untersuchungsnummer", uNummer);
		
		Boolean bool = converter.getIstWiederholungsuntersuchung();
		ExtensionUtils.addBooleanExtension( ext, "wiederholungsuntersuchung", bool);
		
		Integer jahr = converter.getJahrDerLetztenUntersuchung();
		// The Integer year is converted to a Date before it is added. For example, 2018 becomes a
		// Date in that year, which addYearExtension then writes.
		ExtensionUtils.addYearExtension( ext, "jahr_der_letzten_Untersuchung", TimeUtil.createDateFromYear( jahr) );
		
		String nummer = converter.getNummerLetzterZytologischerBefund();
		ExtensionUtils.addStringExtension( ext, "nummer_letzter_zytologischer_Befund", nummer);
		
		String gruppe = converter.getGruppeDesLetztenBefundes();
		ExtensionUtils.addStringExtension( ext, "gruppe_des_letzten_Befundes", gruppe);
		
		KBVVSAWKrebsfrueherkennungFrauenAuftragAlterskategorie alter =
				converter.getAlterskategorie();
		ExtensionUtils.addCodeableConceptExtension( 
				ext, "alterskategorie", alter);
		
	}
	
	@Override
	protected String getHumanReadable( BriveniaHumanReadableGeneratorVisitor visitor ) {
		return visitor.visitKbvPrAwKrebsfrueherkennungFrauenAuftrag2020( converter );
	}
}
