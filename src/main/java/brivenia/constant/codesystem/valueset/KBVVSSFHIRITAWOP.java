/*
 * Maps two-digit region codes, from "00" up to "98", to enum constants named after their display
 * text and code. A static table keyed by the code string, built from all constants during class
 * initialization, backs fromCode and fromCodeableConcept. The getters expose each constant's
 * system, code, display and null version through ICodeSystem. Codes are treated as text, not as
 * numbers, so their leading zeros matter.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_ITA_WOP")
public enum KBVVSSFHIRITAWOP implements ICodeSystem {
	/**
	 * The constant name ends with its code, but lookups use only the code string given here.
	 * Renaming a constant does not change what fromCode returns; changing this string does.
	 */
	DUMMY_BEI_EGK_00("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "00", "Dummy bei eGK", null),
	SCHLESWIG_HOLSTEIN_01("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "01", "Schleswig-Holstein", null),
	HAMBURG_02("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "02", "Hamburg", null),
	BREMEN_03("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "03", "Bremen", null),
	NIEDERSACHSEN_17("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "17", "Niedersachsen", null),
	WESTFALEN_LIPPE_20("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "20", "Westfalen-Lippe", null),
	NORDRHEIN_38("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "38", "Nordrhein", null),
	HESSEN_46("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "46", "Hessen", null),
	KOBLENZ_47("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "47", "Koblenz", null),
	RHEINHESSEN_48("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "48", "Rheinhessen", null),
	PFALZ_49("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "49", "Pfalz", null),
	TRIER_50("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "50", "Trier", null),
	RHEINLAND_PFALZ_51("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "51", "Rheinland-Pfalz", null),
	BADEN_WUERTTEMBERG_52("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "52", "Baden-Württemberg", null),
	NORDBADEN_55("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "55", "Nordbaden", null),
	SUEDBADEN_60("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "60", "Südbaden", null),
	NORDWUERTTEMBERG_61("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "61", "Nordwürttemberg", null),
	SUEDWUERTTEMBERG_62("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "62", "Südwürttemberg", null),
	BAYERN_71("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "71", "Bayern", null),
	BERLIN_72("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "72", "Berlin", null),
	SAARLAND_73("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "73", "Saarland", null),
	MECKLENBURG_VORPOMMERN_78("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "78", "Mecklenburg-Vorpommern",
			null),
	BRANDENBURG_83("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "83", "Brandenburg", null),
	SACHSEN_ANHALT_88("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "88", "Sachsen-Anhalt", null),
	THUERINGEN_93("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "93", "Thüringen", null),
	SACHSEN_98("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", "98", "Sachsen", null);

	private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_ITA_WOP";
	private final String system;
	private final String code;
	private final String display;
	private final String version;

	private KBVVSSFHIRITAWOP(String system, String code, String display, String version) {
		this.system = system;
		this.code = code;
		this.display = display;
		this.version = version;
	}

	/**
	 * The table is keyed by two-character strings such as "01". If two constants carried the same
	 * code, the merge function would keep the one declared first. All codes here are distinct.
	 */
	private static final Map<String, KBVVSSFHIRITAWOP> CODE_TO_ENUM = Stream.of(KBVVSSFHIRITAWOP.values()).collect(
			Collectors.toMap(KBVVSSFHIRITAWOP::getCode, e -> e, (e1, e2) -> e1));

	/**
	 * Matching is exact on the string: "01" gives SCHLESWIG_HOLSTEIN_01, while "1" or " 01" gives
	 * null. A caller converting a number must pad it to two digits first, so 1 becomes "01", or
	 * the lookup misses.
	 */
	public static KBVVSSFHIRITAWOP fromCode(String string) {
		return CODE_TO_ENUM.get(string);
	}

	/**
	 * Reads only the first coding's code; the system is not checked, and a missing or unknown code
	 * gives null.
	 */
	public static KBVVSSFHIRITAWOP fromCodeableConcept(CodeableConcept cc) {
		return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
	}

	@Override
	public String getSystem() {
		return system;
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
		return version;
	}

	/**
	 * Returns the region name, such as "Hamburg" for HAMBURG_02, which is not the code, so
	 * fromCode(x.toString()) gives null.
	 */
	@Override
	public String toString() {
		return display;
	}

	public String getUrl() {
		return "https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_ITA_WOP";
	}

}
