package fhir.base;

/**
 * A profile interface: the caller's data of one resource of the named profile.
 */
public interface FhirInterface {

	FhirProfile getProfile();

	/**
	 * The logical id of the resource, unique among the resources of its type.
	 */
	String getId();
}
