/*
 * Declares the smoking-status Observation: one required value from the KBVVSAWRaucherstatus value
 * set in addition to the BriveniaObservation fields. Its defaults fix the profile and pass FHIR
 * writing to a Filler and reading to a Reader.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWRaucherstatus;

import org.hl7.fhir.r4.model.Observation;

/**
 * Smoking status (Raucherstatus) of the patient.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Observation_Raucherstatus|1.2.0")
public interface KbvPrAwObservationRaucherstatus extends BriveniaObservation {

	/**
	 * The status (1..1), written as the value CodeableConcept. The Reader takes back only its code.
	 */
	@RequiredFhirProperty
	@FhirHierarchy("Observation.value[x]:valueCodeableConcept.coding.code")
	KBVVSAWRaucherstatus getRaucherstatus();

	@Override
	default BriveniaProfile getProfile() {
		// The Reader must use this same profile constant.
		return BriveniaProfile.OBSERVATION_RAUCHERSTATUS;
	}

	@Override
	default Observation toFhir() {
		// Makes a new Filler on every call, so nothing is shared between calls.
		return new KbvPrAwObservationRaucherstatusFiller(this).toFhir();
	}

	static KbvPrAwObservationRaucherstatus from(final Observation observation) {
		// All conversion work is left to the Reader that this method creates.
		return new KbvPrAwObservationRaucherstatusReader(observation);
	}
}
