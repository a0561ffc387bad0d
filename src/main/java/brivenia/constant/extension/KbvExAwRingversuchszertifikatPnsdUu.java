/*
 * Wraps a FHIR extension, identified by the URL constant, whose value is a CodeableConcept.
 * Building goes through from(CodeableConcept), which fills in URL and value only for a non-null,
 * non-empty concept and otherwise leaves an empty extension. The value-set overload first wraps
 * its entry in a one-coding concept. read accepts an existing extension only when its URL matches.
 * getExtension returns a copy, while getValue exposes the stored concept directly.
 */
package brivenia.constant.extension;

import brivenia.constant.codesystem.valueset.KBVVSAWRingversuchszertifikatpnSDUU;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Extension;

/**
 * Extension definition
 * <p>
 * pnSD-UU
 * <p>
 * URL: <a href="https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ringversuchszertifikat_pnSD_UU" >https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ringversuchszertifikat_pnSD_UU</a>
 */
public final class KbvExAwRingversuchszertifikatPnsdUu implements FhirExtension
{
	/**
	 * The URL of the extension
	 */
	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ringversuchszertifikat_pnSD_UU";

	private final Extension extension;

	private KbvExAwRingversuchszertifikatPnsdUu(final Extension extension)
	{
		this.extension = extension;
	}

	/**
	 * NOTE: The URL is already included.
	 * <p>
	 * Empty or NULL elements are skipped.
	 */
	public static KbvExAwRingversuchszertifikatPnsdUu from(final CodeableConcept value)
	{
		// Left without a URL until a value is known, so a null or empty concept yields an
		// extension carrying nothing at all.
		final Extension ext = new Extension();
		if (value != null && !value.isEmpty())
		{
			ext.setUrl(URL).setValue(value);
		}
		return new KbvExAwRingversuchszertifikatPnsdUu(ext);
	}

	/**
	 * NOTE: The URL is already included.
	 */
	public static KbvExAwRingversuchszertifikatPnsdUu from(final KBVVSAWRingversuchszertifikatpnSDUU coding)
	{
		// A null entry fails here with the given message instead of reaching toCoding.
		Objects.requireNonNull(coding, "coding may not be null!");
		final CodeableConcept codeableConcept = new CodeableConcept();
		codeableConcept.addCoding(coding.toCoding(false, false));
		return from(codeableConcept);
	}

	/**
	 * Throws RuntimeException for null or a different URL; a match is wrapped without being
	 * copied.
	 */
	public static KbvExAwRingversuchszertifikatPnsdUu read(final Extension ext)
	{
		if (ext == null || !ext.getUrl().equals(URL))
		{
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}
		return new KbvExAwRingversuchszertifikatPnsdUu(ext);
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
	 * Null when the extension was built from a null or empty concept, since no value was ever set.
	 */
	public CodeableConcept getValue()
	{
		return (CodeableConcept) this.extension.getValue();
	}
}
