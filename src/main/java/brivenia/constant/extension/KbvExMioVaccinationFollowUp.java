/*
 * Wraps a single date-time-valued extension for the profile at URL. from(Date) rejects null,
 * converts to DateTimeType and delegates to from(DateTimeType), which sets URL and value only for
 * a non-empty value. read adopts an existing extension after checking its URL, and getExtension
 * returns copies.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Extension;

/**
 * Profile: KBV_EX_MIO_Vaccination_Follow_Up
 */
public final class KbvExMioVaccinationFollowUp implements FhirExtension
{

	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_MIO_Vaccination_Follow_Up";


	private final Extension extension;


	private KbvExMioVaccinationFollowUp(Extension extension)
	{
		this.extension = extension;
	}

	public static KbvExMioVaccinationFollowUp from(DateTimeType value)
	{
		Extension ext = new Extension();
		// With null or empty input the extension gets no URL and no value, so getValue returns
		// null while getUrl still reports URL.
		if ((value != null) && !value.isEmpty())
		{
			ext
				.setUrl(URL)
				.setValue(value);
		}
		return new KbvExMioVaccinationFollowUp(ext);
	}

	public static KbvExMioVaccinationFollowUp from(Date value)
	{
		// Null throws NullPointerException here; the Date becomes a DateTimeType, so the stored
		// value keeps a time part, unlike a date-only type.
		Objects.requireNonNull(value, "date may not be null!");
		DateTimeType dateTimeType = new DateTimeType(value);
		return KbvExMioVaccinationFollowUp.from(dateTimeType);
	}

	public static KbvExMioVaccinationFollowUp read(Extension ext)
	{
		if ((ext == null) || !ext.getUrl().equals(URL))
		{
			throw new RuntimeException(
				"Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}

		return new KbvExMioVaccinationFollowUp(ext);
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

	public DateTimeType getValue()
	{
		// The cast assumes a DateTimeType value; an adopted extension with another type throws
		// ClassCastException.
		return ((DateTimeType) extension.getValue());
	}
}
