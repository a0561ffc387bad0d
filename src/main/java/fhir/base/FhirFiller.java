package fhir.base;

import java.util.Collection;
import java.util.Objects;

import org.hl7.fhir.r4.model.Resource;

import util.NullOrEmptyUtil;

/**
 * Fills a new FHIR resource from the getters of a profile interface.
 *
 * @param <T1> the resource
 * @param <T2> the profile interface
 */
public abstract class FhirFiller<T1 extends Resource, T2 extends FhirInterface> {

	protected final T1 res;
	protected final T2 converter;

	public FhirFiller(final T1 res, final T2 converter) {
		this.res = Objects.requireNonNull(res, "res may not be null");
		this.converter = Objects.requireNonNull(converter, "converter may not be null");
		res.setId(converter.getId());
		addMeta();
	}

	protected abstract void addMeta();

	protected static boolean isNullOrEmpty(final String string) {
		return NullOrEmptyUtil.isNullOrEmpty(string);
	}

	protected static boolean isNullOrEmpty(final Collection<?> collection) {
		return NullOrEmptyUtil.isNullOrEmpty(collection);
	}

	protected static boolean isNullOrEmpty(final FhirReference2 reference) {
		return reference == null || reference.isEmpty();
	}

	public abstract T1 toFhir();
}
