/*
 * Defines two constants, each carrying a code and a display text. Static lookups turn a code
 * string, or the first coding of a CodeableConcept, back into a constant. The system URL and
 * version are fixed for the whole type, not set per constant.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(value = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Verordnung_Arbeitsunfaehigkeit_AU-Art")
public enum KBVCSAWVerordnungArbeitsunfaehigkeitAUArt implements ICodeSystem {
	/**
	 * code: AU-Bescheinigung | display: AU-Bescheinigung
	 */
	AU_BESCHEINIGUNG("AU-Bescheinigung", "AU-Bescheinigung"),
	/**
	 * code: Krankengeld_wg_Kindererkrankung | display: Krankengeld wg Kindererkrankung
	 */
	KRANKENGELD_WG_KINDERERKRANKUNG("Krankengeld_wg_Kindererkrankung", "Krankengeld wg Kindererkrankung");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Verordnung_Arbeitsunfaehigkeit_AU-Art";
	private static final String VERSION = "1.2.0";

	private final String code;
	private final String display;

	/**
	 * Collectors.toMap rejects duplicate keys, so the codes in this enum must stay distinct or
	 * class loading fails.
	 */
	private static final Map<String, KBVCSAWVerordnungArbeitsunfaehigkeitAUArt> CODE_TO_ENUM = Stream.of(values())
			.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSAWVerordnungArbeitsunfaehigkeitAUArt(String code, String display) {
		this.code = code;
		this.display = display;
	}

	/**
	 * Missing codes yield null rather than an exception, so callers must check the result.
	 */
	public static KBVCSAWVerordnungArbeitsunfaehigkeitAUArt fromCode(String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Uses only the first coding. When cc has no coding, getCodingFirstRep creates an empty one,
	 * so cc is changed and the result is null.
	 */
	public static KBVCSAWVerordnungArbeitsunfaehigkeitAUArt fromCodeableConcept(CodeableConcept cc) {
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

	/**
	 * Static twin of getSystem, for callers that hold no constant.
	 */
	public static String getSystemUrl() {
		return SYSTEM;
	}

}
