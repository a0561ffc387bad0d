package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.Observation;

/**
 * Pulse rate (Puls) measured at an encounter.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Observation_Puls|1.2.0")
public interface KbvPrAwObservationPuls extends BriveniaObservation {

	/**
	 * Beats per minute (1..1), written as a Quantity with the UCUM code "/min".
	 */
	@RequiredFhirProperty
	@FhirHierarchy("Observation.value[x]:valueQuantity.value")
	BigDecimal getPulsschlaegeProMinute();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.OBSERVATION_PULS;
	}

	@Override
	default Observation toFhir() {
		return new KbvPrAwObservationPulsFiller(this).toFhir();
	}

	/**
	 * The Reader converts in its constructor, so all values are read here.
	 */
	static KbvPrAwObservationPuls from(final Observation observation) {
		return new KbvPrAwObservationPulsReader(observation);
	}
}
