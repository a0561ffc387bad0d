package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

/**
 * Extension definition
 * <p>
 * SKT-Zusatzangabe
 * <p>
 * URL: <a href="https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_SKT_Zusatzangabe" >https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_SKT_Zusatzangabe</a>
 */
public final class KbvExAwSktZusatzangabe implements FhirExtension
{
	/**
	 * The URL of the extension
	 */
	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_SKT_Zusatzangabe";

	private final Extension extension;

	private KbvExAwSktZusatzangabe(final Extension extension)
	{
		this.extension = extension;
	}

	/**
	 * NOTE: The URL is already included.
	 * <p>
	 * Empty or NULL elements are skipped.
	 */
	public static KbvExAwSktZusatzangabe from(final StringType value)
	{
		final Extension ext = new Extension();
		// Null or empty input leaves the extension without URL and value; getUrl still returns
		// URL.
		if (value != null && !value.isEmpty())
		{
			ext.setUrl(URL).setValue(value);
		}
		return new KbvExAwSktZusatzangabe(ext);
	}

	/**
	 * NOTE: The URL is already included.
	 * <p>
	 * Empty strings are skipped.
	 */
	public static KbvExAwSktZusatzangabe from(final String string)
	{
		// Null is rejected here, whereas the StringType overload maps null to an empty extension.
		Objects.requireNonNull(string, "string may not be null!");
		final StringType stringType = new StringType(string);
		return from(stringType);
	}

	public static KbvExAwSktZusatzangabe read(final Extension ext)
	{
		// Only the URL is checked; a value of another type fails at the cast in getValue. The
		// extension is wrapped as given.
		if (ext == null || !ext.getUrl().equals(URL))
		{
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}
		return new KbvExAwSktZusatzangabe(ext);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getUrl()
	{
		return URL;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Extension getExtension()
	{
		return this.extension.copy();
	}

	public String getValue()
	{
		// Expects a StringType value; an instance built from null or empty input has none.
		return ((StringType) this.extension.getValue()).getValue();
	}
}
