/*
 * Maps the HL7 v3 marital status codes, each a single letter, to enum constants with English
 * displays. Codes are looked up through a static map filled when the class loads. Callers resolve
 * incoming codings with fromCode or fromCodeableConcept and emit outgoing ones through the
 * ICodeSystem getters, which all return fixed values.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * HL7 v3 marital status.
 */
@FhirUrl("http://terminology.hl7.org/CodeSystem/v3-MaritalStatus")
public enum V3MaritalStatus implements ICodeSystem {

	A("A", "Annulled"),
	D("D", "Divorced"),
	I("I", "Interlocutory"),
	L("L", "Legally Separated"),
	M("M", "Married"),
	P("P", "Polygamous"),
	S("S", "Never Married"),
	T("T", "Domestic partner"),
	U("U", "unmarried"),
	W("W", "Widowed");

	private static final String SYSTEM = "http://terminology.hl7.org/CodeSystem/v3-MaritalStatus";
	private static final String VERSION = "2018-08-12";

	private final String code;
	private final String display;
	/**
	 * Keys are the single-letter codes, matched case-sensitively: fromCode("M") gives M,
	 * fromCode("m") gives null.
	 */
	private static final Map<String, V3MaritalStatus> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	V3MaritalStatus(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static V3MaritalStatus fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Checks only the first coding, without comparing its system; no match gives null.
	 */
	public static V3MaritalStatus fromCodeableConcept(final CodeableConcept cc) {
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
	 * Returns the display rather than the name, so string concatenation of S yields "Never
	 * Married".
	 */
	@Override
	public String toString() {
		return display;
	}

	public static String getSystemUrl() {
		return SYSTEM;
	}
}
