package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

/**
 * Extension definition
 * <p>
 * Analyt-ID
 * <p>
 * URL: <a href="https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ringversuchszertifikat_AnalytID" >https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ringversuchszertifikat_AnalytID</a>
 */
public final class KbvExAwRingversuchszertifikatAnalytid implements FhirExtension
{
	/**
	 * The URL of the extension
	 */
	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ringversuchszertifikat_AnalytID";

	private final Extension extension;

	private KbvExAwRingversuchszertifikatAnalytid(final Extension extension)
	{
		this.extension = extension;
	}

	/**
	 * NOTE: The URL is already included.
	 * <p>
	 * Empty or NULL elements are skipped.
	 */
	public static KbvExAwRingversuchszertifikatAnalytid from(final StringType value)
	{
		final Extension ext = new Extension();
		// Null or empty input leaves this extension without URL and value, though getUrl still
		// reports URL.
		if (value != null && !value.isEmpty())
		{
			ext.setUrl(URL).setValue(value);
		}
		return new KbvExAwRingversuchszertifikatAnalytid(ext);
	}

	/**
	 * NOTE: The URL is already included.
	 * <p>
	 * Empty strings are skipped.
	 */
	public static KbvExAwRingversuchszertifikatAnalytid from(final String string)
	{
		// Null is rejected here, whereas the StringType overload turns null into an empty
		// extension.
		Objects.requireNonNull(string, "string may not be null!");
		final StringType stringType = new StringType(string);
		return from(stringType);
	}

	public static KbvExAwRingversuchszertifikatAnalytid read(final Extension ext)
	{
		// Only the URL is checked, not the value type; a mismatch surfaces as a ClassCastException
		// in getValue. The extension is wrapped without copying.
		if (ext == null || !ext.getUrl().equals(URL))
		{
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}
		return new KbvExAwRingversuchszertifikatAnalytid(ext);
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
