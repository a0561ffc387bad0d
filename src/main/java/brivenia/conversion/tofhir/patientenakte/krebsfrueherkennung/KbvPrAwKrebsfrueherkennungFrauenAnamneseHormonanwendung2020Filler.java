package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenAnamneseHormonanwendung;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020;

import java.util.List;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

public class KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020Filler
	extends BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWRessourcentyp> {

	/**
	 * The converter is kept here with its concrete type because the base class is only given it
	 * through super. Without this field, the 2020-specific getters used below would be out of
	 * reach.
	 */
	private KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020 converter;

	public KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020Filler (KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020 converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	protected KBVCSAWRessourcentyp obtainKbvCode () {
		return KBVCSAWRessourcentyp.ANAMNESE_HORMONANWENDUNG_2020;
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
	 * The boolean answer comes from convertInhaltDerAnamnese.
	 */
	private void addValue () {
		var value = converter.convertInhaltDerAnamnese();
		observation.setValue(new BooleanType(value));
	}

	/**
	 * Only the "which other hormone use" component is added here. The non-2020 filler also adds
	 * the reason.
	 */
	private void addComponent () {

		var welche = converter.convertWelcheSonstigeHormonanwendung();
		addStringToComponent(KBVCSAWKrebsfrueherkennungFrauenAnamneseHormonanwendung.WELCHE_SONSTIGE_HORMONANWENDUNG, welche);
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative () {
		return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauenAnamneseHormonanwendung2020(converter);
	}
}
