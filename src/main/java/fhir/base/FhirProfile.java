package fhir.base;

/**
 * A FHIR profile: its canonical URL (with version) and the resource type that it constrains.
 */
public interface FhirProfile {

	String getProfile();

	String getType();
}
