package fhir.base;

import java.util.Set;

/**
 * Maps the canonical URLs of FHIR artefacts to the Java classes that stand for them.
 */
public interface FhirRegister {

	Class<?> getJavaClass(String url);

	boolean contains(String url);

	Set<String> getUrls();
}
