/*
 * Maps the de-basis insurance-kind codes, such as GKV and PKV, to enum constants with German
 * displays and resolves codes to constants through a static map built at class load. fromCode and
 * fromCodeableConcept handle incoming data. getSystem, getCode, getDisplay and getVersion supply
 * the fixed parts for outgoing codings.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Kinds of insurance of the de-basis profiles.
 */
@FhirUrl("http://fhir.de/CodeSystem/versicherungsart-de-basis")
public enum VersicherungsartDeBasis implements ICodeSystem {

	GKV("GKV", "gesetzliche Krankenversicherung"),
	PKV("PKV", "private Krankenversicherung"),
	BG("BG", "Berufsgenossenschaft"),
	SEL("SEL", "Selbstzahler"),
	SOZ("SOZ", "Sozialamt"),
	GPV("GPV", "gesetzliche Pflegeversicherung"),
	PPV("PPV", "private Pflegeversicherung"),
	BEI("BEI", "Beihilfe");

	private static final String SYSTEM = "http://fhir.de/CodeSystem/versicherungsart-de-basis";
	private static final String VERSION = "0.9.11";

	private final String code;
	private final String display;
	/**
	 * Codes equal constant names and are matched case-sensitively: fromCode("BG") gives BG, while
	 * fromCode("bg") or an unlisted code gives null.
	 */
	private static final Map<String, VersicherungsartDeBasis> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	VersicherungsartDeBasis(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static VersicherungsartDeBasis fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Checks only the first coding, without comparing its system; no match gives null.
	 */
	public static VersicherungsartDeBasis fromCodeableConcept(final CodeableConcept cc) {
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
		// Returns the display, so SEL prints as "Selbstzahler"; use getCode or name() for the
		// code.
		return display;
	}

	public static String getSystemUrl() {
		return SYSTEM;
	}
}
