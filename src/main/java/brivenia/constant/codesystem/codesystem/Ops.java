/*
 * Stands for one FHIR code system as an enum behind ICodeSystem, with a fixed URL and a null
 * version. Lookups by code or CodeableConcept go through a static map filled from values(), which
 * stays empty as no constants exist.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * OPS, the German procedure classification.
 */
@FhirUrl("http://fhir.de/CodeSystem/dimdi/ops")
public enum Ops implements ICodeSystem {

	/**
	 * The code system is large and external. No constants are declared, so fromCode and
	 * fromCodeableConcept always return null.
	 */
	;

	private static final String SYSTEM = "http://fhir.de/CodeSystem/dimdi/ops";
	private static final String VERSION = null;

	private final String code;
	private final String display;
	/**
	 * Filled once, after the constants exist; a repeated code would make toMap throw and stop the
	 * enum from loading.
	 */
	private static final Map<String, Ops> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	Ops(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static Ops fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	public static Ops fromCodeableConcept(final CodeableConcept cc) {
		// Looks at the first coding's code only, without comparing its system; a null cc throws a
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
