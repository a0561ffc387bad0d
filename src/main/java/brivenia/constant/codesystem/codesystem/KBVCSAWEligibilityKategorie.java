/*
 * Maps the eligibility-category codes of one FHIR code system to enum constants. Codes are
 * ASCII-only, while some display texts contain umlauts. A static map built at class load resolves
 * incoming codes back to constants. The system URL and version are shared by all members.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(value = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Eligibility_Kategorie")
public enum KBVCSAWEligibilityKategorie implements ICodeSystem {

	/**
	 * The code spells "ae" and uses underscores, while the display uses "ä" and spaces.
	 * fromCode("Kurverlaengerung_in_Wochen") finds this constant, but the display text
	 * "Kurverlängerung in Wochen" finds nothing.
	 */
	KURVERLAENGERUNG_IN_WOCHEN("Kurverlaengerung_in_Wochen", "Kurverlängerung in Wochen"),
	GENEHMIGTE_KURDAUER_IN_WOCHEN("Genehmigte_Kurdauer_in_Wochen", "Genehmigte Kurdauer in Wochen"),
	HEILMITTEL_LEISTUNGSINFORMATION("Heilmittel_Leistungsinformation", "Heilmittel Leistungsinformation"),
	PSYCHOTHERAPIE_LEISTUNGSINFORMATION("Psychotherapie_Leistungsinformation", "Psychotherapie Leistungsinformation");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Eligibility_Kategorie";
	private static final String VERSION = "1.2.0";

	private final String code;
	private final String display;
	private static final Map<String, KBVCSAWEligibilityKategorie> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSAWEligibilityKategorie(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static KBVCSAWEligibilityKategorie fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Uses only the first coding and ignores its system. When the concept has no coding, HAPI's
	 * getCodingFirstRep adds an empty one to cc and the lookup returns null.
	 */
	public static KBVCSAWEligibilityKategorie fromCodeableConcept(final CodeableConcept cc){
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

	public static String getSystemUrl(){
		return SYSTEM;
	}
}
