/*
 * Describes a pregnancy observation as plain getters, each tied by @FhirHierarchy to its place in
 * the profile. The default methods turn any implementation into an Observation through
 * KbvPrAwObservationSchwangerschaftFiller. The static from method goes the other way and wraps an
 * existing Observation in a reader.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * The version in this URL and the BriveniaProfile returned by getProfile must name the same profile.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Observation_Schwangerschaft|1.2.0")
public interface KbvPrAwObservationSchwangerschaft extends BriveniaObservation {

	@RequiredFhirProperty
	@FhirHierarchy("Observation.value[x]:valueBoolean")
	Boolean getIstSchwanger();

	@FhirHierarchy("Observation.component:erwarteterGeburtstermin.value[x]:valueDateTime")
	Date getErwarteterGeburtstermin();

	/**
	 * The count is held as a Quantity value in FHIR. On reading, a fractional quantity is cut to
	 * its integer part; on writing, a zero count is left out just like a null one.
	 */
	@FhirHierarchy("Observation.component:anzahl_Schwangerschaften.value[x]:valueQuantity.value")
	Integer getAnzahlDerSchwangerschaften();

	@FhirHierarchy("Observation.component:erster_Tag_letzter_Zyklus.value[x]:valueDateTime")
	Date getErsterTagLetzterZyklus();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.OBSERVATION_SCHWANGERSCHAFT;
	}

	@Override
	default Observation toFhir() {
		return new KbvPrAwObservationSchwangerschaftFiller(this).toFhir();
	}

	static KbvPrAwObservationSchwangerschaft from(final Observation observation) {
		return new KbvPrAwObservationSchwangerschaftReader(observation);
	}
}
