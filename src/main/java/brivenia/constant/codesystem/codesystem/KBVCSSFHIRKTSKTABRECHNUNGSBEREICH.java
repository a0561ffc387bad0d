/*
 * Enumerates payer billing areas as constants keyed by two-digit string codes, resolving codes or
 * a CodeableConcept's first coding to them through a static map built from values() when the class
 * loads.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Billing areas of a payer (Kostenträger-Abrechnungsbereich).
 */
@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH")
public enum KBVCSSFHIRKTSKTABRECHNUNGSBEREICH implements ICodeSystem {

	/**
	 * Codes are zero-padded two-digit strings: fromCode("01") returns
	 * SOZIALVERSICHERUNGSABKOMMEN_01, while fromCode("1") returns null.
	 */
	PRIMAERABRECHNUNG_00("00", "Primärabrechnung"),
	SOZIALVERSICHERUNGSABKOMMEN_01("01", "Sozialversicherungsabkommen"),
	BUNDESVERSORGUNGSGESETZ_02("02", "Bundesversorgungsgesetz"),
	BUNDESENTSCHAEDIGUNGSGESETZ_03("03", "Bundesentschädigungsgesetz"),
	GRENZGAENGER_04("04", "Grenzgänger"),
	RHEINSCHIFFER_05("05", "Rheinschiffer"),
	SOZIALHILFETRAEGER_06("06", "Sozialhilfeträger"),
	BUNDESVERTRIEBENENGESETZ_07("07", "Bundesvertriebenengesetz"),
	ASYLSTELLE_08("08", "Asylstelle"),
	SCHWANGERSCHAFTSABBRUCH_09("09", "Schwangerschaftsabbruch"),
	/**
	 * No constant has code "10", so the codes run from "09" straight to "11" and fromCode("10")
	 * returns null.
	 */
	WOHNAUSLAENDER_11("11", "Wohnausländer");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH";
	/**
	 * "1.00" is this enum's own version string; getVersion returns it for each constant.
	 */
	private static final String VERSION = "1.00";

	private final String code;
	private final String display;
	private static final Map<String, KBVCSSFHIRKTSKTABRECHNUNGSBEREICH> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSSFHIRKTSKTABRECHNUNGSBEREICH(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static KBVCSSFHIRKTSKTABRECHNUNGSBEREICH fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Checks only the first coding, without comparing its system; no match gives null.
	 */
	public static KBVCSSFHIRKTSKTABRECHNUNGSBEREICH fromCodeableConcept(final CodeableConcept cc) {
		// getCodingFirstRep adds an empty coding to a concept that has none, so this call can
		// change cc; a null cc throws NullPointerException.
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
