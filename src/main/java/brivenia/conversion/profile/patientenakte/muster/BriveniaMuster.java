/*
 * Gathers the ServiceRequest fields shared by the order forms that extend it: a required encounter
 * reference id and an optional authoredOn issue date.
 */
package brivenia.conversion.profile.patientenakte.muster;

import annotation.CollectiveInterface;
import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.conversion.profile.patientenakte.BriveniaPatientResource;

import java.util.Date;

@CollectiveInterface
public interface BriveniaMuster extends BriveniaPatientResource {

	@Required
	@FhirHierarchy( "ServiceRequest.encounter.reference" )
	String convertBegegnungId();

	@FhirHierarchy( "ServiceRequest.authoredOn" )
	Date convertAusstellungsdatum();
}
