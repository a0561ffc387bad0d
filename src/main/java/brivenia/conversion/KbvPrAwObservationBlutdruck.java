package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;

import brivenia.constant.BriveniaProfile;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.Observation;

/**
 * Blood pressure (Blutdruck). The two readings travel as components, not as value[x].
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Observation_Blutdruck|1.2.0")
public interface KbvPrAwObservationBlutdruck extends BriveniaObservation {

	/**
	 * Systolic pressure in mm[Hg] (0..1). Null or zero omits the component; at least one of the
	 * two readings must be given.
	 */
	@FhirHierarchy("Observation.component:systolischer_Blutdruck.value[x]:valueQuantity.value")
	BigDecimal getSystolischerBlutdruck();

	/**
	 * Diastolic pressure in mm[Hg] (0..1), handled like the systolic one.
	 */
	@FhirHierarchy("Observation.component:diastolischer_Blutdruck.value[x]:valueQuantity.value")
	BigDecimal getDiastolischerBlutdruck();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.OBSERVATION_BLUTDRUCK;
	}

	@Override
	default Observation toFhir() {
		return new KbvPrAwObservationBlutdruckFiller(this).toFhir();
	}

	/**
	 * The Reader converts in its constructor, so all values are read here.
	 */
	static KbvPrAwObservationBlutdruck from(final Observation observation) {
		return new KbvPrAwObservationBlutdruckReader(observation);
	}
}
