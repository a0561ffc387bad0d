/*
 * Enumerates the HL7 v3 null-flavor codes with their displays and resolves a code string or the
 * first coding of a CodeableConcept to a constant through a static map built once at class load.
 * Constants carry only code and display; system and version are shared static constants returned
 * by the ICodeSystem getters.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * HL7 v3 null flavors: why a value is missing.
 */
@FhirUrl("http://terminology.hl7.org/CodeSystem/v3-NullFlavor")
public enum V3NullFlavor implements ICodeSystem {

	NI("NI", "NoInformation"),
	INV("INV", "invalid"),
	DER("DER", "derived"),
	OTH("OTH", "other"),
	PINF("PINF", "positive infinity"),
	NINF("NINF", "negative infinity"),
	UNC("UNC", "un-encoded"),
	MSK("MSK", "masked"),
	NA("NA", "not applicable"),
	UNK("UNK", "unknown"),
	ASKU("ASKU", "asked but unknown"),
	NAV("NAV", "temporarily unavailable"),
	NASK("NASK", "not asked"),
	NAVU("NAVU", "Not available"),
	QS("QS", "Sufficient Quantity"),
	TRC("TRC", "trace"),
	NP("NP", "not present");

	private static final String SYSTEM = "http://terminology.hl7.org/CodeSystem/v3-NullFlavor";
	private static final String VERSION = "2018-08-12";

	private final String code;
	private final String display;
	/**
	 * Filled after all constants exist, since enum constants initialize before the other static
	 * fields; two constants sharing a code would make toMap throw and class loading fail.
	 */
	private static final Map<String, V3NullFlavor> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	V3NullFlavor(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static V3NullFlavor fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Checks only the first coding, without comparing its system; no match gives null.
	 */
	public static V3NullFlavor fromCodeableConcept(final CodeableConcept cc) {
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
		// Returns the display, so logging UNK prints "unknown", not the constant name.
		return display;
	}

	public static String getSystemUrl() {
		return SYSTEM;
	}
}
