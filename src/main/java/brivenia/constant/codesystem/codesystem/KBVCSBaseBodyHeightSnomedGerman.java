/*
 * Holds two codes whose display texts contain umlauts and ß, written as Unicode escapes. A
 * class-load lookup table maps a code, or a CodeableConcept's first coding, back to its constant.
 * System URL and version are fixed for all constants.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(value = "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Body_Height_Snomed_German")
public enum KBVCSBaseBodyHeightSnomedGerman implements ICodeSystem {
	/**
	 * code: Koerpergroesse | display: Körpergröße
	 */
	KOERPERGROESSE("Koerpergroesse", "K\u00f6rpergr\u00f6\u00dfe"),
	/**
	 * code: Geburtskoerperlaenge | display: Geburtskörperlänge
	 */
	GEBURTSKOERPERLAENGE("Geburtskoerperlaenge", "Geburtsk\u00f6rperl\u00e4nge");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Body_Height_Snomed_German";
	private static final String VERSION = "1.1.0";

	private final String code;
	/**
	 * Holds the text with real umlauts, such as "Körpergröße" for KOERPERGROESSE, while the code
	 * spells them out as ASCII; lookups use only the code.
	 */
	private final String display;

	/**
	 * Filled once after the constants are created; duplicate codes would stop the class from
	 * loading.
	 */
	private static final Map<String, KBVCSBaseBodyHeightSnomedGerman> CODE_TO_ENUM = Stream.of(values())
			.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSBaseBodyHeightSnomedGerman(String code, String display) {
		this.code = code;
		this.display = display;
	}

	/**
	 * Unknown codes return null; the display form "Körpergröße" does not resolve.
	 */
	public static KBVCSBaseBodyHeightSnomedGerman fromCode(String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * The system of the first coding is not checked, and getCodingFirstRep adds an empty coding to
	 * a cc that has none.
	 */
	public static KBVCSBaseBodyHeightSnomedGerman fromCodeableConcept(CodeableConcept cc) {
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

	@Override
	public String toString() {
		return display;
	}

	public static String getSystemUrl() {
		return SYSTEM;
	}

}
