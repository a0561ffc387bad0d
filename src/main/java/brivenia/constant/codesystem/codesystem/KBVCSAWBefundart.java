/*
 * Maps the finding-type codes of one FHIR code system to enum constants, each carrying a code and
 * a display text. A static lookup map, built once when the enum loads, resolves incoming code
 * strings back to their constants. Every member reports the same system URL and version through
 * the ICodeSystem getters.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(value = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Befundart")
public enum KBVCSAWBefundart implements ICodeSystem {

	EIGENBEFUND("Eigenbefund", "Eigenbefund"),
	FREMDBEFUND("Fremdbefund", "Fremdbefund"),
	LABORBEFUND("Laborbefund", "Laborbefund"),
	ROENTGENBEFUND("Roentgenbefund", "Roentgenbefund"),
	PATIENTENANGABE("Patientenangabe", "Patientenangabe"),
	EKG_BEFUND("EKG-Befund", "EKG-Befund");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Befundart";
	private static final String VERSION = "1.2.0";

	private final String code;
	private final String display;
	/**
	 * Built from values() during class initialisation, after the constants exist. Collectors.toMap
	 * throws IllegalStateException if two constants share a code, so adding a duplicate code here
	 * would stop the enum from loading at all.
	 */
	private static final Map<String, KBVCSAWBefundart> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSAWBefundart(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static KBVCSAWBefundart fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	public static KBVCSAWBefundart fromCodeableConcept(final CodeableConcept cc){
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
