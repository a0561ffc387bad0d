package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.Observation;

/**
 * An anamnesis entry of the patient record: its text and an optional LOINC code.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Observation_Anamnese|1.2.0")
public interface KbvPrAwObservationAnamnese extends BriveniaObservation {

	/**
	 * Text of the anamnesis (1..1). The Filler stores it unchanged as valueString.
	 */
	@RequiredFhirProperty
	@FhirHierarchy("Observation.value[x]:valueString")
	String getInhaltDerAnamnese();

	/**
	 * LOINC code (0..1). Null or empty leaves Observation.code with the resource-type coding only.
	 */
	@FhirHierarchy("Observation.code.coding:loinc.code")
	String getLoinc();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.OBSERVATION_ANAMNESE;
	}

	@Override
	default Observation toFhir() {
		return new KbvPrAwObservationAnamneseFiller(this).toFhir();
	}

	/**
	 * The Reader converts in its constructor, so all values are read here.
	 */
	static KbvPrAwObservationAnamnese from(final Observation observation) {
		return new KbvPrAwObservationAnamneseReader(observation);
	}
}
