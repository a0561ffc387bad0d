/*
 * Wraps a single Identifier-valued extension for the profile at URL. from sets URL and value only
 * for a non-null, non-empty Identifier; read adopts an extension whose URL matches. getExtension
 * returns copies, and getValue casts the stored value back to Identifier.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Identifier;

/**
 * Profile: KBV_EX_FOR_Alternative_IK
 */
@SuppressWarnings("java:S116")
public final class KbvExForAlternativeIk implements FhirExtension
{

	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_FOR_Alternative_IK";


	private final Extension extension;


	private KbvExForAlternativeIk(Extension extension)
	{
		this.extension = extension;
	}

	public static KbvExForAlternativeIk from(Identifier value)
	{
		Extension ext = new Extension();
		// A null or empty Identifier leaves URL and value unset on the extension, while getUrl
		// still answers URL.
		if ((value != null) && !value.isEmpty())
		{
			ext
				.setUrl(URL)
				.setValue(value);
		}
		return new KbvExForAlternativeIk(ext);
	}

	public static KbvExForAlternativeIk read(Extension ext)
	{
		if ((ext == null) || !ext.getUrl().equals(URL))
		{
			throw new RuntimeException(
				"Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}

		return new KbvExForAlternativeIk(ext);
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

	public Identifier getValue()
	{
		// The cast assumes an Identifier value; an adopted extension holding another type throws
		// ClassCastException.
		return ((Identifier) extension.getValue());
	}
}
