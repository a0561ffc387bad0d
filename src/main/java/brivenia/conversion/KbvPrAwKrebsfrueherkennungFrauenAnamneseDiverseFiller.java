/*
 * Builds a FHIR Observation from one converter record: toFhir runs the inherited status, code,
 * subject and issued steps, then sets a yes/no value read from the converter and returns the res
 * object held by the base class.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

/**
 * Fills an Observation whose code is chosen per record from the Diverse anamnesis value set and
 * whose value is a yes/no answer.
 */
final class KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverseFiller
	extends BriveniaKrebsfrueherkennungObservationFiller<KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse, KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse> {


	public KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverseFiller (KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse converter) {
		super(converter);
	}

	@Override
	protected KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse obtainKbvCode () {
		// The code is the converter's per-record Beobachtung rather than a fixed constant, so
		// different records can yield different codes.
		return converter.getBeobachtung();
	}

	public Observation toFhir() {
		addStatus();
		addCode();
		addSubject();
		addIssued();
		addValue();
		return res;
	}

	private void addValue () {
		var value = converter.getInhaltAnamnese();
		// The anamnesis answer is wrapped as a FHIR boolean and replaces any value already set on
		// res.
		res.setValue(new BooleanType(value));
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse(converter);
	}
}
