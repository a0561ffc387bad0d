/*
 * Pairs two form-type codes with their display texts. A table built at class load maps a code, or
 * the first coding of a CodeableConcept, back to its constant. Every constant reports the shared
 * system URL and version.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * This is a separate literal from SYSTEM, so editing one leaves the other as it was.
 */
@FhirUrl(value = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ueberweisung_KH-Einweisung_Typ")
public enum KBVCSAWUeberweisungKHEinweisungTyp implements ICodeSystem {
	/**
	 * code: Ueberweisung_Muster_6 | display: Ueberweisung (Muster 6)
	 */
	UEBERWEISUNG_MUSTER_6("Ueberweisung_Muster_6", "Ueberweisung (Muster 6)"),
	/**
	 * code: KH-Einweisung_Muster_2 | display: KH-Einweisung (Muster 2)
	 */
	KH_EINWEISUNG_MUSTER_2("KH-Einweisung_Muster_2", "KH-Einweisung (Muster 2)");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ueberweisung_KH-Einweisung_Typ";
	private static final String VERSION = "1.2.0";

	private final String code;
	private final String display;

	private static final Map<String, KBVCSAWUeberweisungKHEinweisungTyp> CODE_TO_ENUM = Stream.of(values())
			.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSAWUeberweisungKHEinweisungTyp(String code, String display) {
		this.code = code;
		this.display = display;
	}

	/**
	 * Returns null for any code not listed, such as "Muster_6"; only the full string
	 * "Ueberweisung_Muster_6" matches.
	 */
	public static KBVCSAWUeberweisungKHEinweisungTyp fromCode(String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * A null cc throws NullPointerException. A coding with another system but a matching code
	 * still resolves, since only the code is read.
	 */
	public static KBVCSAWUeberweisungKHEinweisungTyp fromCodeableConcept(CodeableConcept cc) {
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

	public static String getSystemUrl() {
		return SYSTEM;
	}

}
