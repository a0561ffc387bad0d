/*
 * Stands for one FHIR code system as an enum behind ICodeSystem, with a fixed URL and a null
 * version. Lookups by code or CodeableConcept read a static map built from values(), empty here
 * because no constants exist.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * PZN, the German pharmaceutical central number.
 */
@FhirUrl("http://fhir.de/CodeSystem/ifa/pzn")
public enum Pzn implements ICodeSystem {

	/**
	 * The code system is large and external. No constants are declared, so fromCode and
	 * fromCodeableConcept always return null.
	 */
	;

	private static final String SYSTEM = "http://fhir.de/CodeSystem/ifa/pzn";
	private static final String VERSION = null;

	private final String code;
	private final String display;
	/**
	 * Built once after the constants are created; two constants with one code would make toMap
	 * throw at class initialization.
	 */
	private static final Map<String, Pzn> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	Pzn(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static Pzn fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	public static Pzn fromCodeableConcept(final CodeableConcept cc) {
		// Only the first coding's code counts and its system is not checked; a null cc throws a
		// NullPointerException.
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
