/*
 * Maps the data-area parameter codes of one FHIR code system to enum constants with a code and a
 * display each. Codes resolve back to constants through a static map filled once at class load.
 * The shared system URL and version are exposed through the ICodeSystem getters.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(value = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Datenbereichparameter")
public enum KBVCSAWDatenbereichparameter implements ICodeSystem {

	BEHANDELNDER("Behandelnder", "Behandelnder"),
	ZEITRAUM("Zeitraum", "Zeitraum"),
	BETRIEBSSTAETTE("Betriebsstaette", "Betriebsstaette"),
	PATIENT("Patient", "Patient"),
	/**
	 * The only member whose display is a full sentence. getDisplay and toString both return that
	 * sentence, while fromCode still needs the short code "Kein_Filter".
	 */
	KEIN_FILTER("Kein_Filter", "Es wurde kein Filter verwendet, alle Daten wurden exportiert.");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Datenbereichparameter";
	private static final String VERSION = "1.2.0";

	private final String code;
	private final String display;
	private static final Map<String, KBVCSAWDatenbereichparameter> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSAWDatenbereichparameter(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static KBVCSAWDatenbereichparameter fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * A null cc throws NullPointerException. A concept whose first coding holds an unknown code,
	 * or none at all, yields null.
	 */
	public static KBVCSAWDatenbereichparameter fromCodeableConcept(final CodeableConcept cc){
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
