package fhir.base;

import org.hl7.fhir.r4.model.Resource;

/**
 * A profile interface: the caller's data of one resource of the named profile.
 */
public interface FhirInterface {

	FhirProfile getProfile();

	/**
	 * The logical id of the resource, unique among the resources of its type.
	 */
	String getId();

	/**
	 * A new resource of the named profile, filled from this interface's getters.
	 */
	Resource toFhir();
}
