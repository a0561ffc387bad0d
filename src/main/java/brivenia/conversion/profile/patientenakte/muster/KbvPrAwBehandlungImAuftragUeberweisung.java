/*
 * Maps a treatment-on-order referral onto a FHIR ServiceRequest. On top of BriveniaMuster it adds
 * the description, service type, requester, performer, diagnoses, supporting info and a billing
 * flag. toFhir and from tie it to its Filler and Reader.
 */
package brivenia.conversion.profile.patientenakte.muster;

import annotation.FhirHierarchy;
import annotation.IsReference;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWLeistungsart;
import brivenia.conversion.fromfhir.patientenakte.BriveniaBehandlungImAuftragUeberweisungReader;
import brivenia.conversion.tofhir.patientenakte.muster.KbvPrAwBehandlungImAuftragUeberweisungFiller;

import java.util.Set;

import org.hl7.fhir.r4.model.ServiceRequest;

public interface KbvPrAwBehandlungImAuftragUeberweisung extends BriveniaMuster {

	@FhirHierarchy( "ServiceRequest.code.text" )
	String convertAuftragsbeschreibung();

	@Required
	@FhirHierarchy( "ServiceRequest.orderDetail.coding" )
	KBVVSAWLeistungsart convertLeistungsart();

	/**
	 * The referrer can be given three ways at once on requester: a reference to a treating-role
	 * resource, a display text and an identifier value.
	 */
	@IsReference( BriveniaProfile.BEHANDELNDERFUNKTION )
	@FhirHierarchy( "ServiceRequest.requester.reference" )
	String convertUeberweiserId();

	@FhirHierarchy( "ServiceRequest.requester.display" )
	String convertUeberweiserInfo();

	@FhirHierarchy( "ServiceRequest.requester.identifier.value" )
	String convertUeberweiserLanr();

	@IsReference( BriveniaProfile.BEHANDELNDERFUNKTION )
	@FhirHierarchy( "ServiceRequest.performer.reference" )
	String convertUeberweisungAnRef();

	@FhirHierarchy( "ServiceRequest.performer.display" )
	String convertUeberweisungAnInfo();

	@FhirHierarchy( "ServiceRequest.reasonCode.text" )
	String convertDiagnoseInTextform();

	@FhirHierarchy( "ServiceRequest.reasonReference.reference" )
	Set<String> convertDiagnosenRef();

	@IsReference( BriveniaProfile.OBSERVATION_BEFUND )
	@FhirHierarchy( "ServiceRequest.supportingInfo:befund_Medikation.reference" )
	Set<String> convertBefundRef();

	@IsReference( BriveniaProfile.MEDIKAMENT )
	@FhirHierarchy( "ServiceRequest.supportingInfo:befund_Medikation.reference" )
	Set<String> convertMedikationRef();

	@FhirHierarchy( "ServiceRequest.supportingInfo:befund_Medikation.display" )
	Set<String> convertBefundOderMedikation();

	/**
	 * Exception codes are carried only as display strings, one per entry, and the Set keeps each
	 * code once.
	 */
	@FhirHierarchy( "ServiceRequest.supportingInfo:Ausnahmeindikation.display" )
	Set<String> convertAusnahmekennziffern();

	/**
	 * This is a boxed Boolean, so the type admits null while the annotation marks the field as
	 * mandatory.
	 */
	@Required
	@FhirHierarchy( "ServiceRequest.extension:istAbrechnungsrelevant" )
	Boolean convertIstAbrechnungsrelevant();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.BEHANDLUNG_IM_AUFTRAG_UEBERWEISUNG;
	}

	@Override
	default ServiceRequest toFhir() {
		return new KbvPrAwBehandlungImAuftragUeberweisungFiller( this ).toFhir();
	}

	static KbvPrAwBehandlungImAuftragUeberweisung from( final ServiceRequest serviceRequest ) {
		return new BriveniaBehandlungImAuftragUeberweisungReader( serviceRequest );
	}
}
