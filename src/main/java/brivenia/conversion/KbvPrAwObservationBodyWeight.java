package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;

import brivenia.constant.BriveniaProfile;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.Observation;

/**
 * Body weight of the patient, coded with SNOMED CT and LOINC.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_Base_Observation_Body_Weight|1.1.0")
public interface KbvPrAwObservationBodyWeight extends BriveniaObservation {

	/**
	 * Weight in kilograms (0..1). The Filler writes 0 kg when it is null or zero.
	 */
	@FhirHierarchy("Observation.value[x]:valueQuantity.value")
	BigDecimal getKoerpergewichtInKg();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.OBSERVATION_BODY_WEIGHT;
	}

	@Override
	default Observation toFhir() {
		return new KbvPrAwObservationBodyWeightFiller(this).toFhir();
	}

	/**
	 * The Reader converts in its constructor, so all values are read here.
	 */
	static KbvPrAwObservationBodyWeight from(final Observation observation) {
		return new KbvPrAwObservationBodyWeightReader(observation);
	}
}
