/*
 * Maps the two diagnosis-category codes of one FHIR code system to enum constants with identical
 * code and display. A map filled once at class load turns code strings back into constants. Every
 * member reports the same system URL and version through the ICodeSystem getters.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(value = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Diagnosekategorie")
public enum KBVCSAWDiagnosekategorie implements ICodeSystem {

	EIGENDIAGNOSE("Eigendiagnose", "Eigendiagnose"),
	FREMDDIAGNOSE("Fremddiagnose", "Fremddiagnose");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Diagnosekategorie";
	private static final String VERSION = "1.2.0";

	private final String code;
	private final String display;
	private static final Map<String, KBVCSAWDiagnosekategorie> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSAWDiagnosekategorie(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static KBVCSAWDiagnosekategorie fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Only the first coding's code is looked up; its system is not compared with SYSTEM.
	 * "Eigendiagnose" therefore resolves no matter which system the coding names.
	 */
	public static KBVCSAWDiagnosekategorie fromCodeableConcept(final CodeableConcept cc){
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
