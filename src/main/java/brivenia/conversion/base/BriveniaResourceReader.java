package brivenia.conversion.base;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReader;

import org.hl7.fhir.r4.model.Resource;

/**
 * Reads a resource of one of the archive-and-exchange profiles back into its profile interface.
 *
 * @param <T> the resource (a Bundle too)
 */
public abstract class BriveniaResourceReader<T extends Resource> extends FhirReader<T> {

	public BriveniaResourceReader(final T res, final BriveniaProfile profile) {
		super(res, profile);
	}
}
