/*
 * Wraps a FHIR R4 Extension whose value is a DateTimeType under the gkv/einlesedatum-karte URL,
 * built by from() or adopted by read().
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Extension;

// Standard Extension
public class Gkveinlesedatumkarte implements FhirExtension {
	
	private static final String URL = "http://fhir.de/StructureDefinition/gkv/einlesedatum-karte";
	
	private final Extension extension;
	
	private Gkveinlesedatumkarte(Extension extension) {
		this.extension = extension;
	}
	
	/**
	 * Only a non-null value sets both URL and value. With null, the returned wrapper holds a bare
	 * Extension, and its getUrl() still reports the constant.
	 */
	public static Gkveinlesedatumkarte from(DateTimeType value) {
		Extension ext = new Extension();
		if(value != null)
			ext.setUrl(URL).
				setValue(value);
		return new Gkveinlesedatumkarte(ext);
	}
	
	public static Gkveinlesedatumkarte read(Extension ext) {
		if(ext==null || ! ext.getUrl().equals(URL))
			throw new RuntimeException("Extension is null or has wrong url");
		return new Gkveinlesedatumkarte(ext);
	}
	
	@Override
	public String getUrl() {
		return URL;
	}

	@Override
	public Extension getExtension() {
		return extension;
	}

	public DateTimeType getValue() {
		return (DateTimeType) extension.getValue();
	}

}
