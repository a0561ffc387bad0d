/*
 * Enum view of a code system whose URL appears alike in the annotation, SYSTEM and getSystemUrl.
 * It declares no constants, so every lookup returns null.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("http://fhir.de/CodeSystem/dimdi/alpha-id")
public enum Alphaid implements ICodeSystem
{

	;

	private static final String SYSTEM = "http://fhir.de/CodeSystem/dimdi/alpha-id";
	private static final String VERSION = null;

	private final String code;
	private final String display;

	Alphaid(final String code, final String display)
	{
		this.code = code;
		this.display = display;
	}

	/**
	 * Declared after the constants, so values() is ready; toMap would throw at class
	 * initialisation if two constants shared a code.
	 */
	private static final Map<String, Alphaid> CODE_TO_ENUM =
			Stream.of(values()).collect(Collectors.toMap(e -> e.getCode(), e -> e));

	public static Alphaid fromCode(final String code)
	{
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Checks only the first coding's code, not its system; a null concept throws
	 * NullPointerException.
	 */
	public static Alphaid fromCodeableConcept(final CodeableConcept cc)
	{
		return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
	}

	@Override
	public String getSystem() {return SYSTEM;}

	@Override
	public String getCode() {return code;}

	@Override
	public String getDisplay() {return display;}

	@Override
	public String getVersion() {return VERSION;}

	@Override
	public String toString() {return display;}

	public static String getSystemUrl()
	{
		return "http://fhir.de/CodeSystem/dimdi/alpha-id";
	}
}
