/*
 * Holds seven category codes, each with a display text, as enum constants. A lookup table built
 * once at class load turns an incoming code back into its constant. The system URL and version are
 * shared constants, so every constant reports the same pair through the ICodeSystem getters.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(value = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ueberweisung_KH-Einweisung_Kategorien")
public enum KBVCSAWUeberweisungKHEinweisungKategorien implements ICodeSystem {
	/**
	 * code: Diagnose_Verdachtsdiagnose | display: Diagnose Verdachtsdiagnose
	 */
	DIAGNOSE_VERDACHTSDIAGNOSE("Diagnose_Verdachtsdiagnose", "Diagnose Verdachtsdiagnose"),
	/**
	 * code: Befund_Medikation | display: Befund Medikation
	 */
	BEFUND_MEDIKATION("Befund_Medikation", "Befund Medikation"),
	/**
	 * code: Untersuchungsergebnisse | display: Untersuchungsergebnisse
	 */
	UNTERSUCHUNGSERGEBNISSE("Untersuchungsergebnisse", "Untersuchungsergebnisse"),
	/**
	 * code: Ausnahmeindikation | display: Ausnahmeindikation
	 */
	AUSNAHMEINDIKATION("Ausnahmeindikation", "Ausnahmeindikation"),
	/**
	 * code: Bisherige_Massnahmen | display: Bisherige Massnahmen
	 */
	BISHERIGE_MASSNAHMEN("Bisherige_Massnahmen", "Bisherige Massnahmen"),
	/**
	 * code: OP-Datum | display: OP-Datum
	 */
	OP_DATUM("OP-Datum", "OP-Datum"),
	/**
	 * code: Auftrag_Fragestellung | display: Auftrag Fragestellung
	 */
	AUFTRAG_FRAGESTELLUNG("Auftrag_Fragestellung", "Auftrag Fragestellung");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ueberweisung_KH-Einweisung_Kategorien";
	private static final String VERSION = "1.2.0";

	private final String code;
	private final String display;

	/**
	 * Built in the static initializer after all constants exist. A second constant with the same
	 * code would make toMap throw, and the class would fail to load.
	 */
	private static final Map<String, KBVCSAWUeberweisungKHEinweisungKategorien> CODE_TO_ENUM = Stream.of(values())
			.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSAWUeberweisungKHEinweisungKategorien(String code, String display) {
		this.code = code;
		this.display = display;
	}

	/**
	 * Matches the exact code only: "OP-Datum" gives OP_DATUM, while "OP_DATUM" gives null, because
	 * constant names are taken by valueOf, not by this method.
	 */
	public static KBVCSAWUeberweisungKHEinweisungKategorien fromCode(String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Reads only the first coding's code and ignores its system; getCodingFirstRep adds an empty
	 * coding to cc if it has none.
	 */
	public static KBVCSAWUeberweisungKHEinweisungKategorien fromCodeableConcept(CodeableConcept cc) {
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
	 * Printing or concatenating a constant shows its display text; name() still gives the constant
	 * name.
	 */
	@Override
	public String toString() {
		return display;
	}

	public static String getSystemUrl() {
		return SYSTEM;
	}

}
