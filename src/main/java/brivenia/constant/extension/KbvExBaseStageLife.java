/*
 * Wraps a single CodeableConcept-valued extension for the profile at URL. from sets URL and value
 * only when the concept is non-null and non-empty; read adopts an extension whose URL equals URL.
 * getExtension returns a copy, and getValue casts the stored value back to CodeableConcept.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Extension;

/**
 * Profile: KBV_EX_Base_Stage_Life
 */
@SuppressWarnings("java:S116")
public final class KbvExBaseStageLife implements FhirExtension
{

	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Stage_Life";


	private final Extension extension;


	private KbvExBaseStageLife(Extension extension)
	{
		this.extension = extension;
	}

	public static KbvExBaseStageLife from(CodeableConcept value)
	{
		Extension ext = new Extension();
		// A null or empty concept yields an extension with no URL and no value, though getUrl
		// still reports URL.
		if ((value != null) && !value.isEmpty())
		{
			ext
				.setUrl(URL)
				.setValue(value);
		}
		return new KbvExBaseStageLife(ext);
	}

	public static KbvExBaseStageLife read(Extension ext)
	{
		if ((ext == null) || !ext.getUrl().equals(URL))
		{
			throw new RuntimeException(
				"Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}

		return new KbvExBaseStageLife(ext);
	}

	@Override
	public String getUrl()
	{
		return URL;
	}

	@Override
	public Extension getExtension()
	{
		return extension.copy();
	}

	public CodeableConcept getValue()
	{
		// The cast assumes the value is a CodeableConcept; another type throws ClassCastException.
		return ((CodeableConcept) extension.getValue());
	}
}
