/*
 * Fills a FHIR R4 Observation with a pulse rate per minute taken from the converter. toFhir runs
 * the inherited status, subject, encounter and effective steps and the local code and value steps,
 * each writing into the shared res Observation, and then returns it. The narrative comes from the
 * visitor's Puls method.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWKoerperkenngroessen;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Observation;

import fhir.type.util.CodingUtils;

import fhir.type.wrapper.QuantityWrapper;

/**
 * Concrete converting type (profile statement): KBV_PR_AW_Observation_Puls
 * 
 * @see BriveniaObservationFiller
 */
final class KbvPrAwObservationPulsFiller extends BriveniaObservationFiller<KbvPrAwObservationPuls> {

	
	/**
	* @param converter KbvPrAwObservationPuls
	*/
	public KbvPrAwObservationPulsFiller(KbvPrAwObservationPuls converter) {
		super(converter);
	}

	/**
	* @inheritDoc
	*/
	public Observation toFhir() {
		addStatus();
		addCode();
		addSubject();
		addEncounter();
		addEffective();
		addValue();
		return res;
	}
	
	private void addCode() {
		final var cc = new CodeableConcept();
		// The code holds two codings, LOINC first and the KBV Koerperkenngroessen PULS entry
		// second.
		cc.addCoding(CodingUtils.create("http://loinc.org", "8867-4"));
		cc.addCoding(KBVCSAWKoerperkenngroessen.PULS.toCoding());
		res.setCode(cc);
	}

	private void addValue() {
		// The beat count is mandatory and is checked with requireNonNull before use.
		BigDecimal value = BriveniaUtils.requireNonNull(converter.getPulsschlaegeProMinute(), "Pulsschläge pro Minute fehlen");
		// 'pro Min' is the readable unit and '/min' the UCUM code, so 72 becomes a Quantity of 72
		// /min.
		res.setValue(QuantityWrapper.of(value, "pro Min", "/min").getQuantity());
	}
	
	@Override
	protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwObservationPuls(converter);
	}
	
}
