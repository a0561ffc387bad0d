/*
 * Maps the side codes B, L and R (both sides, left, right) to enum constants. It resolves a code
 * string or the first coding of a CodeableConcept to a constant through a static table filled from
 * the constants when the class initializes. Unknown codes resolve to null.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_ICD_SEITENLOKALISATION")
public enum KBVVSSFHIRICDSEITENLOKALISATION implements ICodeSystem {
	B("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ICD_SEITENLOKALISATION", "B", "beiderseits", null),
	L("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ICD_SEITENLOKALISATION", "L", "links", null),
	R("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ICD_SEITENLOKALISATION", "R", "rechts", null);

	private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_ICD_SEITENLOKALISATION";
	private final String system;
	private final String code;
	private final String display;
	private final String version;

	private KBVVSSFHIRICDSEITENLOKALISATION(String system, String code, String display, String version) {
		this.system = system;
		this.code = code;
		this.display = display;
		this.version = version;
	}

	/**
	 * Filled once from all three constants; if two constants shared a code, the one declared first
	 * would be kept.
	 */
	private static final Map<String, KBVVSSFHIRICDSEITENLOKALISATION> CODE_TO_ENUM = Stream.of(
			KBVVSSFHIRICDSEITENLOKALISATION.values()).collect(Collectors.toMap(
			KBVVSSFHIRICDSEITENLOKALISATION::getCode, e -> e, (e1, e2) -> e1));

	public static KBVVSSFHIRICDSEITENLOKALISATION fromCode(String string) {
		return CODE_TO_ENUM.get(string);
	}

	/**
	 * Takes only the first coding's code and ignores its system, so "L" from any system gives L; a
	 * null cc throws NullPointerException.
	 */
	public static KBVVSSFHIRICDSEITENLOKALISATION fromCodeableConcept(CodeableConcept cc) {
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

	@Override
	public String toString() {
		return display;
	}

	public String getUrl() {
		return "https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_ICD_SEITENLOKALISATION";
	}

}
