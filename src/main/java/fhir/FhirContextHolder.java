package fhir;

import ca.uhn.fhir.context.FhirContext;

/**
 * Holds the one FHIR R4 context of the library: building it is expensive, so all share it.
 */
public final class FhirContextHolder {

	public static final FhirContext ctx = FhirContext.forR4();

	private FhirContextHolder() {
	}
}
