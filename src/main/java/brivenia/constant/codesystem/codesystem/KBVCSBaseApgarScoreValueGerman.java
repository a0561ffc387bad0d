package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Apgar score values 0 to 10, declared in ascending order, so ordinal() equals the score:
 * APGAR7.ordinal() is 7.
 */
@FhirUrl(value = "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Apgar_Score_Value_German")
public enum KBVCSBaseApgarScoreValueGerman implements ICodeSystem {
	/**
	 * code: Apgar0 | display: Apgar 0
	 */
	APGAR0("Apgar0", "Apgar 0"),
	/**
	 * code: Apgar1 | display: Apgar 1
	 */
	APGAR1("Apgar1", "Apgar 1"),
	/**
	 * code: Apgar2 | display: Apgar 2
	 */
	APGAR2("Apgar2", "Apgar 2"),
	/**
	 * code: Apgar3 | display: Apgar 3
	 */
	APGAR3("Apgar3", "Apgar 3"),
	/**
	 * code: Apgar4 | display: Apgar 4
	 */
	APGAR4("Apgar4", "Apgar 4"),
	/**
	 * code: Apgar5 | display: Apgar 5
	 */
	APGAR5("Apgar5", "Apgar 5"),
	/**
	 * code: Apgar6 | display: Apgar 6
	 */
	APGAR6("Apgar6", "Apgar 6"),
	/**
	 * code: Apgar7 | display: Apgar 7
	 */
	APGAR7("Apgar7", "Apgar 7"),
	/**
	 * code: Apgar8 | display: Apgar 8
	 */
	APGAR8("Apgar8", "Apgar 8"),
	/**
	 * code: Apgar9 | display: Apgar 9
	 */
	APGAR9("Apgar9", "Apgar 9"),
	/**
	 * code: Apgar10 | display: Apgar 10
	 */
	APGAR10("Apgar10", "Apgar 10");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Apgar_Score_Value_German";
	private static final String VERSION = "1.1.0";

	private final String code;
	private final String display;

	/**
	 * One entry per constant, eleven in all; duplicate codes would make toMap throw at class load.
	 */
	private static final Map<String, KBVCSBaseApgarScoreValueGerman> CODE_TO_ENUM = Stream.of(values())
			.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSBaseApgarScoreValueGerman(String code, String display) {
		this.code = code;
		this.display = display;
	}

	/**
	 * Expects the code "Apgar7", not the display "Apgar 7" or a bare "7"; anything else gives
	 * null.
	 */
	public static KBVCSBaseApgarScoreValueGerman fromCode(String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Takes the first coding only; when cc has none, an empty coding is added and null is
	 * returned.
	 */
	public static KBVCSBaseApgarScoreValueGerman fromCodeableConcept(CodeableConcept cc) {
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
