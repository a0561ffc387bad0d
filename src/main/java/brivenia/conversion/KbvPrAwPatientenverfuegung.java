/*
 * Maps a Consent-based patient resource with an optional Anlage reference in both directions:
 * toFhir builds a Consent through a filler fed by this view, and from wraps an existing Consent in
 * a reader returned as this interface.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.IsReference;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReference2;

import org.hl7.fhir.r4.model.Consent;

/**
 * Consent-based profile whose only own field is the reference to its Anlage document.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Patientenverfuegung|1.2.0")
public interface KbvPrAwPatientenverfuegung extends BriveniaPatientResource {

	/**
	 * 0..1
	 */
	@IsReference( BriveniaProfile.ANLAGE )
	@FhirHierarchy( "Consent.source[x]:sourceReference.reference" )
	FhirReference2 getAnlageRef();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.PATIENTENVERFUEGUNG;
	}

	@Override
	default Consent toFhir() {
		// Each call builds a new filler from this instance, so the resulting Consent reflects the
		// getters' values at call time.
		return new KbvPrAwPatientenverfuegungFiller( this ).toFhir();
	}

	static KbvPrAwPatientenverfuegung from( final Consent consent ) {
		// The reader is constructed from the given Consent and returned as this interface type.
		return new KbvPrAwPatientenverfuegungReader( consent );
	}
}
