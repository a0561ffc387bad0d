/*
 * Wraps a FHIR extension, keyed by the URL constant, whose value is a Timing. from sets the URL
 * and value only for a non-null, non-empty Timing and otherwise keeps an empty extension. read
 * wraps an existing extension after a URL check, and getExtension returns a copy of it.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Timing;

/**
 * Extension definition
 * <p>
 * Terminserie
 * <p>
 * URL: <a href="https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Termin_Terminserie" >https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Termin_Terminserie</a>
 */
public final class KbvExAwTerminTerminserie implements FhirExtension
{
	/**
	 * The URL of the extension
	 */
	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Termin_Terminserie";

	private final Extension extension;

	private KbvExAwTerminTerminserie(final Extension extension)
	{
		this.extension = extension;
	}

	/**
	 * NOTE: The URL is already included.
	 * <p>
	 * Empty or NULL elements are skipped.
	 */
	public static KbvExAwTerminTerminserie from(final Timing value)
	{
		// The URL is added only together with a value, so a skipped Timing leaves neither set.
		final Extension ext = new Extension();
		if (value != null && !value.isEmpty())
		{
			ext.setUrl(URL).setValue(value);
		}
		return new KbvExAwTerminTerminserie(ext);
	}

	public static KbvExAwTerminTerminserie read(final Extension ext)
	{
		if (ext == null || !ext.getUrl().equals(URL))
		{
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}
		return new KbvExAwTerminTerminserie(ext);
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

	/**
	 * Returns the stored Timing itself, not a copy; null when from received a null or empty
	 * Timing.
	 */
	public Timing getValue()
	{
		return (Timing) this.extension.getValue();
	}
}
