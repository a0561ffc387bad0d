package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.Observation;

/**
 * Body height of the patient, coded with SNOMED CT and LOINC.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_Base_Observation_Body_Height|1.1.0")
public interface KbvPrAwObservationBodyHeight extends BriveniaObservation {

	/**
	 * Height in centimetres (1..1), written as a Quantity in "cm".
	 */
	@RequiredFhirProperty
	@FhirHierarchy("Observation.value[x]:valueQuantity.value")
	BigDecimal getKoerpergroesseInCm();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.OBSERVATION_BODY_HEIGHT;
	}

	@Override
	default Observation toFhir() {
		return new KbvPrAwObservationBodyHeightFiller(this).toFhir();
	}

	/**
	 * The Reader converts in its constructor, so all values are read here.
	 */
	static KbvPrAwObservationBodyHeight from(final Observation observation) {
		return new KbvPrAwObservationBodyHeightReader(observation);
	}
}
