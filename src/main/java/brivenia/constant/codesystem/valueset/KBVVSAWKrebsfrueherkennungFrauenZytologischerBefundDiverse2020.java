/*
 * Holds six codes of the cytology code system under a separate value-set URL. They are the same
 * set as the Diverse enum without the Zellmaterial code. Each constant stores system, code,
 * display and a null version, and static lookups resolve a code string or a CodeableConcept's
 * first coding through one shared map.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Diverse_2020")
public enum KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 implements ICodeSystem {

	/**
	 * Code and display are identical for every constant in this enum, so toString and getCode
	 * return the same string.
	 */
	DOEDERLEINFLORA(
			"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund",
			"Doederleinflora", "Doederleinflora", null),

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

	private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Diverse_2020";

	private final String system;
	private final String code;
	private final String display;
	private final String version;

	KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020(String system, String code, String display,
			String version) {
		this.system = system;
		this.code = code;
		this.display = display;
		this.version = version;
	}

	/**
	 * Filled once at class load after all constants exist; the merge function keeps the earlier
	 * constant if codes ever repeat.
	 */
	private static final Map<String, KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020> CODE_TO_ENUM = Stream
			.of(values())
			.collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

	/**
	 * Exact, case-sensitive match: "Candida" returns CANDIDA, while "candida" returns null.
	 */
	public static KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 fromCode(String string) {
		return CODE_TO_ENUM.get(string);
	}

	/**
	 * Only the code of the first coding counts; a concept with no coding gains an empty one from
	 * HAPI and yields null.
	 */
	public static KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 fromCodeableConcept(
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

	@Override
	public String toString() {
		return this.display;
	}

	public String getUrl() {
		return URL;
	}
}
