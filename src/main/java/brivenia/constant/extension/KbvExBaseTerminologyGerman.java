/*
 * Wraps a complex extension for the profile at URL that carries one sub-extension keyed "content".
 * from rejects null text and has createExtension build the parent under URL with the text as a
 * StringType sub-extension. read adopts an extension after the URL check, and getValueContent
 * reads the same key back and unwraps it.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

import fhir.type.util.ExtensionUtils;

/**
 * Profile: KBV_EX_Base_Terminology_German
 */
@SuppressWarnings("java:S116")
public final class KbvExBaseTerminologyGerman implements FhirExtension
{

	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Terminology_German";


	private final Extension extension;


	private KbvExBaseTerminologyGerman(Extension extension)
	{
		this.extension = extension;
	}

	public static KbvExBaseTerminologyGerman from(String content)
	{
		// Unlike the single-value classes, null throws NullPointerException here, and no
		// empty-value branch exists, so every extension built by from carries URL.
		Objects.requireNonNull(content);
		var ext = createExtension(content);
		return new KbvExBaseTerminologyGerman(ext);
	}

	public static KbvExBaseTerminologyGerman read(Extension ext)
	{
		if ((ext == null) || !ext.getUrl().equals(URL))
		{
			throw new RuntimeException(
				"Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}

		return new KbvExBaseTerminologyGerman(ext);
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

	public String getValueContent()
	{
		// The key must match the one written in createExtension; reading an extension adopted by
		// read depends on it having that sub-extension.
		return ExtensionUtils.readExtension(StringType.class, extension, "content").getValue();
	}

	private static Extension createExtension(String content)
	{
		// The parent gets URL and the text goes into a sub-extension rather than into the parent's
		// own value.
		var ext = new Extension(URL);
		ExtensionUtils.addExtension(ext, "content", new StringType(content));
		return ext;
	}
}
