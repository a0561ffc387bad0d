/*
 * Base type for value containers: subclasses define isEmpty, and the isNullOrEmpty overloads treat
 * null, blank strings, empty containers and empty references alike as absent.
 */
package brivenia.container;

import fhir.base.FhirReference2;

public abstract class BriveniaContainer {

	public abstract boolean isEmpty();

	protected boolean isNullOrEmpty(String string) {
		return string == null || string.trim().isEmpty();
	}
	
	protected boolean isNullOrEmpty(BriveniaContainer container) {
		return container == null || container.isEmpty();
	}

	protected boolean isNullOrEmpty(FhirReference2 fhirReference) {
		return fhirReference == null || fhirReference.isEmpty();
	}

}
