package brivenia.conversion.profile.patientenakte.dokument;

import annotation.FhirHierarchy;
import annotation.IsReference;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.container.DokumentBezug;
import brivenia.conversion.fromfhir.generated.BriveniaNotfallbenachrichtigterReader;
import brivenia.conversion.profile.patientenakte.BriveniaPatientResource;
import brivenia.conversion.tofhir.patientenakte.dokumente.KbvPrAwNotfallbenachrichtigterFiller;

import java.util.Set;

import org.hl7.fhir.r4.model.Consent;

/**
 * Persons to notify in an emergency, carried in a FHIR Consent that points to an attachment
 * resource.
 */
public interface KbvPrAwNotfallbenachrichtigter extends BriveniaPatientResource {

	/**
	 * Required id of an Anlage resource, written as Consent.sourceReference.
	 */
	@Required
	@IsReference( BriveniaProfile.ANLAGE )
	@FhirHierarchy( "Consent.source[x]:sourceReference" )
	String convertAnlageId();

	/**
	 * Each entry becomes one provision actor reference. Being a Set, repeated entries collapse
	 * into one.
	 */
	@FhirHierarchy( "Consent.provision.actor.reference" )
	Set<DokumentBezug> convertNotfallbenachrichtigeRefs();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.NOTFALLBENACHRICHTIGTER;
	}

	@Override
	default Consent toFhir() {
		return new KbvPrAwNotfallbenachrichtigterFiller( this ).toFhir();
	}

	static KbvPrAwNotfallbenachrichtigter from( final Consent consent ) {
		return new BriveniaNotfallbenachrichtigterReader( consent );
	}
}
