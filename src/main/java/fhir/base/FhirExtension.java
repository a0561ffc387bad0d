package fhir.base;

import org.hl7.fhir.r4.model.Extension;

/**
 * One FHIR extension with its URL and its value.
 */
public interface FhirExtension extends ExtensionUrl {

	Extension getExtension();

	default Extension toExtension() {
		return getExtension();
	}
}
