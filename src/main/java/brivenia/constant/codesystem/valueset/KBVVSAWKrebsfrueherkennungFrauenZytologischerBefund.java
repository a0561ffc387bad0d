/*
 * Enumerates the codes of one cytology value set, all from a single code system, as constants with
 * code, display and a null version. fromCode and fromCodeableConcept resolve incoming code strings
 * through a map filled once from values(). getUrl gives the value-set URL while getSystem gives
 * the code-system URL, and the two differ. toString also returns the display text.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund")
public enum KBVVSAWKrebsfrueherkennungFrauenZytologischerBefund implements ICodeSystem {

	/**
	 * The code uses lowercase "nicht_verwendbar" and lookups are case-sensitive, so the form
	 * "Zellmaterial_Nicht_Verwendbar" used by the Diverse enum finds nothing here.
	 */
	ZELLMATERIAL_NICHT_VERWENDBAR(
			"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund",
			"Zellmaterial_nicht_verwendbar", "Zellmaterial nicht verwendbar", null),

	ENDOZERVIKALE_ZELLEN(
			"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund",
			"Endozervikale_Zellen", "Endozervikale Zellen", null),

	ENDOZERVIKALE_ZELLEN_PROLIFERATIONSGRAD(
			"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund",
			"Endozervikale_Zellen_Proliferationsgrad", "Endozervikale Zellen Proliferationsgrad", null),

	DOEDERLEINFLORA(
			"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund",
			"Doederleinflora", "Doederleinflora", null),

	MISCHFLORA(
			"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund", "Mischflora",
			"Mischflora", null),

	CANDIDA("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund", "Candida",
			"Candida", null),

	TRICHOMONADEN(
			"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund", "Trichomonaden",
			"Trichomonaden", null),

	KOKKENFLORA(
			"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund", "Kokkenflora",
			"Kokkenflora", null),

	GARDNERELLA(
			"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund", "Gardnerella",
			"Gardnerella", null),

	GRUPPE("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund", "Gruppe",
			"Gruppe", null),

	BEMERKUNGEN(
			"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund", "Bemerkungen",
			"Bemerkungen", null),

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

	ZYTOLOGISCHE_KONTROLLE_NACH_FREITEXT(
			"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund",
			"Zytologische_Kontrolle_nach_Freitext", "Zytologische Kontrolle nach Freitext", null),

	/**
	 * The code begins with a lowercase "h" while the display is capitalised, so
	 * fromCode("Histologische_Klaerung") returns null.
	 */
	HISTOLOGISCHE_KLAERUNG(
			"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund",
			"histologische_Klaerung", "Histologische Klaerung", null),

	HPV_TEST("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund",
			"HPV_Test", "HPV Test", null),

	KO_TEST("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund", "Ko_Test",
			"Ko Test", null),

	/**
	 * The display spells the umlaut while the code uses "ae"; only the code string works with
	 * fromCode.
	 */
	ABKLAERUNGSKOLOSKOPIE(
			"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund",
			"Abklaerungskoloskopie", "Abklärungskoloskopie", null),

	BEFUND_DIVERSE(
			"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund",
			"Befund_Diverse", "Befund Diverse", null);

	private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund";

	/**
	 * Code-system URL, the same for every constant here and distinct from the value-set URL held
	 * in URL.
	 */
	private final String system;
	private final String code;
	private final String display;
	/**
	 * Every constant passes null here.
	 */
	private final String version;

	KBVVSAWKrebsfrueherkennungFrauenZytologischerBefund(String system, String code, String display, String version) {
		this.system = system;
		this.code = code;
		this.display = display;
		this.version = version;
	}

	/**
	 * Keyed by code string; on a duplicate code the first constant in declaration order wins, so a
	 * new constant that reuses a code becomes unreachable through the lookups instead of failing
	 * at class load.
	 */
	private static final Map<String, KBVVSAWKrebsfrueherkennungFrauenZytologischerBefund> CODE_TO_ENUM = Stream.of(values())
			.collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

	/**
	 * Returns null for any string that is not exactly one of the codes above, including display
	 * texts such as "HPV Test" (the code is "HPV_Test").
	 */
	public static KBVVSAWKrebsfrueherkennungFrauenZytologischerBefund fromCode(String string) {
		return CODE_TO_ENUM.get(string);
	}

	/**
	 * Reads only the first coding; if the concept has none, HAPI's getCodingFirstRep adds an empty
	 * one to cc, and its null code finds nothing. A null cc throws NullPointerException.
	 */
	public static KBVVSAWKrebsfrueherkennungFrauenZytologischerBefund fromCodeableConcept(CodeableConcept cc) {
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
	 * Returns the display text, not the constant name, e.g. "Ko Test" for KO_TEST.
	 */
	@Override
	public String toString() {
		return this.display;
	}

	public String getUrl() {
		return URL;
	}
}
