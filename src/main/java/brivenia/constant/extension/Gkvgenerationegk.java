/*
 * Wraps a FHIR R4 Extension carrying a plain string, boxed as StringType, under the
 * gkv/generation-egk URL; from() boxes the string and getValue() unboxes it again.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

// Standard Extension
public class Gkvgenerationegk implements FhirExtension {
	
	private static final String URL = "http://fhir.de/StructureDefinition/gkv/generation-egk";
	
	private final Extension extension;
	
	private Gkvgenerationegk(Extension extension) {
		this.extension = extension;
	}
	
	public static Gkvgenerationegk from(String value) {
		Extension ext = new Extension();
		if(value != null)
			ext.setUrl(URL).
				setValue(new StringType(value));
		return new Gkvgenerationegk(ext);
	}
	
	public static Gkvgenerationegk read(Extension ext) {
		if(ext==null || ! ext.getUrl().equals(URL))
			throw new RuntimeException("Extension is null or has wrong url");
		return new Gkvgenerationegk(ext);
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
	 * Assumes a StringType value: an Extension adopted by read() with another value type fails
	 * this cast, and one with no value makes the call throw NullPointerException.
	 */
	public String getValue() {
		return ((StringType) extension.getValue()).getValue();
	}

}
