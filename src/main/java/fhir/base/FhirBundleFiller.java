package fhir.base;

import java.util.Objects;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Meta;

/**
 * Fills a new Bundle from the getters of a bundle interface; the id and the profile are set here.
 *
 * @param <T> the bundle interface
 */
public abstract class FhirBundleFiller<T extends FhirInterface> {

	protected final Bundle res = new Bundle();
	protected final T converter;

	public FhirBundleFiller(final T converter) {
		this.converter = Objects.requireNonNull(converter, "converter may not be null");
		res.setId(converter.getId());
		res.setMeta(new Meta().addProfile(converter.getProfile().getProfile()));
	}

	public abstract Bundle toFhir();
}
