package brivenia.conversion.tofhir.patientenakte.observation;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWKoerperkenngroessen;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationKoerpertemperatur;

import java.math.BigDecimal;
import java.util.List;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Observation;

import fhir.type.util.CodingUtils;

import fhir.type.wrapper.QuantityWrapper;

/**
 * Concrete converting type (profile statement): KBV_PR_AW_Observation_Koerpertemperatur
 * 
 * @see BriveniaObservationFiller
 */
public class KbvPrAwObservationKoerpertemperaturFiller extends BriveniaObservationFiller {

	/**
	 * Held as the profile type for its convert methods; the superclass gets the same instance.
	 */
	private KbvPrAwObservationKoerpertemperatur converter;
	
	/**
	* @param converter KbvPrAwObservationKoerpertemperatur
	*/
	public KbvPrAwObservationKoerpertemperaturFiller(KbvPrAwObservationKoerpertemperatur converter) {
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
		cc.addCoding(CodingUtils.create("http://loinc.org", "8310-5"));
		cc.addCoding(KBVCSAWKoerperkenngroessen.KOERPERTEMPERATUR.toCoding());
		observation.setCode(cc);
	}

	
	private void addValue() {
		// The temperature is mandatory; a null here must not reach setValue.
		BigDecimal value = BriveniaUtils.requireNonNull(converter.convertKoerpertemperaturInGradCelsius(), "Temperatur angabe fehlt");
		// Displayed unit "°C" differs from the UCUM code "Cel", so the two arguments must not be
		// swapped.
		observation.setValue(QuantityWrapper.of(value, "°C", "Cel").getQuantity());
	}
	
	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainObservationKoerpertemperatur(converter);
	}
	
}
