/*
 * Fills a FHIR R4 Observation with a Koerpertemperatur value in degrees Celsius taken from the
 * converter. toFhir runs the inherited status, subject, encounter and effective steps and the
 * local code and value steps, all writing into the shared res Observation, then returns it.
 * getHumanReadable delegates the narrative text to the visitor.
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
 * Concrete converting type (profile statement): KBV_PR_AW_Observation_Koerpertemperatur
 * 
 * @see BriveniaObservationFiller
 */
final class KbvPrAwObservationKoerpertemperaturFiller extends BriveniaObservationFiller<KbvPrAwObservationKoerpertemperatur> {

	
	/**
	* @param converter KbvPrAwObservationKoerpertemperatur
	*/
	public KbvPrAwObservationKoerpertemperaturFiller(KbvPrAwObservationKoerpertemperatur converter) {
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
		// The LOINC coding comes first and the KBV Koerperkenngroessen coding second, both in one
		// CodeableConcept.
		final var cc = new CodeableConcept();
		cc.addCoding(CodingUtils.create("http://loinc.org", "8310-5"));
		cc.addCoding(KBVCSAWKoerperkenngroessen.KOERPERTEMPERATUR.toCoding());
		res.setCode(cc);
	}

	
	private void addValue() {
		// The temperature is mandatory and is checked with requireNonNull before use.
		BigDecimal value = BriveniaUtils.requireNonNull(converter.getKoerpertemperaturInGradCelsius(), "Temperatur angabe fehlt");
		// The readable unit '°C' and the UCUM code 'Cel' are set, so a value such as 37.2 is
		// stored unchanged alongside both.
		res.setValue(QuantityWrapper.of(value, "°C", "Cel").getQuantity());
	}
	
	@Override
	protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwObservationKoerpertemperatur(converter);
	}
	
}
