/*
 * Maps the four HPV high-risk vaccination status codes of one value set to enum constants, each
 * holding its code-system URL, code string, display text and a null version. Static lookups turn a
 * raw code, or the first coding of a CodeableConcept, into a constant through a map built once
 * from all constants.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Frauen_HPV_HR_Impfung")
public enum KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung implements ICodeSystem {

	VOLLSTAENDIG_1("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_HPV_HR_Impfung", "1",
			"vollständig", null),

	UNVOLLSTAENDIG_2("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_HPV_HR_Impfung", "2",
			"unvollständig", null),

	KEINE_3("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_HPV_HR_Impfung", "3", "keine", null),

	/**
	 * Codes are strings, so fromCode("9") finds this constant while fromCode("09") or an unlisted
	 * code such as "4" returns null.
	 */
	UNKLAR_9("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_HPV_HR_Impfung", "9", "unklar", null);

	private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Frauen_HPV_HR_Impfung";

	private final String system;
	private final String code;
	private final String display;
	private final String version;

	KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung(String system, String code, String display, String version) {
		this.system = system;
		this.code = code;
		this.display = display;
		this.version = version;
	}

	/**
	 * Built once the constants exist; the merge function keeps the first constant if two ever
	 * shared a code, instead of the IllegalStateException toMap would otherwise throw.
	 */
	private static final Map<String, KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung> CODE_TO_ENUM = Stream.of(values())
			.collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

	public static KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung fromCode(String string) {
		return CODE_TO_ENUM.get(string);
	}

	public static KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung fromCodeableConcept(CodeableConcept cc) {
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
	 * Returns the display text, so string concatenation shows "keine" rather than KEINE_3; use
	 * name() for the identifier.
	 */
	@Override
	public String toString() {
		return this.display;
	}

	public String getUrl() {
		return URL;
	}
}
