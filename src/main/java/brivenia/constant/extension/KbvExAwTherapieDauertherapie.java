/*
 * Wraps a FHIR extension, keyed by the URL constant, whose value is a BooleanType.
 * from(BooleanType) sets the URL and value only when the value is non-null and non-empty.
 * from(Boolean) rejects null, boxes the flag and delegates. read wraps an existing extension whose
 * URL matches, and getExtension returns a copy.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Extension;

/**
 * Extension definition
 * <p>
 * Dauertherapie
 * <p>
 * URL: <a href="https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Therapie_Dauertherapie" >https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Therapie_Dauertherapie</a>
 */
public final class KbvExAwTherapieDauertherapie implements FhirExtension
{
	/**
	 * The URL of the extension
	 */
	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Therapie_Dauertherapie";

	private final Extension extension;

	private KbvExAwTherapieDauertherapie(final Extension extension)
	{
		this.extension = extension;
	}

	/**
	 * NOTE: The URL is already included.
	 * <p>
	 * Empty or NULL elements are skipped.
	 */
	public static KbvExAwTherapieDauertherapie from(final BooleanType value)
	{
		// Created empty so that a null or valueless BooleanType produces an extension with neither
		// URL nor value.
		final Extension ext = new Extension();
		if (value != null && !value.isEmpty())
		{
			ext.setUrl(URL).setValue(value);
		}
		return new KbvExAwTherapieDauertherapie(ext);
	}

	/**
	 * NOTE: The URL is already included.
	 */
	public static KbvExAwTherapieDauertherapie from(final Boolean bool)
	{
		// A null Boolean throws here; false is a real value like true, so both reach the
		// extension.
		Objects.requireNonNull(bool, "bool may not be null!");
		final BooleanType booleanType = new BooleanType(bool);
		return from(booleanType);
	}

	public static KbvExAwTherapieDauertherapie read(final Extension ext)
	{
		if (ext == null || !ext.getUrl().equals(URL))
		{
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}
		return new KbvExAwTherapieDauertherapie(ext);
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
	 * Unwraps the stored BooleanType to its Boolean.
	 */
	public Boolean getValue()
	{
		return ((BooleanType) this.extension.getValue()).getValue();
	}
}
