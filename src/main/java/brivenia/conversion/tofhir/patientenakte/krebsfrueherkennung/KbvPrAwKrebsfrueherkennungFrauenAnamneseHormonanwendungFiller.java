/*
 * Builds a FHIR Observation for the hormone-use anamnesis from a
 * KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung converter. convertSpecific fills the
 * inherited observation in a fixed order: status, code, subject and issued, then a boolean value
 * and two string components. obtainKbvCode supplies ANAMNESE_HORMONANWENDUNG as this filler's
 * resource-type code. The narrative is produced by BriveniaNarrativeHelper from the same
 * converter.
 */
package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenAnamneseHormonanwendung;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung;

import java.util.List;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

public class KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendungFiller
	extends BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWRessourcentyp> {

	private KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung converter;

	public KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendungFiller (KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	protected KBVCSAWRessourcentyp obtainKbvCode () {
		return KBVCSAWRessourcentyp.ANAMNESE_HORMONANWENDUNG;
	}

	@Override
	public Observation convertSpecific() {
		addStatus();
		addCode();
		addSubject();
		addIssued();
		addValue();
		addComponent();
		return observation;
	}

	/**
	 * The value records whether there was other hormone use, as reported by
	 * convertIstSonstigeHormonanwendung.
	 */
	private void addValue () {
		var value = converter.convertIstSonstigeHormonanwendung();
		observation.setValue(new BooleanType(value));
	}

	/**
	 * Two components are added, always in this order: which hormone use, then why. Each one is
	 * keyed by its code from KBVCSAWKrebsfrueherkennungFrauenAnamneseHormonanwendung.
	 */
	private void addComponent () {

		var welche = converter.convertWelcheSonstigeHormonanwendung();
		addStringToComponent(KBVCSAWKrebsfrueherkennungFrauenAnamneseHormonanwendung.WELCHE_SONSTIGE_HORMONANWENDUNG, welche);

		var warum = converter.convertWarumGabEsDieSonstigeHormonanwendung();
		addStringToComponent(KBVCSAWKrebsfrueherkennungFrauenAnamneseHormonanwendung.WARUM_GAB_ES_DIE_SONSTIGE_HORMONANWENDUNG, warum);
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative () {
		return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauenAnamneseHormonanwendung(converter);
	}
}
