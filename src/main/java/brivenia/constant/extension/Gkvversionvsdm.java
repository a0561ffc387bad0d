/*
 * Wraps a FHIR R4 Extension whose value is a string, stored as StringType, under the
 * gkv/version-vsdm URL; from() wraps the string and getValue() unwraps it.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

// Standard Extension
public class Gkvversionvsdm implements FhirExtension {
	
	private static final String URL = "http://fhir.de/StructureDefinition/gkv/version-vsdm";
	
	private final Extension extension;
	
	private Gkvversionvsdm(Extension extension) {
		this.extension = extension;
	}
	
	public static Gkvversionvsdm from(String value) {
		Extension ext = new Extension();
		if(value != null)
			ext.setUrl(URL).
				setValue(new StringType(value));
		return new Gkvversionvsdm(ext);
	}
	
	/**
	 * Throws RuntimeException for a null Extension or a differing URL. The value's type is not
	 * checked here, so getValue() relies on it being a StringType.
	 */
	public static Gkvversionvsdm read(Extension ext) {
		if(ext==null || ! ext.getUrl().equals(URL))
			throw new RuntimeException("Extension is null or has wrong url");
		return new Gkvversionvsdm(ext);
	}
	
	@Override
	public String getUrl() {
		return URL;
	}

	@Override
	public Extension getExtension() {
		return extension;
	}

	public String getValue() {
		return ((StringType) extension.getValue()).getValue();
	}

}
