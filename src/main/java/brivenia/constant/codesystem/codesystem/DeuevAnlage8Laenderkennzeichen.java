/*
 * Maps codes of one FHIR code system to enum constants behind ICodeSystem, and a static map built
 * once from values() serves lookups from a plain code or a CodeableConcept. With no constants
 * declared the map stays empty, so getSystemUrl is the way to reach the URL without an instance.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Country codes of DEÜV annex 8.
 */
@FhirUrl("http://fhir.de/CodeSystem/deuev/anlage-8-laenderkennzeichen")
public enum DeuevAnlage8Laenderkennzeichen implements ICodeSystem {

	/**
	 * The code system is large and external. No constants are declared, so fromCode and
	 * fromCodeableConcept always return null.
	 */
	;

	private static final String SYSTEM = "http://fhir.de/CodeSystem/deuev/anlage-8-laenderkennzeichen";
	private static final String VERSION = null;

	private final String code;
	private final String display;
	/**
	 * Static fields are initialized after the enum constants, so values() is complete here; two
	 * constants with the same code would make Collectors.toMap throw and fail class
	 * initialization.
	 */
	private static final Map<String, DeuevAnlage8Laenderkennzeichen> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	DeuevAnlage8Laenderkennzeichen(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static DeuevAnlage8Laenderkennzeichen fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	public static DeuevAnlage8Laenderkennzeichen fromCodeableConcept(final CodeableConcept cc) {
		// Only the first coding's code is looked up, its system is not compared, and a null cc
		// throws a NullPointerException.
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
