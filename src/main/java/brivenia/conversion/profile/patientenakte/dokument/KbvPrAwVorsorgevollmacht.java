/*
 * Maps a power-of-attorney document onto a FHIR Consent. The optional Anlage id becomes
 * sourceReference. Two actor slices of the provision hold the Betreuer, which is required, and the
 * optional aufbewahrt_von party, each as a DokumentBezug.
 */
package brivenia.conversion.profile.patientenakte.dokument;

import annotation.FhirHierarchy;
import annotation.IsReference;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.container.DokumentBezug;
import brivenia.conversion.fromfhir.generated.BriveniaVorsorgevollmachtReader;
import brivenia.conversion.profile.patientenakte.BriveniaPatientResource;
import brivenia.conversion.tofhir.patientenakte.dokumente.KbvPrAwVorsorgevollmachtFiller;

import org.hl7.fhir.r4.model.Consent;

public interface KbvPrAwVorsorgevollmacht extends BriveniaPatientResource {

	@IsReference( BriveniaProfile.ANLAGE )
	@FhirHierarchy( "Consent.source[x]:sourceReference.reference" )
	String convertAnlageId();

	@Required
	@FhirHierarchy( "Consent.provision.actor:betreuer.reference" )
	DokumentBezug convertBetreuer();

	@FhirHierarchy( "Consent.provision.actor:aufbewahrt_von.reference" )
	DokumentBezug convertAufbewahrtVon();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.VORSORGEVOLLMACHT;
	}

	@Override
	default Consent toFhir() {
		return new KbvPrAwVorsorgevollmachtFiller( this ).toFhir();
	}

	static KbvPrAwVorsorgevollmacht from( final Consent consent ) {
		return new BriveniaVorsorgevollmachtReader( consent );
	}
}
