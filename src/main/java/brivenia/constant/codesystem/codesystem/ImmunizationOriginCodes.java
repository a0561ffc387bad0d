/*
 * The sources that a reported immunization record can come from, each a lowercase code with an
 * English display. The static map from code to constant drives fromCode and fromCodeableConcept.
 * The system URL and version are shared by all four constants.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Where a reported immunization record came from.
 */
@FhirUrl("http://terminology.hl7.org/CodeSystem/immunization-origin")
public enum ImmunizationOriginCodes implements ICodeSystem {

	PROVIDER("provider", "Other Provider"),
	RECORD("record", "Written Record"),
	/**
	 * The code is the short lowercase word and the display is the long text: fromCode("recall")
	 * returns RECALL, but toString gives "Parent/Guardian/Patient Recall".
	 */
	RECALL("recall", "Parent/Guardian/Patient Recall"),
	SCHOOL("school", "School Record");

	private static final String SYSTEM = "http://terminology.hl7.org/CodeSystem/immunization-origin";
	private static final String VERSION = "4.0.1";

	private final String code;
	private final String display;
	/**
	 * Filled from values() during class initialization; two constants with the same code would
	 * make toMap throw and the enum fail to load.
	 */
	private static final Map<String, ImmunizationOriginCodes> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	ImmunizationOriginCodes(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static ImmunizationOriginCodes fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Checks only the first coding, without comparing its system; no match gives null.
	 */
	public static ImmunizationOriginCodes fromCodeableConcept(final CodeableConcept cc) {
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
	 * Returns the display rather than the code, so anything printing a constant shows the readable
	 * text. Use getCode when writing a Coding.
	 */
	@Override
	public String toString() {
		return display;
	}

	public static String getSystemUrl() {
		return SYSTEM;
	}
}
