package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * German supplement to the v2 identifier types. A supplement only adds designations to the codes of its base code system.
 */
@FhirUrl("http://fhir.de/CodeSystem/identifier-type-v2-supplement")
public enum SupplementIdentifierTypeV2 implements ICodeSystem {

	/**
	 * A supplement defines no codes of its own, so no constants are declared and fromCode and
	 * fromCodeableConcept always return null.
	 */
	;

	private static final String SYSTEM = "http://fhir.de/CodeSystem/identifier-type-v2-supplement";
	private static final String VERSION = null;

	private final String code;
	private final String display;
	private static final Map<String, SupplementIdentifierTypeV2> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	SupplementIdentifierTypeV2(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static SupplementIdentifierTypeV2 fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Checks only the first coding, without comparing its system; no match gives null.
	 */
	public static SupplementIdentifierTypeV2 fromCodeableConcept(final CodeableConcept cc) {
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
