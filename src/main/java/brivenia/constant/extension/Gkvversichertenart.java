/*
 * Wraps a FHIR R4 Extension holding one Coding under the gkv/versichertenart URL; from() builds it
 * and read() adopts an existing Extension after checking its URL.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;

// Standard Extension
public class Gkvversichertenart implements FhirExtension {
	
	private static final String URL = "http://fhir.de/StructureDefinition/gkv/versichertenart";
	
	private final Extension extension;
	
	private Gkvversichertenart(Extension extension) {
		this.extension = extension;
	}
	
	/**
	 * With a null value the Extension gets neither URL nor value, though the wrapper's getUrl()
	 * still returns the constant.
	 */
	public static Gkvversichertenart from(Coding value) {
		Extension ext = new Extension();
		if(value != null)
			ext.setUrl(URL).
				setValue(value);
		return new Gkvversichertenart(ext);
	}
	
	public static Gkvversichertenart read(Extension ext) {
		if(ext==null || ! ext.getUrl().equals(URL))
			throw new RuntimeException("Extension is null or has wrong url");
		return new Gkvversichertenart(ext);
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
	 * Returns null when the Extension has no value, as after from(null).
	 */
	public Coding getValue() {
		return (Coding) extension.getValue();
	}

}
