/*
 * Defines six codes of one value set, taken from the cytology code system, as constants with code,
 * display and a null version. A map built once from the constants lets fromCode and
 * fromCodeableConcept turn code strings into constants. getUrl returns the value-set URL that also
 * appears in @FhirUrl.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Empfehlung_2020")
public enum KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020 implements ICodeSystem {

	/**
	 * Codes here reuse strings from the full cytology enum, so the same string resolves to a
	 * different enum type depending on which fromCode is called.
	 */
	ZYTOLOGISCHE_KONTROLLE(
			"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund",
			"Zytologische_Kontrolle", "Zytologische Kontrolle", null),

	ZYTOLOGISCHE_KONTROLLE_NACH_ENTZUENDUNGSBEHANDLUNG(
			"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund",
			"Zytologische_Kontrolle_nach_Entzuendungsbehandlung",
			"Zytologische Kontrolle nach Entzuendungsbehandlung", null),

	ZYTOLOGISCHE_KONTROLLE_NACH_OESTROGENBEHANDLUNG(
			"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund",
			"Zytologische_Kontrolle_nach_Oestrogenbehandlung", "Zytologische Kontrolle nach Oestrogenbehandlung",
			null),

	HPV_TEST("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund",
			"HPV_Test", "HPV Test", null),

	KO_TEST("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund", "Ko_Test",
			"Ko Test", null),

	/**
	 * The display uses "ä" while the code uses "ae"; pass the code, "Abklaerungskoloskopie", to
	 * fromCode.
	 */
	ABKLAERUNGSKOLOSKOPIE(
			"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund",
			"Abklaerungskoloskopie", "Abklärungskoloskopie", null);

	private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Empfehlung_2020";

	private final String system;
	private final String code;
	private final String display;
	private final String version;

	KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020(String system, String code, String display,
			String version) {
		this.system = system;
		this.code = code;
		this.display = display;
		this.version = version;
	}

	/**
	 * Keys are code strings; on a duplicate the first declared constant is kept rather than
	 * failing.
	 */
	private static final Map<String, KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020> CODE_TO_ENUM = Stream
			.of(values())
			.collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

	public static KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020 fromCode(String string) {
		return CODE_TO_ENUM.get(string);
	}

	/**
	 * Ignores every coding after the first, and ignores the coding's system; a null cc throws
	 * NullPointerException.
	 */
	public static KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020 fromCodeableConcept(
			CodeableConcept cc) {
		return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
	}

	@Override
	public String getSystem() {
		return this.system;
	}

	@Override
	public String getCode() {
		return this.code;
	}

	@Override
	public String getDisplay() {
		return this.display;
	}

	@Override
	public String getVersion() {
		return this.version;
	}

	/**
	 * Returns the display text, e.g. "HPV Test" for HPV_TEST, not the enum name.
	 */
	@Override
	public String toString() {
		return this.display;
	}

	public String getUrl() {
		return URL;
	}
}
