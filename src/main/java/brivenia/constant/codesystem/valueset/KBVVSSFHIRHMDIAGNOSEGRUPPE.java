/*
 * Maps the remedy-prescription diagnosis-group codes to enum constants, each holding a CodeSystem
 * URL, a short code, a German display text and a null version. The constants are built first, then
 * a static code-to-constant table is filled from them. fromCode and fromCodeableConcept resolve
 * input through that table, and the getters expose each constant's fields through the ICodeSystem
 * interface. Lookups go by code alone, so a caller who holds only the display text cannot get a
 * constant back.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_HM_DIAGNOSEGRUPPE")
public enum KBVVSSFHIRHMDIAGNOSEGRUPPE implements ICodeSystem {
	/**
	 * Every constant passes the same CodeSystem URL, a code string equal to its own name, a German
	 * display text and a null version; the code string is the key that the lookup table and
	 * fromCode use.
	 */
	AT("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "AT", "Störungen der Atmung", null),
	CF("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "CF", "Mukoviszidose (Cystische Fibrose)",
			null),
	CS("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "CS", "Chronifiziertes Schmerzsyndrom", null),
	DF("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "DF", "Diabetisches Fußsyndrom", null),
	EN1("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "EN1",
			"ZNS-Erkrankungen (Gehirn) / Entwicklungsstörungen", null),
	EN2("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "EN2",
			"ZNS-Erkrankungen (Rückenmark) / Neuromuskuläre Erkrankungen", null),
	EN3("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "EN3",
			"Periphere Nervenläsionen / Muskelerkrankungen", null),
	EX("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "EX",
			"Erkrankungen der Extremitäten und des Beckens", null),
	GE("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "GE",
			"Arterielle Gefäßerkrankungen (bei konservativer Behandlung, nach interventioneller / operativer Behandlung)",
			null),
	LY("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "LY", "Lymphabflussstörungen", null),
	NF("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "NF",
			"Krankhafte Schädigung am Fuß als Folge einer sensiblen oder sensomotorischen Neuropathie (primär oder sekundär)",
			null),
	/**
	 * PN has the same display text as EN3, and RE2 has the same text as RE1, so display text does
	 * not identify a constant here; only the code does.
	 */
	PN("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "PN",
			"Periphere Nervenläsionen / Muskelerkrankungen", null),
	PS1("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "PS1",
			"Entwicklungs-, Verhaltens- und emotionale Störungen mit Beginn in Kindheit und Jugend", null),
	PS2("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "PS2",
			"Neurotische, Belastungs-, somatoforme und Persönlichkeitsstörungen", null),
	PS3("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "PS3",
			"Wahnhafte und affektive Störungen / Abhängigkeitserkrankungen", null),
	PS4("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "PS4", "Dementielle Syndrome", null),
	QF("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "QF",
			"Krankhafte Schädigung am Fuß als Folge eines Querschnittsyndroms (komplett oder inkomplett)", null),
	RE1("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "RE1", "Störungen des Redeflusses", null),
	RE2("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "RE2", "Störungen des Redeflusses", null),
	SAS("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "SAS",
			"Seltene angeborene Stoffwechselerkrankungen", null),
	SB1("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "SB1",
			"Erkrankungen der Wirbelsäule, Gelenke und Extremitäten (mit motorisch-funktionellen Schädigungen)", null),
	SB2("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "SB2",
			"Erkrankungen der Wirbelsäule, Gelenke und Extremitäten (mit motorisch-funktionellen und sensomotorisch-perzeptiven Schädigungen)",
			null),
	SB3("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "SB3",
			"System- und Autoimmunerkrankungen mit Bindegewebe-, Muskel- und Gefäßbeteiligung (mit motorisch-funktionellen / sensomotorisch-perzeptiven Schädigungen)",
			null),
	SC("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "SC", "Krankhafte Störungen des Schluckaktes",
			null),
	SF("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "SF",
			"Störungen der Stimm- und Sprechfunktion", null),
	SO1("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "SO1", "Störung der Dickdarmfunktion", null),
	SO2("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "SO2",
			"Störungen der Ausscheidung (Stuhlinkontinenz, Harninkontinenz)", null),
	SO3("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "SO3",
			"Schwindel unterschiedlicher Genese und Ätiologie", null),
	SO4("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "SO4",
			"Sekundäre periphere trophische Störungen bei Erkrankungen", null),
	SO5("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "SO5", "Prostatitis, Adnexitis", null),
	SP1("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "SP1",
			"Störungen der Sprache vor Abschluss der Sprachentwicklung", null),
	SP2("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "SP2",
			"Störungen der auditiven Wahrnehmung", null),
	SP3("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "SP3", "Störungen der Artikulation", null),
	SP4("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "SP4",
			"Störungen des Sprechens / der Sprache bei hochgradiger Schwerhörigkeit oder Taubheit", null),
	SP5("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "SP5",
			"Störungen der Sprache nach Abschluss der Sprachentwicklung", null),
	SP6("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "SP6", "Störungen der Sprechmotorik", null),
	ST1("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "ST1",
			"Organisch bedingte Erkrankungen der Stimme", null),
	ST2("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "ST2",
			"Funktionell bedingte Erkrankungen der Stimme", null),
	ST3("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "ST3", "Psychogene Aphonie", null),
	ST4("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "ST4", "Psychogene Dysphonie", null),
	WS("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "WS", "Wirbelsäulenerkrankungen", null),
	ZN("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE", "ZN",
			"ZNS-Erkrankungen einschließlich des Rückenmarks / Neuromuskuläre Erkrankungen", null);

	private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_HM_DIAGNOSEGRUPPE";
	/**
	 * This is the CodeSystem URL of each coding, which is not the ValueSet URL that getUrl
	 * returns; mixing the two up would produce codings with the wrong system.
	 */
	private final String system;
	private final String code;
	private final String display;
	/**
	 * Every constant passes null here, so getVersion returns null for all of them.
	 */
	private final String version;

	private KBVVSSFHIRHMDIAGNOSEGRUPPE(String system, String code, String display, String version) {
		this.system = system;
		this.code = code;
		this.display = display;
		this.version = version;
	}

	/**
	 * Java creates enum constants before the later static fields, so values() already holds every
	 * constant when this map is built during class initialization. If two constants ever share a
	 * code, the merge function keeps the one declared first. The codes here are all distinct, so
	 * it does not come into play.
	 */
	private static final Map<String, KBVVSSFHIRHMDIAGNOSEGRUPPE> CODE_TO_ENUM = Stream.of(KBVVSSFHIRHMDIAGNOSEGRUPPE
			.values()).collect(Collectors.toMap(KBVVSSFHIRHMDIAGNOSEGRUPPE::getCode, e -> e, (e1, e2) -> e1));

	/**
	 * The match is exact and case-sensitive: "AT" gives AT, while "at", "A T" or any code not in
	 * the table gives null. Callers must check the result for null.
	 */
	public static KBVVSSFHIRHMDIAGNOSEGRUPPE fromCode(String string) {
		return CODE_TO_ENUM.get(string);
	}

	/**
	 * Only the code of the first coding is looked up, and its system is never compared, so a
	 * coding from another system whose code is "WS" still resolves to WS. A null cc throws
	 * NullPointerException.
	 */
	public static KBVVSSFHIRHMDIAGNOSEGRUPPE fromCodeableConcept(CodeableConcept cc) {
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
	 * Returns the German display text, so string concatenation and logs show that text. Passing it
	 * to fromCode gives null, because the lookup is keyed by code.
	 */
	@Override
	public String toString() {
		return display;
	}

	/**
	 * Returns the ValueSet URL, the same string as the FhirUrl annotation on the type, not the
	 * per-constant CodeSystem URL.
	 */
	public String getUrl() {
		return "https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_HM_DIAGNOSEGRUPPE";
	}

}
