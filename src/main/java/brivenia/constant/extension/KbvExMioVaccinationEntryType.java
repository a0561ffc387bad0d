/*
 * Wraps a single CodeableConcept extension for the profile at URL. The value-set overload of from
 * rejects null, turns the entry into one coding inside a new CodeableConcept and delegates to the
 * CodeableConcept overload. That overload sets URL and value only for a non-empty concept; read
 * adopts an extension after the URL check.
 */
package brivenia.constant.extension;

import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationEntryType;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Extension;

/**
 * Profile: KBV_EX_MIO_Vaccination_Entry_Type
 */
public final class KbvExMioVaccinationEntryType implements FhirExtension
{

	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_MIO_Vaccination_Entry_Type";


	private final Extension extension;


	private KbvExMioVaccinationEntryType(Extension extension)
	{
		this.extension = extension;
	}

	public static KbvExMioVaccinationEntryType from(CodeableConcept value)
	{
		Extension ext = new Extension();
		// A null or empty concept leaves the extension with neither URL nor value, though getUrl
		// still returns URL.
		if ((value != null) && !value.isEmpty())
		{
			ext
				.setUrl(URL)
				.setValue(value);
		}
		return new KbvExMioVaccinationEntryType(ext);
	}

	public static KbvExMioVaccinationEntryType from(KBVVSMIOVaccinationEntryType value)
	{
		// Null is rejected before conversion; the concept built below holds exactly one coding,
		// the one from toCoding.
		Objects.requireNonNull(value, "coding may not be null!");
		CodeableConcept codeableConcept = new CodeableConcept();
		codeableConcept.addCoding(value.toCoding(true, true));
		return KbvExMioVaccinationEntryType.from(codeableConcept);
	}

	public static KbvExMioVaccinationEntryType read(Extension ext)
	{
		if ((ext == null) || !ext.getUrl().equals(URL))
		{
			throw new RuntimeException(
				"Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}

		return new KbvExMioVaccinationEntryType(ext);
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

	public CodeableConcept getValue()
	{
		// Returns the stored concept cast to CodeableConcept, not the value-set entry passed in;
		// another value type throws ClassCastException.
		return ((CodeableConcept) extension.getValue());
	}
}
