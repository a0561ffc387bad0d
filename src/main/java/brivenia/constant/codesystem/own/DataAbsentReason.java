/*
 * Enumerates the data-absent-reason codes with their displays and resolves a code or the first
 * coding of a CodeableConcept back to a constant through a static map built at class load. Callers
 * pick a constant to state why a value is missing. They read its system, code, display and version
 * through the ICodeSystem getters, all of which return fixed values.
 */
package brivenia.constant.codesystem.own;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Why a value that the profile requires is missing; written into the data-absent-reason extension
 * or Observation.dataAbsentReason.
 */
@FhirUrl("http://terminology.hl7.org/CodeSystem/data-absent-reason")
public enum DataAbsentReason implements ICodeSystem {

	/**
	 * Codes are lowercase and hyphenated while constant names use upper case and underscores, so
	 * fromCode("asked-unknown") returns ASKED_UNKNOWN and valueOf("asked-unknown") throws
	 * IllegalArgumentException.
	 */
	UNKNOWN("unknown", "Unknown"),
	ASKED_UNKNOWN("asked-unknown", "Asked But Unknown"),
	TEMP_UNKNOWN("temp-unknown", "Temporarily Unknown"),
	NOT_ASKED("not-asked", "Not Asked"),
	ASKED_DECLINED("asked-declined", "Asked But Declined"),
	MASKED("masked", "Masked"),
	NOT_APPLICABLE("not-applicable", "Not Applicable"),
	UNSUPPORTED("unsupported", "Unsupported"),
	AS_TEXT("as-text", "As Text"),
	ERROR("error", "Error"),
	NOT_A_NUMBER("not-a-number", "Not a Number (NaN)"),
	NEGATIVE_INFINITY("negative-infinity", "Negative Infinity (NINF)"),
	POSITIVE_INFINITY("positive-infinity", "Positive Infinity (PINF)"),
	NOT_PERFORMED("not-performed", "Not Performed"),
	NOT_PERMITTED("not-permitted", "Not Permitted");

	private static final String SYSTEM = "http://terminology.hl7.org/CodeSystem/data-absent-reason";
	private static final String VERSION = "4.0.1";

	private final String code;
	private final String display;
	/**
	 * A repeated code would make toMap throw during class initialization, so each new constant
	 * needs a distinct code.
	 */
	private static final Map<String, DataAbsentReason> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	DataAbsentReason(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static DataAbsentReason fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Checks only the first coding, without comparing its system; no match gives null.
	 */
	public static DataAbsentReason fromCodeableConcept(final CodeableConcept cc) {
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
		// Returns the display: NOT_A_NUMBER prints as "Not a Number (NaN)".
		return display;
	}

	public static String getSystemUrl() {
		return SYSTEM;
	}
}
