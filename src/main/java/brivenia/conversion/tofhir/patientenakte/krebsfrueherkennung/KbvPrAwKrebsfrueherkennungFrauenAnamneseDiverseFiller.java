package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse;

import java.util.List;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

/**
 * Fills an Observation whose code is chosen per record from the Diverse anamnesis value set and
 * whose value is a yes/no answer.
 */
public class KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverseFiller
	extends BriveniaKrebsfrueherkennungObservationFiller<KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse> {

	private final KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse converter;

	public KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverseFiller (KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	protected KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse obtainKbvCode () {
		return converter.convertBeobachtung();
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
		var value = converter.convertInhaltAnamnese();
		observation.setValue(new BooleanType(value));
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative () {
		return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauenAnamneseDiverse(converter);
	}
}
