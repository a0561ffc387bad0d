/*
 * Builds a FHIR Observation for the 2020 hormone-use anamnesis from a converter. toFhir fills
 * status, code, subject, issue time, a boolean value and one string component on the inherited
 * res, in that order, and returns it. The converter's getters are the only data source.
 * obtainKbvCode and getHumanReadable supply the variant-specific code and narrative.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenAnamneseHormonanwendung;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

/**
 * Krebsfrüherkennung Frauen
 * Anamnese: Hormonanwendung 2020
 */
final class KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020Filler 
		extends BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWRessourcentyp, KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020> {
	
	
	public KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020Filler( KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020 converter) {
		super( converter);
	}
	

	/**
	 * Returns the resource type code for the 2020 variant, where the non-2020 filler returns
	 * ANAMNESE_HORMONANWENDUNG, so this value keeps the two variants apart.
	 */
	@Override
	public KBVCSAWRessourcentyp obtainKbvCode() {
		return KBVCSAWRessourcentyp.ANAMNESE_HORMONANWENDUNG_2020;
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
		Boolean value = converter.getInhaltDerAnamnese();
		res.setValue(  new BooleanType( value));
	}
	

	private void addComponent() {
		String welche = converter.getWelcheSonstigeHormonanwendung();
		addStringToComponent( KBVCSAWKrebsfrueherkennungFrauenAnamneseHormonanwendung.WELCHE_SONSTIGE_HORMONANWENDUNG, welche );		
	}

	@Override
	protected String getHumanReadable( BriveniaHumanReadableGeneratorVisitor visitor ) {
		return visitor.visitKbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020( converter );
	}

}
