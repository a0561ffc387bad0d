/*
 * Maps the data-area codes of one FHIR code system to five enum constants, each with identical
 * code and display text. A map built once at class load resolves incoming codes back to constants.
 * The ICodeSystem getters return the system URL and version shared by all five.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(value = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Datenbereich")
public enum KBVCSAWDatenbereich implements ICodeSystem {

	VOLLSTAENDIG("Vollstaendig", "Vollstaendig"),
	TERMIN("Termin", "Termin"),
	ADRESSBUCH("Adressbuch", "Adressbuch"),
	PATIENTENAKTE("Patientenakte", "Patientenakte"),
	BEHANDLUNGSBAUSTEIN("Behandlungsbaustein", "Behandlungsbaustein");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Datenbereich";
	private static final String VERSION = "1.2.0";

	private final String code;
	private final String display;
	private static final Map<String, KBVCSAWDatenbereich> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSAWDatenbereich(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static KBVCSAWDatenbereich fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	public static KBVCSAWDatenbereich fromCodeableConcept(final CodeableConcept cc){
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
	 * Returns the display rather than name(), so logging shows "Vollstaendig" while name() still
	 * gives "VOLLSTAENDIG". Changing a display here therefore also changes every toString output.
	 */
	@Override
	public String toString() {
		return display;
	}

	public static String getSystemUrl(){
		return SYSTEM;
	}
}
