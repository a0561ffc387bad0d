/*
 * Fills a FHIR R4 Observation with a Hueftumfang measurement in centimetres taken from the
 * converter. toFhir runs the inherited status, subject, encounter and effective steps and the
 * local code and value steps, which all write into the shared res Observation, then returns it.
 * getHumanReadable hands the same converter to the narrative visitor.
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
 * Concrete converting type (profile statement): KBV_PR_AW_Observation_Hueftumfang
 * 
 * @see BriveniaObservationFiller
 */
final class KbvPrAwObservationHueftumfangFiller extends BriveniaObservationFiller<KbvPrAwObservationHueftumfang> {

	
	/**
	* @param converter KbvPrAwObservationHueftumfang
	*/
	public KbvPrAwObservationHueftumfangFiller(KbvPrAwObservationHueftumfang converter) {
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
		// The code carries two codings: the LOINC coding first, then the matching KBV
		// Koerperkenngroessen entry.
		final var cc = new CodeableConcept();
		cc.addCoding(CodingUtils.create("http://loinc.org", "62409-8"));
		cc.addCoding(KBVCSAWKoerperkenngroessen.HUEFTUMFANG.toCoding());
		res.setCode(cc);
	}

	private void addValue() {
		// The measurement is mandatory here, so the getter result goes through requireNonNull with
		// its German message before the Quantity is built.
		BigDecimal value = BriveniaUtils.requireNonNull(converter.getHueftumfangInCm(), "Huefumfang fehlt");
		res.setValue(QuantityWrapper.of(value, "cm", "cm").getQuantity());
	}

	@Override
	protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwObservationHueftumfang(converter);
	}
	
}
