package fhir.base;

import org.hl7.fhir.instance.model.api.IBaseResource;

/**
 * A FHIR profile: its canonical URL (with version) and the resource type that it constrains.
 */
public interface FhirProfile {

	String getProfile();

	String getType();

	/**
	 * @return true if the resource claims this profile (URL with version) in its meta.profile.
	 */
	default boolean resourceProfileMatches(IBaseResource resource) {
		return resource.getMeta().getProfile().stream().anyMatch(p -> getProfile().equals(p.getValue()));
	}
}
