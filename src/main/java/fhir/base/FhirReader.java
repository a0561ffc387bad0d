package fhir.base;

import java.util.Objects;

import org.hl7.fhir.r4.model.Resource;

/**
 * Reads a FHIR resource of one profile back into the getters of its profile interface.
 *
 * @param <T> the resource
 */
public abstract class FhirReader<T extends Resource> {

	protected final T res;
	protected final FhirProfile profile;

	public FhirReader(final T res, final FhirProfile profile) {
		this.res = Objects.requireNonNull(res, "res may not be null");
		this.profile = Objects.requireNonNull(profile, "profile may not be null");
	}

	public String getId() {
		return res.getIdElement().getIdPart();
	}
}
