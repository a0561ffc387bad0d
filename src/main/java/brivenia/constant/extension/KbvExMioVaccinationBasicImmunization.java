/*
 * Wraps a single boolean-valued extension for the profile at URL. from(Boolean) rejects null,
 * wraps the flag in BooleanType and delegates to from(BooleanType), which sets URL and value only
 * when the value is non-empty. read adopts an extension after the URL check, and getValue unwraps
 * back to a Boolean.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Extension;

/**
 * Profile: KBV_EX_MIO_Vaccination_Basic_Immunization
 */
public final class KbvExMioVaccinationBasicImmunization implements FhirExtension
{

	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_MIO_Vaccination_Basic_Immunization";


	private final Extension extension;


	private KbvExMioVaccinationBasicImmunization(Extension extension)
	{
		this.extension = extension;
	}

	public static KbvExMioVaccinationBasicImmunization from(BooleanType value)
	{
		Extension ext = new Extension();
		// A null or empty BooleanType gives an extension without URL or value; getUrl still
		// reports URL.
		if ((value != null) && !value.isEmpty())
		{
			ext
				.setUrl(URL)
				.setValue(value);
		}
		return new KbvExMioVaccinationBasicImmunization(ext);
	}

	public static KbvExMioVaccinationBasicImmunization from(Boolean value)
	{
		// Null fails with NullPointerException here, so true and false are the only values this
		// overload passes on.
		Objects.requireNonNull(value, "bool may not be null!");
		BooleanType booleanType = new BooleanType(value);
		return KbvExMioVaccinationBasicImmunization.from(booleanType);
	}

	public static KbvExMioVaccinationBasicImmunization read(Extension ext)
	{
		if ((ext == null) || !ext.getUrl().equals(URL))
		{
			throw new RuntimeException(
				"Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}

		return new KbvExMioVaccinationBasicImmunization(ext);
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

	public Boolean getValue()
	{
		// Casts to BooleanType and unwraps to the Java Boolean that was given to from.
		return ((BooleanType) extension.getValue()).getValue();
	}
}
