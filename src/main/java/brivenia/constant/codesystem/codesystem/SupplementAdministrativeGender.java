package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * German supplement to administrative-gender. A supplement only adds designations to the codes of its base code system.
 */
@FhirUrl("http://fhir.de/CodeSystem/administrative-gender-supplement")
public enum SupplementAdministrativeGender implements ICodeSystem {

	/**
	 * A supplement defines no codes of its own, so no constants are declared and fromCode and
	 * fromCodeableConcept always return null.
	 */
	;

	private static final String SYSTEM = "http://fhir.de/CodeSystem/administrative-gender-supplement";
	private static final String VERSION = null;

	private final String code;
	private final String display;
	private static final Map<String, SupplementAdministrativeGender> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	SupplementAdministrativeGender(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static SupplementAdministrativeGender fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Checks only the first coding, without comparing its system; no match gives null.
	 */
	public static SupplementAdministrativeGender fromCodeableConcept(final CodeableConcept cc) {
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
