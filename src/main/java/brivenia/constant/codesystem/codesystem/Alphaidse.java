/*
 * Same shape as Alphaid for the secondary alpha-id system: a code and display per constant, a
 * fixed system URL, a null version and an empty constant list, so fromCode finds nothing.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("http://fhir.de/CodeSystem/dimdi/alpha-id-se")
public enum Alphaidse implements ICodeSystem
{

	;

	private static final String SYSTEM = "http://fhir.de/CodeSystem/dimdi/alpha-id-se";
	private static final String VERSION = null;

	private final String code;
	private final String display;

	Alphaidse(final String code, final String display)
	{
		this.code = code;
		this.display = display;
	}

	/**
	 * Maps each constant's code to the constant; built once when the enum class initialises.
	 */
	private static final Map<String, Alphaidse> CODE_TO_ENUM =
			Stream.of(values()).collect(Collectors.toMap(e -> e.getCode(), e -> e));

	public static Alphaidse fromCode(final String code)
	{
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Ignores every coding after the first and never compares systems, so a matching code from
	 * another system still resolves.
	 */
	public static Alphaidse fromCodeableConcept(final CodeableConcept cc)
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
		return "http://fhir.de/CodeSystem/dimdi/alpha-id-se";
	}
}
