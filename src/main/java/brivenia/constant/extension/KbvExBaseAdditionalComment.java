/*
 * Wraps a single string-valued extension for the profile at URL. from(String) rejects null, wraps
 * the text in StringType and delegates to from(StringType), which fills URL and value only for a
 * non-empty value. read adopts an extension whose URL matches, and getValue unwraps the stored
 * StringType back to a String.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

/**
 * Profile: KBV_EX_Base_Additional_Comment
 */
public final class KbvExBaseAdditionalComment implements FhirExtension
{

	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Additional_Comment";


	private final Extension extension;


	private KbvExBaseAdditionalComment(Extension extension)
	{
		this.extension = extension;
	}

	public static KbvExBaseAdditionalComment from(StringType value)
	{
		Extension ext = new Extension();
		// With null or empty input the extension stays without URL and value, while getUrl on the
		// wrapper still returns URL.
		if ((value != null) && !value.isEmpty())
		{
			ext
				.setUrl(URL)
				.setValue(value);
		}
		return new KbvExBaseAdditionalComment(ext);
	}

	public static KbvExBaseAdditionalComment from(String value)
	{
		// Null is rejected with NullPointerException before wrapping, so this overload never
		// reaches the empty-input branch with null.
		Objects.requireNonNull(value, "string may not be null!");
		StringType stringType = new StringType(value);
		return KbvExBaseAdditionalComment.from(stringType);
	}

	public static KbvExBaseAdditionalComment read(Extension ext)
	{
		if ((ext == null) || !ext.getUrl().equals(URL))
		{
			throw new RuntimeException(
				"Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}

		return new KbvExBaseAdditionalComment(ext);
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

	public String getValue()
	{
		// Casts to StringType and unwraps; a value of another type fails here with
		// ClassCastException.
		return ((StringType) extension.getValue()).getValue();
	}
}
