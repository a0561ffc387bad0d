package fhir.base;

import org.hl7.fhir.r4.model.DomainResource;
import org.hl7.fhir.r4.model.Element;
import org.hl7.fhir.r4.model.Extension;

/**
 * One FHIR extension with its URL and its value.
 */
public interface FhirExtension extends ExtensionUrl {

	Extension getExtension();

	default Extension toExtension() {
		return getExtension();
	}

	/**
	 * Adds the extension to the resource, unless it has neither a value nor sub-extensions.
	 */
	default void addTo(final DomainResource res) {
		final Extension ext = getExtension();
		if (ext.hasValue() || ext.hasExtension()) {
			res.addExtension(ext);
		}
	}

	/**
	 * Adds the extension to the element, unless it has neither a value nor sub-extensions.
	 */
	default void addTo(final Element element) {
		final Extension ext = getExtension();
		if (ext.hasValue() || ext.hasExtension()) {
			element.addExtension(ext);
		}
	}
}
