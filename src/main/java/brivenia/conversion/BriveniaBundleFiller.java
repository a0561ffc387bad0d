/*
 * Builds a FHIR R4 history Bundle from a BriveniaBundle. toFhir fills the inherited res in a fixed
 * order: identifier, type, timestamp, one entry per resource, then the optional signature. Each
 * entry carries its resource, a full URL, a PUT request to the resource type and id, and a
 * response status of 201.
 */
package brivenia.conversion;

import brivenia.container.Unterschrift;

import fhir.base.FhirBundleFiller;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Resource;

import util.NullOrEmptyUtil;

class BriveniaBundleFiller<T extends BriveniaBundle> extends FhirBundleFiller<T> {

	public BriveniaBundleFiller(T fhirInterface) {
		super(fhirInterface);
	}

	public Bundle toFhir() {
		addIdentifier();
		addType();
		addTimestamp();
		addEntry();
		addSignature();

		return res;
	}

	private void addIdentifier() {
		final Identifier identifier = converter.getIdentifier();
		res.setIdentifier(identifier);
	}

	private void addType() {
		res.setType(Bundle.BundleType.HISTORY);
	}

	private void addTimestamp() {
		final Date date = converter.getZeitstempel();
		res.setTimestamp(date);
	}

	private void addEntry() {
		// requireNonNullOrEmpty checks the resource list before any entry is added.
		final List<Resource> resources = NullOrEmptyUtil.<List<Resource>>requireNonNullOrEmpty(
				converter.getResources(), "converter.convertResources() may not be null or empty");
		for (final Resource resource : resources) {
			addSingleEntry(resource);
		}
	}

	private void addSingleEntry(Resource resource) {
		// findFullUrl and findResourceType come from FhirBundleFiller. If the type is Patient and
		// the id is 123, the request URL is Patient/123.
		final String fullUrl = findFullUrl(resource);
		final Bundle.BundleEntryComponent bec = res.addEntry();
		bec.setFullUrl(fullUrl);
		bec.setResource(resource);
		bec.getRequest() //
				.setMethod(Bundle.HTTPVerb.PUT) //
				.setUrl(findResourceType(resource) + "/" + resource.getId());
		// A history bundle needs a response on every entry too (bdl-4).
		bec.getResponse().setStatus("201");
	}

	private void addSignature() {
		final Unterschrift unterschrift = converter.getUnterschrift();
		// No signature is written when the source has none.
		if (unterschrift != null) {
			res.setSignature(unterschrift.toFhir());
		}
	}
}
