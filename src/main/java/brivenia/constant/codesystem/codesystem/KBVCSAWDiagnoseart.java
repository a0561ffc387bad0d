/*
 * Maps the two diagnosis-type codes of one FHIR code system to enum constants. The code and
 * display of these constants differ in case. A static map built at class load resolves code
 * strings back to constants.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(value = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Diagnoseart")
public enum KBVCSAWDiagnoseart implements ICodeSystem {

	BEHANDLUNGSDIAGNOSE("Behandlungsdiagnose", "Behandlungsdiagnose"),
	/**
	 * The code starts lower-case while the display starts upper-case. Because the lookup is
	 * case-sensitive, fromCode("anamnestische_Diagnose") gives this constant, but
	 * fromCode("Anamnestische_Diagnose") gives null.
	 */
	ANAMNESTISCHE_DIAGNOSE("anamnestische_Diagnose", "Anamnestische_Diagnose");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Diagnoseart";
	private static final String VERSION = "1.2.0";

	private final String code;
	private final String display;
	private static final Map<String, KBVCSAWDiagnoseart> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSAWDiagnoseart(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static KBVCSAWDiagnoseart fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	public static KBVCSAWDiagnoseart fromCodeableConcept(final CodeableConcept cc){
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
