/*
 * Describes a transport order in a separate form layout on a ServiceRequest. It holds treatment
 * days as a bounded timing period with a weekly frequency, a required transport-means performer
 * with options, and a category and reasons both taken from reasonCode. It also holds a
 * Betriebsstaette reference with display text and a note. toFhir builds the resource through its
 * Filler.
 */
package brivenia.conversion.profile.patientenakte.muster;

import annotation.FhirHierarchy;
import annotation.IsReference;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrankenbefoerderungKategorie42019;
import brivenia.container.muster.BefoerderungsmittelOption;
import brivenia.container.muster.GrundKrankenbefoerderung;
import brivenia.conversion.tofhir.patientenakte.muster.KbvPrAwKrankenbefoerderung42019Filler;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.ServiceRequest;

public interface KbvPrAwKrankenbefoerderung42019 extends BriveniaMuster {

	/**
	 * Start and expected end fill repeat.boundsPeriod of occurrenceTiming, and the weekly count
	 * fills its repeat.frequency, so the three together describe the series of treatment days.
	 */
	@FhirHierarchy( "ServiceRequest.occurrence[x]:occurrenceTiming.repeat.bounds[x]:boundsPeriod.start" )
	Date convertBehandlungstagVom();

	@FhirHierarchy( "ServiceRequest.occurrence[x]:occurrenceTiming.repeat.bounds[x]:boundsPeriod.end" )
	Date convertBehandlungstagBisVoraussichtlich();

	@FhirHierarchy( "ServiceRequest.occurrence[x]:occurrenceTiming.repeat.frequency" )
	Integer convertAnzahlProWoche();

	@Required
	@IsReference( BriveniaProfile.KRANKENBEFOERDERUNG_BEFOERDERUNGSMITTEL )
	@FhirHierarchy( "ServiceRequest.performer.reference" )
	String convertBefoerderungsmittelId();

	@FhirHierarchy( "ServiceRequest.performer.extension:optionen" )
	BefoerderungsmittelOption convertBefoerderungsmittelOption();

	/**
	 * The single category and the set of reasons both map to reasonCode. What separates them is
	 * the type returned: a code system enum versus GrundKrankenbefoerderung containers.
	 */
	@FhirHierarchy( "ServiceRequest.reasonCode" )
	KBVCSAWKrankenbefoerderungKategorie42019 convertUrsache();

	@FhirHierarchy( "ServiceRequest.reasonCode" )
	Set<GrundKrankenbefoerderung> convertGruendeKrankenbefoerderung();

	@FhirHierarchy( "ServiceRequest.supportingInfo.reference" )
	String convertBetriebstaetteId();

	@FhirHierarchy( "ServiceRequest.supportingInfo.display" )
	String convertBetriebsstaetteInfo();

	@FhirHierarchy( "ServiceRequest.note.text" )
	String convertSonstiges();


	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.KRANKENBEFOERDERUNG_42019;
	}

	@Override
	default ServiceRequest toFhir() {
		return new KbvPrAwKrankenbefoerderung42019Filler( this ).toFhir();
	}

	static KbvPrAwKrankenbefoerderung42019 from( final ServiceRequest serviceRequest ) {
		return null;
	}
}
