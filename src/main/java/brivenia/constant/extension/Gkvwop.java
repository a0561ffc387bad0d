/*
 * Wraps a FHIR R4 Extension with a Coding value under the gkv/wop URL, built by from() or adopted
 * by read(), and exposed through the FhirExtension interface.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;

// Standard Extension
public class Gkvwop implements FhirExtension {
	
	private static final String URL = "http://fhir.de/StructureDefinition/gkv/wop";
	
	private final Extension extension;
	
	private Gkvwop(Extension extension) {
		this.extension = extension;
	}
	
	/**
	 * A null value returns a wrapper around a bare Extension with no URL and no value.
	 */
	public static Gkvwop from(Coding value) {
		Extension ext = new Extension();
		if(value != null)
			ext.setUrl(URL).
				setValue(value);
		return new Gkvwop(ext);
	}
	
	public static Gkvwop read(Extension ext) {
		if(ext==null || ! ext.getUrl().equals(URL))
			throw new RuntimeException("Extension is null or has wrong url");
		return new Gkvwop(ext);
	}
	
	@Override
	public String getUrl() {
		return URL;
	}

	@Override
	public Extension getExtension() {
		return extension;
	}

	public Coding getValue() {
		return (Coding) extension.getValue();
	}

}
