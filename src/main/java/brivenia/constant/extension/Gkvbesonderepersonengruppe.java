/*
 * Wraps a FHIR R4 Extension whose value is a Coding under the gkv/besondere-personengruppe URL.
 * from() builds a new one and read() adopts an existing one, and either way getExtension() returns
 * that same Extension object.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;

// Standard Extension
public class Gkvbesonderepersonengruppe implements FhirExtension {
	
	private static final String URL = "http://fhir.de/StructureDefinition/gkv/besondere-personengruppe";
	
	private final Extension extension;
	
	private Gkvbesonderepersonengruppe(Extension extension) {
		this.extension = extension;
	}
	
	public static Gkvbesonderepersonengruppe from(Coding value) {
		Extension ext = new Extension();
		if(value != null)
			ext.setUrl(URL).
				setValue(value);
		return new Gkvbesonderepersonengruppe(ext);
	}
	
	public static Gkvbesonderepersonengruppe read(Extension ext) {
		if(ext==null || ! ext.getUrl().equals(URL))
			throw new RuntimeException("Extension is null or has wrong url");
		return new Gkvbesonderepersonengruppe(ext);
	}
	
	@Override
	public String getUrl() {
		return URL;
	}

	@Override
	public Extension getExtension() {
		return extension;
	}

	/**
	 * read() checks only the URL, so this cast throws ClassCastException if the wrapped value is
	 * not a Coding.
	 */
	public Coding getValue() {
		return (Coding) extension.getValue();
	}

}
