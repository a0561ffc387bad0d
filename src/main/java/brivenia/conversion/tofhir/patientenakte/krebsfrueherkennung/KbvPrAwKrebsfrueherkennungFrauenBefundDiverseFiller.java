package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenBefundDiverse;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenBefundDiverse;

import java.util.List;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

/**
 * Observation for findings from the Diverse value set, where the converter decides the code and
 * supplies a boolean result.
 */
public class KbvPrAwKrebsfrueherkennungFrauenBefundDiverseFiller
	extends BriveniaKrebsfrueherkennungObservationFiller<KBVVSAWKrebsfrueherkennungFrauenBefundDiverse> {

	private KbvPrAwKrebsfrueherkennungFrauenBefundDiverse converter;

	public KbvPrAwKrebsfrueherkennungFrauenBefundDiverseFiller (KbvPrAwKrebsfrueherkennungFrauenBefundDiverse converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	protected KBVVSAWKrebsfrueherkennungFrauenBefundDiverse obtainKbvCode () {
		return converter.convertBefund();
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
		return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauenBefundDiverse(converter);
	}
}
