/*
 * Builds a FHIR Observation for one Ab30 finding record: toFhir applies the inherited status,
 * code, subject and issued steps in turn, then writes the converter's boolean finding as the value
 * and returns res.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

/**
 * Observation for the ab-30 findings, where the code is taken per record from the Ab30 value set
 * and the value is a boolean.
 */
final class KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30Filler
	extends BriveniaKrebsfrueherkennungObservationFiller<KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30, KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30> {


	public KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30Filler (KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30 converter) {
		super(converter);
	}

	@Override
	protected KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30 obtainKbvCode () {
		// The code is the record's finding type, not a fixed constant, so it can differ from one
		// record to the next.
		return converter.getTypDesBefundes();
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
		var value = converter.getInhaltBefund();
		res.setValue(new BooleanType(value));
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		// Narrative text comes from dispatching to the visitor method specific to this converter
		// type.
		return visitor.visitKbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30(converter);
	}
}
