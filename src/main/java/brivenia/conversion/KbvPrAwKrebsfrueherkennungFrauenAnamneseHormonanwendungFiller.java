/*
 * Builds a FHIR Observation for the hormone-use anamnesis from a converter. toFhir fills status,
 * code, subject, issue time, the boolean answer and then two string components on the inherited
 * res, in that order. Unlike the 2020 filler, the value comes from getIstSonstigeHormonanwendung,
 * and a second component carries the reason, so the matching reader must tell components apart by
 * code.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenAnamneseHormonanwendung;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

/**
 * Krebsfrüherkennung Frauen
 * Anamnese: Hormonanwendung
 */
final class KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendungFiller 
		extends BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWRessourcentyp, KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung > {
	
	
	public KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendungFiller( KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung  converter) {
		super( converter);
	}
	

	@Override
	public KBVCSAWRessourcentyp obtainKbvCode() {
		return KBVCSAWRessourcentyp.ANAMNESE_HORMONANWENDUNG;
	}


	public Observation toFhir() {
		
		addStatus();
		addCode();
		addSubject();
		addIssued();
		addValue();
		addComponent();
		return res;
		
	}

	private void addValue() {
		Boolean value = converter.getIstSonstigeHormonanwendung();
		res.setValue(  new BooleanType( value));
	}
	

	/**
	 * Adds the which component before the why component. The reader matches components by code
	 * rather than position, so reading back does not rely on this order.
	 */
	private void addComponent() {
		String welche = converter.getWelcheSonstigeHormonanwendung();
		addStringToComponent( KBVCSAWKrebsfrueherkennungFrauenAnamneseHormonanwendung.WELCHE_SONSTIGE_HORMONANWENDUNG, welche );
		String warum = converter.getWarumGabEsDieSonstigeHormonanwendung();
		addStringToComponent( KBVCSAWKrebsfrueherkennungFrauenAnamneseHormonanwendung.WARUM_GAB_ES_DIE_SONSTIGE_HORMONANWENDUNG, warum );
		
	}

	@Override
	protected String getHumanReadable( BriveniaHumanReadableGeneratorVisitor visitor ) {
		return visitor.visitKbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung( converter );
	}

}
