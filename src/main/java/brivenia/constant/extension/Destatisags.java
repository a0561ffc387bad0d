/*
 * Wraps a FHIR R4 Extension carrying a single Coding under the fixed destatis/ags URL. from()
 * builds it fresh and read() adopts an existing Extension, and both expose it through the
 * FhirExtension interface.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;

// Standard Extension
public class Destatisags implements FhirExtension {
	
	private static final String URL = "http://fhir.de/StructureDefinition/destatis/ags";
	
	private final Extension extension;
	
	private Destatisags(Extension extension) {
		this.extension = extension;
	}
	
	/**
	 * A null value yields an empty Extension with neither URL nor value set.
	 */
	public static Destatisags from(Coding value) {
		Extension ext = new Extension();
		if(value != null)
			ext.setUrl(URL).
				setValue(value);
		return new Destatisags(ext);
	}
	
	public static Destatisags read(Extension ext) {
		if(ext==null || ! ext.getUrl().equals(URL))
			throw new RuntimeException("Extension is null or has wrong url");
		return new Destatisags(ext);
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
