/*
 * Lists a smaller set of cytology codes, all drawn from the same code system as the full cytology
 * value set but published under their own value-set URL. Lookups by code string, or by the first
 * coding of a CodeableConcept, go through a map built once from the constants, and the getters
 * expose the stored parts.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Diverse")
public enum KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse implements ICodeSystem {

	/**
	 * Code and display are both "Zellmaterial_Nicht_Verwendbar", with underscores and capitals;
	 * fromCode matches it exactly, so the lowercase "Zellmaterial_nicht_verwendbar" returns null.
	 */
	ZELLMATERIAL_NICHT_VERWENDBAR(
			"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund",
			"Zellmaterial_Nicht_Verwendbar",
			"Zellmaterial_Nicht_Verwendbar", null),

	DOEDERLEINFLORA(
			"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund",
			"Doederleinflora",
			"Doederleinflora", null),

	MISCHFLORA("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund",
			"Mischflora", "Mischflora", null),

	CANDIDA("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund", "Candida",
			"Candida", null),

	TRICHOMONADEN("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund",
			"Trichomonaden", "Trichomonaden", null),

	KOKKENFLORA("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund",
			"Kokkenflora", "Kokkenflora", null),

	GARDNERELLA("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund",
			"Gardnerella", "Gardnerella", null);

	private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Diverse";

	private final String system;
	private final String code;
	private final String display;
	private final String version;

	KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse(String system, String code, String display, String version) {
		this.system = system;
		this.code = code;
		this.display = display;
		this.version = version;
	}

	/**
	 * The first constant wins on a duplicate code; with seven distinct codes the map holds seven
	 * entries.
	 */
	private static final Map<String, KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse> CODE_TO_ENUM = Stream.of(values())
			.collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

	public static KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse fromCode(String string) {
		return CODE_TO_ENUM.get(string);
	}

	/**
	 * Matches the first coding's code only and ignores its system, so a coding from another system
	 * with the code "Candida" still yields CANDIDA.
	 */
	public static KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse fromCodeableConcept(CodeableConcept cc) {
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
	 * Shows the display text; for ZELLMATERIAL_NICHT_VERWENDBAR that is the underscored code
	 * itself.
	 */
	@Override
	public String toString() {
		return this.display;
	}

	public String getUrl() {
		return URL;
	}
}
