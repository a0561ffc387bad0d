/*
 * Holds a FHIR R4 Extension with a Coding value under the gkv/dmp-kennzeichen URL, created via
 * from() or taken over via read(), behind the FhirExtension interface.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;

// Standard Extension
public class Gkvdmpkennzeichen implements FhirExtension {
	
	private static final String URL = "http://fhir.de/StructureDefinition/gkv/dmp-kennzeichen";
	
	private final Extension extension;
	
	private Gkvdmpkennzeichen(Extension extension) {
		this.extension = extension;
	}
	
	public static Gkvdmpkennzeichen from(Coding value) {
		Extension ext = new Extension();
		if(value != null)
			ext.setUrl(URL).
				setValue(value);
		return new Gkvdmpkennzeichen(ext);
	}
	
	/**
	 * Rejects a null Extension, or one whose URL differs from the constant, with a
	 * RuntimeException; the given Extension is wrapped as it is.
	 */
	public static Gkvdmpkennzeichen read(Extension ext) {
		if(ext==null || ! ext.getUrl().equals(URL))
			throw new RuntimeException("Extension is null or has wrong url");
		return new Gkvdmpkennzeichen(ext);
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
