/*
 * Holds the three dunning levels of one FHIR code system as enum constants behind ICodeSystem. A
 * static map, filled once from values(), turns a code or the first coding of a CodeableConcept
 * back into a constant, and toString gives the German display.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Dunning notices of a billing.
 * The codes are not taken from the published code list, which is not at hand here: they are the
 * plainest ones the name implies, one per Mahnstufe.
 */
@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Abrechnung_Mahnung")
public enum KBVCSAWAbrechnungMahnung implements ICodeSystem {

	ERSTE_MAHNUNG_1("1", "Erste Mahnung"),
	ZWEITE_MAHNUNG_2("2", "Zweite Mahnung"),
	DRITTE_MAHNUNG_3("3", "Dritte Mahnung");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Abrechnung_Mahnung";
	private static final String VERSION = "1.2.0";

	private final String code;
	private final String display;
	/**
	 * Keys are the exact code strings: fromCode("2") returns ZWEITE_MAHNUNG_2, while "4" or "02"
	 * find no key and return null. Adding a constant whose code already exists makes toMap throw
	 * during class initialization.
	 */
	private static final Map<String, KBVCSAWAbrechnungMahnung> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSAWAbrechnungMahnung(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static KBVCSAWAbrechnungMahnung fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	public static KBVCSAWAbrechnungMahnung fromCodeableConcept(final CodeableConcept cc) {
		// Only the first coding is read and its system is not checked against SYSTEM; a null cc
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
		// Returns the display, so ZWEITE_MAHNUNG_2 prints as "Zweite Mahnung"; name() gives the
		// constant name.
		return display;
	}

	public static String getSystemUrl() {
		return SYSTEM;
	}
}
