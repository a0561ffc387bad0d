package brivenia.conversion.tofhir.patientenakte.observation;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWKoerperkenngroessen;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationPuls;

import java.math.BigDecimal;
import java.util.List;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Observation;

import fhir.type.util.CodingUtils;

import fhir.type.wrapper.QuantityWrapper;

/**
 * Concrete converting type (profile statement): KBV_PR_AW_Observation_Puls
 * 
 * @see BriveniaObservationFiller
 */
public class KbvPrAwObservationPulsFiller extends BriveniaObservationFiller {

	/**
	 * Held as the profile type for its convert methods; the superclass gets the same instance.
	 */
	private KbvPrAwObservationPuls converter;
	
	/**
	* @param converter KbvPrAwObservationPuls
	*/
	public KbvPrAwObservationPulsFiller(KbvPrAwObservationPuls converter) {
		super(converter);
		this.converter = converter;
	}

	/**
	* @inheritDoc
	*/
	@Override
	public Observation convertSpecific() {
		addStatus();
		addCode();
		addSubject();
		addEncounter();
		addEffective();
		addValue();
		return observation;
	}
	
	private void addCode() {
		final var cc = new CodeableConcept();
		// Code pairs the LOINC coding with the KBVCSAWKoerperkenngroessen entry.
		cc.addCoding(CodingUtils.create("http://loinc.org", "8867-4"));
		cc.addCoding(KBVCSAWKoerperkenngroessen.PULS.toCoding());
		observation.setCode(cc);
	}

	private void addValue() {
		// The beat count is mandatory. It is passed on as the BigDecimal it is, with no rounding
		// to whole beats.
		BigDecimal value = BriveniaUtils.requireNonNull(converter.convertPulsschlaegeProMinute(), "Pulsschläge pro Minute fehlen");
		// "pro Min" is only the displayed unit; "/min" is the UCUM code for per minute.
		observation.setValue(QuantityWrapper.of(value, "pro Min", "/min").getQuantity());
	}
	
	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainObservationPuls(converter);
	}
	
}
