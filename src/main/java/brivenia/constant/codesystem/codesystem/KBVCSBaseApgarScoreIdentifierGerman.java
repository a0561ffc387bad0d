/*
 * Defines two identifier codes, one for five and one for ten minutes, each with a display text. A
 * static table, built once at class load, resolves a code or a CodeableConcept's first coding back
 * to its constant. The version here is 1.1.0, unlike the 1.2.0 used by the AW code systems above.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(value = "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Apgar_Score_Identifier_German")
public enum KBVCSBaseApgarScoreIdentifierGerman implements ICodeSystem {
	/**
	 * code: ApgarzumZeitpunkt5MinnachGeburt | display: Apgar zum Zeitpunkt 5 Min. nach Geburt
	 */
	APGARZUMZEITPUNKT5MINNACHGEBURT("ApgarzumZeitpunkt5MinnachGeburt",
			"Apgar zum Zeitpunkt 5 Min. nach Geburt"),
	/**
	 * code: ApgarzumZeitpunkt10MinnachGeburt | display: Apgar zum Zeitpunkt 10 Min. nach Geburt
	 */
	APGARZUMZEITPUNKT10MINNACHGEBURT("ApgarzumZeitpunkt10MinnachGeburt",
			"Apgar zum Zeitpunkt 10 Min. nach Geburt");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Apgar_Score_Identifier_German";
	/**
	 * getVersion returns this for each constant. It plays no part in lookups, so a code resolves
	 * whatever version the caller's coding names.
	 */
	private static final String VERSION = "1.1.0";

	private final String code;
	private final String display;

	/**
	 * Keyed by code; a duplicate code would make toMap throw during class initialization.
	 */
	private static final Map<String, KBVCSBaseApgarScoreIdentifierGerman> CODE_TO_ENUM = Stream.of(values())
			.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSBaseApgarScoreIdentifierGerman(String code, String display) {
		this.code = code;
		this.display = display;
	}

	/**
	 * Example: "ApgarzumZeitpunkt5MinnachGeburt" gives the five-minute constant, while the display
	 * "Apgar zum Zeitpunkt 5 Min. nach Geburt" gives null.
	 */
	public static KBVCSBaseApgarScoreIdentifierGerman fromCode(String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Reads only the first coding's code; an empty coding list is filled with a blank coding by
	 * getCodingFirstRep.
	 */
	public static KBVCSBaseApgarScoreIdentifierGerman fromCodeableConcept(CodeableConcept cc) {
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
	 * Returns the display rather than the name, so name() or getCode() must be used where a stable
	 * key is needed.
	 */
	@Override
	public String toString() {
		return display;
	}

	public static String getSystemUrl() {
		return SYSTEM;
	}

}
