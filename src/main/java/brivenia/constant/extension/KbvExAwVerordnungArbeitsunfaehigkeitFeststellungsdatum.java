/*
 * Wraps a single date-valued extension for the profile at URL. The Date overload of from rejects
 * null, converts to DateType and delegates to the DateType overload, which sets URL and value only
 * for a non-empty value. read adopts an existing extension after a URL check, and getExtension
 * returns copies of the held extension.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.DateType;
import org.hl7.fhir.r4.model.Extension;

/**
 * Profile: KBV_EX_AW_Verordnung_Arbeitsunfaehigkeit_Feststellungsdatum
 */
public final class KbvExAwVerordnungArbeitsunfaehigkeitFeststellungsdatum
	implements FhirExtension
{

	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Verordnung_Arbeitsunfaehigkeit_Feststellungsdatum";


	private final Extension extension;


	private KbvExAwVerordnungArbeitsunfaehigkeitFeststellungsdatum(Extension extension)
	{
		this.extension = extension;
	}

	public static KbvExAwVerordnungArbeitsunfaehigkeitFeststellungsdatum from(DateType value)
	{
		Extension ext = new Extension();
		// A null or empty DateType leaves the extension with neither URL nor value, so getValue
		// later returns null while getUrl still reports URL.
		if ((value != null) && !value.isEmpty())
		{
			ext
				.setUrl(URL)
				.setValue(value);
		}
		return new KbvExAwVerordnungArbeitsunfaehigkeitFeststellungsdatum(ext);
	}

	public static KbvExAwVerordnungArbeitsunfaehigkeitFeststellungsdatum from(Date value)
	{
		// Null fails fast with NullPointerException; an empty value can only arrive through the
		// DateType overload.
		Objects.requireNonNull(value, "date may not be null!");
		DateType dateType = new DateType(value);
		return KbvExAwVerordnungArbeitsunfaehigkeitFeststellungsdatum.from(dateType);
	}

	public static KbvExAwVerordnungArbeitsunfaehigkeitFeststellungsdatum read(Extension ext)
	{
		if ((ext == null) || !ext.getUrl().equals(URL))
		{
			throw new RuntimeException(
				"Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}

		return new KbvExAwVerordnungArbeitsunfaehigkeitFeststellungsdatum(ext);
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

	public DateType getValue()
	{
		// The cast assumes a DateType value; an extension adopted by read that holds another type
		// throws ClassCastException here.
		return ((DateType) extension.getValue());
	}
}
