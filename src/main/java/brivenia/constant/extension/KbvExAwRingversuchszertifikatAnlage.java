/*
 * Wraps a FHIR extension, keyed by the URL constant, whose value is a CodeableConcept.
 * from(CodeableConcept) sets the URL and value only for a non-null, non-empty concept. Otherwise
 * the wrapper holds a bare extension with neither, and getValue returns null. The value-set
 * overload builds a single-coding concept and hands it to the first from. read wraps an existing
 * extension after a URL check, and getExtension hands out a copy.
 */
package brivenia.constant.extension;

import brivenia.constant.codesystem.valueset.KBVVSAWRingversuchzertifikatRVZertifikat;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Extension;

/**
 * Extension definition
 * <p>
 * Anlage
 * <p>
 * URL: <a href="https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ringversuchszertifikat_Anlage" >https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ringversuchszertifikat_Anlage</a>
 */
public final class KbvExAwRingversuchszertifikatAnlage implements FhirExtension
{
	/**
	 * The URL of the extension
	 */
	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ringversuchszertifikat_Anlage";

	private final Extension extension;

	private KbvExAwRingversuchszertifikatAnlage(final Extension extension)
	{
		this.extension = extension;
	}

	/**
	 * NOTE: The URL is already included.
	 * <p>
	 * Empty or NULL elements are skipped.
	 */
	public static KbvExAwRingversuchszertifikatAnlage from(final CodeableConcept value)
	{
		// Built without a URL, so a skipped value leaves a wholly empty extension instead of one
		// that has a URL but no value.
		final Extension ext = new Extension();
		if (value != null && !value.isEmpty())
		{
			ext.setUrl(URL).setValue(value);
		}
		return new KbvExAwRingversuchszertifikatAnlage(ext);
	}

	/**
	 * NOTE: The URL is already included.
	 */
	public static KbvExAwRingversuchszertifikatAnlage from(final KBVVSAWRingversuchzertifikatRVZertifikat coding)
	{
		Objects.requireNonNull(coding, "coding may not be null!");
		final CodeableConcept codeableConcept = new CodeableConcept();
		// The concept gets this single coding and then goes through the same empty check as a
		// concept passed in by the caller.
		codeableConcept.addCoding(coding.toCoding(false, false));
		return from(codeableConcept);
	}

	public static KbvExAwRingversuchszertifikatAnlage read(final Extension ext)
	{
		if (ext == null || !ext.getUrl().equals(URL))
		{
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}
		// Wrapped without copying, so the caller's later edits to ext are visible through
		// getValue.
		return new KbvExAwRingversuchszertifikatAnlage(ext);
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
	 * Returns the stored concept itself, so changing it changes the wrapped extension; null when
	 * from skipped an empty or null value.
	 */
	public CodeableConcept getValue()
	{
		return (CodeableConcept) this.extension.getValue();
	}
}
