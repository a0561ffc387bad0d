package fhir.base;

/**
 * The URL of a FHIR extension.
 */
public interface ExtensionUrl {

	String getUrl();
}
