/*
 * Declares the head-circumference Observation: one required value in centimetres on top of what
 * BriveniaObservation declares. Default methods bind it to its profile, to a Filler for writing
 * FHIR and to a Reader for reading it.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.Observation;

/**
 * Head circumference of the patient, coded with LOINC only.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_Base_Observation_Head_Circumference|1.1.0")
public interface KbvPrAwObservationHeadCircumference extends BriveniaObservation {

	/**
	 * Circumference in centimetres (1..1), written as a Quantity in "cm".
	 */
	@RequiredFhirProperty
	@FhirHierarchy("Observation.value[x]:valueQuantity.value")
	BigDecimal getKopfumfangInCm();

	/**
	 * Must match the profile the Reader passes to its base class.
	 */
	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.OBSERVATION_HEAD_CIRCUMFERENCE;
	}

	@Override
	default Observation toFhir() {
		// Builds a new Filler on every call; no result is kept.
		return new KbvPrAwObservationHeadCircumferenceFiller(this).toFhir();
	}

	static KbvPrAwObservationHeadCircumference from(final Observation observation) {
		// The Reader converts in its constructor, so a value[x] that is not a Quantity fails here.
		return new KbvPrAwObservationHeadCircumferenceReader(observation);
	}
}
