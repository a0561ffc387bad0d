/*
 * Describes an emergency-contact profile on a FHIR Consent. The annotated getters declare where
 * each value lands. toFhir hands the whole object to a Filler, and from wraps an existing Consent
 * in a Reader that answers the same getters.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.IsReference;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReference2;

import java.util.Set;

import org.hl7.fhir.r4.model.Consent;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Notfallbenachrichtigter|1.2.0")
public interface KbvPrAwNotfallbenachrichtigter extends BriveniaPatientResource {

	/**
	 * Required reference to an Anlage resource, written as Consent.sourceReference.<br>
	 * 1..1
	 */
	@RequiredFhirProperty
	@IsReference( BriveniaProfile.ANLAGE )
	@FhirHierarchy( "Consent.source[x]:sourceReference.reference" )
	FhirReference2 getAnlageRef();

	/**
	 * Each entry becomes one provision actor reference. Being a Set, repeated entries collapse
	 * into one.<br>
	 * 0..*
	 */
	@FhirHierarchy( "Consent.provision.actor.reference" )
	Set<FhirReference2> getNotfallbenachrichtigeRefs();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.NOTFALLBENACHRICHTIGTER;
	}

	@Override
	default Consent toFhir() {
		// The Filler receives this instance and pulls values back through the getters above, so
		// any implementation, including the Reader returned by from, can be turned into a Consent
		// again.
		return new KbvPrAwNotfallbenachrichtigterFiller( this ).toFhir();
	}

	static KbvPrAwNotfallbenachrichtigter from( final Consent consent ) {
		return new KbvPrAwNotfallbenachrichtigterReader( consent );
	}
}
