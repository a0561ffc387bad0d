/*
 * Abdominal circumference observation. The interface maps each getter to a FHIR path and links the
 * profile, the filler that writes an Observation and the reader that reads one.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.Observation;

/**
 * Abdominal circumference (Bauchumfang) measured at an encounter.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Observation_Bauchumfang|1.2.0")
public interface KbvPrAwObservationBauchumfang extends BriveniaObservation {

	/**
	 * Circumference in centimetres (1..1), written as a Quantity in "cm".
	 */
	@RequiredFhirProperty
	@FhirHierarchy("Observation.value[x]:valueQuantity.value")
	BigDecimal getBauchumfangInCm();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.OBSERVATION_BAUCHUMFANG;
	}

	@Override
	default Observation toFhir() {
		// A new filler is built from this instance on each call.
		return new KbvPrAwObservationBauchumfangFiller(this).toFhir();
	}

	static KbvPrAwObservationBauchumfang from(final Observation observation) {
		// The reader copies the values in its constructor.
		return new KbvPrAwObservationBauchumfangReader(observation);
	}
}
