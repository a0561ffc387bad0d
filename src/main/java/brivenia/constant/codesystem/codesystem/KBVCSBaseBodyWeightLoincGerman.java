/*
 * Defines two weight codes, each with a display text that uses Unicode escapes for umlauts. Codes
 * resolve back to constants through a static map built when the class loads, either directly or
 * from a CodeableConcept's first coding. Every constant shares one system URL and version.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * This is a separate literal from SYSTEM below; the two are not linked, so each must be edited on
 * its own.
 */
@FhirUrl(value = "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Body_Weight_Loinc_German")
public enum KBVCSBaseBodyWeightLoincGerman implements ICodeSystem {
	/**
	 * code: Koerpergewicht | display: Körpergewicht
	 */
	KOERPERGEWICHT("Koerpergewicht", "K\u00f6rpergewicht"),
	/**
	 * code: Geburtsoerpergewicht | display: Geburtskörpergewicht
	 */
	GEBURTSOERPERGEWICHT("Geburtsoerpergewicht", "Geburtsk\u00f6rpergewicht");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Body_Weight_Loinc_German";
	private static final String VERSION = "1.1.0";

	private final String code;
	private final String display;

	/**
	 * Built after the constants are created, because an enum constructor cannot write to this
	 * static map; duplicate codes would make toMap throw.
	 */
	private static final Map<String, KBVCSBaseBodyWeightLoincGerman> CODE_TO_ENUM = Stream.of(values())
			.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSBaseBodyWeightLoincGerman(String code, String display) {
		this.code = code;
		this.display = display;
	}

	/**
	 * Matches the stored code string exactly, for example "Koerpergewicht" resolves; any other
	 * spelling returns null.
	 */
	public static KBVCSBaseBodyWeightLoincGerman fromCode(String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Only the first coding counts; a cc without codings gains an empty one through
	 * getCodingFirstRep and yields null.
	 */
	public static KBVCSBaseBodyWeightLoincGerman fromCodeableConcept(CodeableConcept cc) {
		return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
	}

	@Override
	public String getSystem() {
		return SYSTEM;
	}

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public String getDisplay() {
		return display;
	}

	@Override
	public String getVersion() {
		return VERSION;
	}

	/**
	 * Callers that need the code must use getCode, since the string form is the display.
	 */
	@Override
	public String toString() {
		return display;
	}

	public static String getSystemUrl() {
		return SYSTEM;
	}

}
