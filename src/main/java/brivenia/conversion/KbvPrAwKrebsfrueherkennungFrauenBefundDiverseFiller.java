/*
 * Turns one Diverse finding record into a FHIR Observation: the inherited steps fill status, code,
 * subject and issued, addValue adds the boolean finding last, and the filled res is returned.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenBefundDiverse;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

/**
 * Observation for findings from the Diverse value set, where the converter decides the code and
 * supplies a boolean result.
 */
final class KbvPrAwKrebsfrueherkennungFrauenBefundDiverseFiller
	extends BriveniaKrebsfrueherkennungObservationFiller<KBVVSAWKrebsfrueherkennungFrauenBefundDiverse, KbvPrAwKrebsfrueherkennungFrauenBefundDiverse> {


	public KbvPrAwKrebsfrueherkennungFrauenBefundDiverseFiller (KbvPrAwKrebsfrueherkennungFrauenBefundDiverse converter) {
		super(converter);
	}

	@Override
	protected KBVVSAWKrebsfrueherkennungFrauenBefundDiverse obtainKbvCode () {
		// The record's Befund value itself serves as the code, so different records can yield
		// different codes.
		return converter.getBefund();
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
		// Wrapped as a FHIR boolean; setValue overwrites any value already on res.
		res.setValue(new BooleanType(value));
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwKrebsfrueherkennungFrauenBefundDiverse(converter);
	}
}
