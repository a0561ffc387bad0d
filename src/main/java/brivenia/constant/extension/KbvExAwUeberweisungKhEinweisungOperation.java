/*
 * Wraps a FHIR extension, identified by the URL constant, whose value is a DateType. The DateType
 * form of from is the one that builds. It sets the URL and value only for a non-null, non-empty
 * date and otherwise leaves an empty extension. The Date form checks for null, converts, and calls
 * it. read wraps an existing extension after checking its URL, and getExtension returns a copy.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.DateType;
import org.hl7.fhir.r4.model.Extension;

/**
 * Extension definition
 * <p>
 * Operation
 * <p>
 * URL: <a href="https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ueberweisung_KH_Einweisung_Operation" >https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ueberweisung_KH_Einweisung_Operation</a>
 */
public final class KbvExAwUeberweisungKhEinweisungOperation implements FhirExtension
{
	/**
	 * The URL of the extension
	 */
	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ueberweisung_KH_Einweisung_Operation";

	private final Extension extension;

	private KbvExAwUeberweisungKhEinweisungOperation(final Extension extension)
	{
		this.extension = extension;
	}

	/**
	 * NOTE: The URL is already included.
	 * <p>
	 * Empty or NULL elements are skipped.
	 */
	public static KbvExAwUeberweisungKhEinweisungOperation from(final DateType value)
	{
		// URL and value are set together or not at all, so an empty input never leaves a URL
		// without a value.
		final Extension ext = new Extension();
		if (value != null && !value.isEmpty())
		{
			ext.setUrl(URL).setValue(value);
		}
		return new KbvExAwUeberweisungKhEinweisungOperation(ext);
	}

	/**
	 * NOTE: The URL is already included.
	 */
	public static KbvExAwUeberweisungKhEinweisungOperation from(final Date date)
	{
		// Null throws here with the given message; any non-null Date becomes a day-precision
		// DateType below.
		Objects.requireNonNull(date, "date may not be null!");
		final DateType dateType = new DateType(date);
		return from(dateType);
	}

	public static KbvExAwUeberweisungKhEinweisungOperation read(final Extension ext)
	{
		if (ext == null || !ext.getUrl().equals(URL))
		{
			// Reports the URL it found, or null when ext itself was null.
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}
		return new KbvExAwUeberweisungKhEinweisungOperation(ext);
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
	 * Null when the extension was built from a null or empty date; otherwise the stored DateType,
	 * not a copy.
	 */
	public DateType getValue()
	{
		return (DateType) this.extension.getValue();
	}
}
