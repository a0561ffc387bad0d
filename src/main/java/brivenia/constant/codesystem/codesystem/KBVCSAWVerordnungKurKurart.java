/*
 * Maps three long codes to enum constants that carry the code and a readable display text with
 * spaces in place of underscores. A static table built from values() resolves codes, or a
 * CodeableConcept's first coding, back to constants. System URL and version are shared by every
 * constant.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(value = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Verordnung_Kur_Kurart")
public enum KBVCSAWVerordnungKurKurart implements ICodeSystem {
	/**
	 * code: Ambulante_Vorsorgeleistung_zur_Krankheitsverhuetung | display: Ambulante Vorsorgeleistung
	 * zur Krankheitsverhuetung
	 */
	AMBULANTE_VORSORGELEISTUNG_ZUR_KRANKHEITSVERHUETUNG("Ambulante_Vorsorgeleistung_zur_Krankheitsverhuetung",
			"Ambulante Vorsorgeleistung zur Krankheitsverhuetung"),
	/**
	 * code: Ambulante_Vorsorgeleistung_bei_bestehenden_Krankheiten | display: Ambulante
	 * Vorsorgeleistung bei bestehenden Krankheiten
	 */
	AMBULANTE_VORSORGELEISTUNG_BEI_BESTEHENDEN_KRANKHEITEN(
			"Ambulante_Vorsorgeleistung_bei_bestehenden_Krankheiten",
			"Ambulante Vorsorgeleistung bei bestehenden Krankheiten"),
	/**
	 * code: Ambulante_Vorsorgeleistung_fuer_Kinder | display: Ambulante Vorsorgeleistung fuer Kinder
	 */
	AMBULANTE_VORSORGELEISTUNG_FUER_KINDER("Ambulante_Vorsorgeleistung_fuer_Kinder",
			"Ambulante Vorsorgeleistung fuer Kinder");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Verordnung_Kur_Kurart";
	private static final String VERSION = "1.2.0";

	private final String code;
	private final String display;

	/**
	 * An enum constructor may not read non-constant static fields, so the table cannot be filled
	 * there; it is built here instead, once all constants exist.
	 */
	private static final Map<String, KBVCSAWVerordnungKurKurart> CODE_TO_ENUM = Stream.of(values())
			.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSAWVerordnungKurKurart(String code, String display) {
		this.code = code;
		this.display = display;
	}

	/**
	 * Long codes must match in full, underscores included:
	 * "Ambulante_Vorsorgeleistung_fuer_Kinder" resolves, but the display text with spaces gives
	 * null.
	 */
	public static KBVCSAWVerordnungKurKurart fromCode(String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * The coding's system is not compared, and a null cc throws NullPointerException.
	 */
	public static KBVCSAWVerordnungKurKurart fromCodeableConcept(CodeableConcept cc) {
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
	 * String conversion yields the display, so logs show spaced text rather than the constant
	 * name.
	 */
	@Override
	public String toString() {
		return display;
	}

	/**
	 * Returns the same value as getSystem without needing an instance.
	 */
	public static String getSystemUrl() {
		return SYSTEM;
	}

}
