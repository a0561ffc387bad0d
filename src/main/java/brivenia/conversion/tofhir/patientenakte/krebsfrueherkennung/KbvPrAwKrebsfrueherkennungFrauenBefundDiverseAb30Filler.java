package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30;

import java.util.List;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

/**
 * Observation for the ab-30 findings, where the code is taken per record from the Ab30 value set
 * and the value is a boolean.
 */
public class KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30Filler
	extends BriveniaKrebsfrueherkennungObservationFiller<KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30> {

	private KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30 converter;

	public KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30Filler (KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30 converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	protected KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30 obtainKbvCode () {
		return converter.convertTypDesBefundes();
	}

	@Override
	public Observation convertSpecific() {
		addStatus();
		addCode();
		addSubject();
		addIssued();
		addValue();
		return observation;
	}

	private void addValue () {
		var value = converter.convertInhaltBefund();
		observation.setValue(new BooleanType(value));
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative () {
		return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauenBefundDiverseAb30(converter);
	}
}
