/*
 * Holds the two FHIR participant-type codes as enum constants with their displays and resolves
 * incoming codes to them through a static map built at class load. A caller either picks a
 * constant directly or looks one up with fromCode or fromCodeableConcept, then reads system, code,
 * display and version through the ICodeSystem getters.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Participant types added by FHIR to the v3 participation types.
 */
@FhirUrl("http://terminology.hl7.org/CodeSystem/participant-type")
public enum ParticipantType implements ICodeSystem {

	TRANSLATOR("translator", "Translator"),
	EMERGENCY("emergency", "Emergency");

	private static final String SYSTEM = "http://terminology.hl7.org/CodeSystem/participant-type";
	private static final String VERSION = "4.0.1";

	private final String code;
	private final String display;
	/**
	 * Codes are matched exactly and case-sensitively, so "Translator" finds nothing while
	 * "translator" gives TRANSLATOR; a duplicate code would make toMap throw and class loading
	 * fail.
	 */
	private static final Map<String, ParticipantType> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	ParticipantType(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static ParticipantType fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Checks only the first coding, without comparing its system; no match gives null.
	 */
	public static ParticipantType fromCodeableConcept(final CodeableConcept cc) {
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
