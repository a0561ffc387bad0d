package fhir.base;

import java.util.Objects;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Meta;
import org.hl7.fhir.r4.model.Resource;

/**
 * Fills a new Bundle from the getters of a bundle interface; the id and the profile are set here.
 *
 * @param <T> the bundle interface
 */
public abstract class FhirBundleFiller<T extends FhirInterface> {

	private static final String SERVER_BASE = "http://fhir-server.example/fhir/";

	protected final Bundle res = new Bundle();
	protected final T converter;

	public FhirBundleFiller(final T converter) {
		this.converter = Objects.requireNonNull(converter, "converter may not be null");
		res.setId(converter.getId());
		res.setMeta(new Meta().addProfile(converter.getProfile().getProfile()));
	}

	public abstract Bundle toFhir();

	/**
	 * The resource type, e.g. "Patient".
	 */
	protected String findResourceType(final Resource resource) {
		return resource.fhirType();
	}

	/**
	 * The absolute URL of an entry: the server base, the resource type and the id, e.g.
	 * "http://fhir-server.example/fhir/Patient/123".
	 */
	protected String findFullUrl(final Resource resource) {
		return SERVER_BASE + findResourceType(resource) + "/" + resource.getIdElement().getIdPart();
	}
}
