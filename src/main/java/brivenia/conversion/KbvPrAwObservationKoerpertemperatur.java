/*
 * Declares the body-temperature Observation: one required value in degrees Celsius on top of the
 * BriveniaObservation fields. Default methods link it to its profile, to a Filler that writes FHIR
 * and to a Reader that reads FHIR back.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.Observation;

/**
 * Body temperature (Koerpertemperatur) measured at an encounter.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Observation_Koerpertemperatur|1.2.0")
public interface KbvPrAwObservationKoerpertemperatur extends BriveniaObservation {

	/**
	 * Temperature in degrees Celsius (1..1), written as a Quantity with the UCUM code "Cel".
	 */
	@RequiredFhirProperty
	@FhirHierarchy("Observation.value[x]:valueQuantity.value")
	BigDecimal getKoerpertemperaturInGradCelsius();

	/**
	 * Has to equal the profile the Reader gives its base class.
	 */
	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.OBSERVATION_KOERPERTEMPERATUR;
	}

	@Override
	default Observation toFhir() {
		// A new Filler for each call; the interface holds no state.
		return new KbvPrAwObservationKoerpertemperaturFiller(this).toFhir();
	}

	static KbvPrAwObservationKoerpertemperatur from(final Observation observation) {
		// Reading happens in the Reader's constructor, so a value[x] other than a Quantity throws
		// here.
		return new KbvPrAwObservationKoerpertemperaturReader(observation);
	}
}
