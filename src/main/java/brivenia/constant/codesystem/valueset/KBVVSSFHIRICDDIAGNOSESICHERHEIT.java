/*
 * Maps the four diagnosis-certainty codes, such as G for a confirmed diagnosis and V for a
 * suspected one, to enum constants, and resolves a code string or a CodeableConcept to one of them
 * through a static table built from the constants. The getters expose each constant's system,
 * code, display and null version.
 */
package brivenia.constant.codesystem.valueset;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

public enum KBVVSSFHIRICDDIAGNOSESICHERHEIT implements ICodeSystem {
	A("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ICD_DIAGNOSESICHERHEIT", "A", "ausgeschlossen", null),
	G("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ICD_DIAGNOSESICHERHEIT", "G", "gesicherte Diagnose", null),
	V("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ICD_DIAGNOSESICHERHEIT", "V", "Verdacht auf / zum Ausschluss von",
			null),
	Z("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ICD_DIAGNOSESICHERHEIT", "Z", "Zustand nach", null);

	private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_ICD_DIAGNOSESICHERHEIT";
	private final String system;
	private final String code;
	private final String display;
	private final String version;

	private KBVVSSFHIRICDDIAGNOSESICHERHEIT(String system, String code, String display, String version) {
		this.system = system;
		this.code = code;
		this.display = display;
		this.version = version;
	}

	/**
	 * Unlike the other tables, this one has no merge function. If a constant were added with a
	 * code that already exists, toMap would throw IllegalStateException while the class
	 * initializes, and the enum could not be loaded.
	 */
	private static final Map<String, KBVVSSFHIRICDDIAGNOSESICHERHEIT> CODE_TO_ENUM = Stream.of(
			KBVVSSFHIRICDDIAGNOSESICHERHEIT.values()).collect(Collectors.toMap(
			KBVVSSFHIRICDDIAGNOSESICHERHEIT::getCode, e -> e));

	public static KBVVSSFHIRICDDIAGNOSESICHERHEIT fromCode(String string) {
		return CODE_TO_ENUM.get(string);
	}

	/**
	 * Looks up the code of the first coding only, ignoring its system; a code outside A, G, V and
	 * Z gives null.
	 */
	public static KBVVSSFHIRICDDIAGNOSESICHERHEIT fromCodeableConcept(CodeableConcept cc) {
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
		return "https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_ICD_DIAGNOSESICHERHEIT";
	}

}
