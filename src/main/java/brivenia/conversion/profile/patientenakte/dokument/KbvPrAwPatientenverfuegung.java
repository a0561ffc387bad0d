package brivenia.conversion.profile.patientenakte.dokument;

import annotation.FhirHierarchy;
import annotation.IsReference;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.fromfhir.patientenakte.dokument.BriveniaPatientenverfuegungReader;
import brivenia.conversion.profile.patientenakte.BriveniaPatientResource;
import brivenia.conversion.tofhir.patientenakte.dokumente.KbvPrAwPatientenverfuegungFiller;

import org.hl7.fhir.r4.model.Consent;

/**
 * Consent-based profile whose only own field is the reference to its Anlage document.
 */
public interface KbvPrAwPatientenverfuegung extends BriveniaPatientResource {

	@IsReference( BriveniaProfile.ANLAGE )
	@FhirHierarchy( "Consent.source[x]:sourceReference" )
	String convertAnlageId();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.BEHANDELNDER;
	}

	@Override
	default Consent toFhir() {
		return new KbvPrAwPatientenverfuegungFiller( this ).toFhir();
	}

	static KbvPrAwPatientenverfuegung from( final Consent consent ) {
		return new BriveniaPatientenverfuegungReader( consent );
	}
}
