/*
 * Maps each residence-principle code of the KBV code system to an enum constant carrying its
 * display text, and back again through a static code index. Lookups go through fromCode or
 * fromCodeableConcept. The ICodeSystem getters then hand the system URL, code, display and fixed
 * version to whatever builds or reads the coding.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Residence principle (Wohnortprinzip) of a payer.
 */
@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_WOP")
public enum KBVCSSFHIRKTSWOP implements ICodeSystem {

	/**
	 * Constant names end in their code, so fromCode("0") returns NICHT_ZUTREFFEND_0, while valueOf
	 * needs the full constant name.
	 */
	NICHT_ZUTREFFEND_0("0", "nicht zutreffend"),
	KASSENSITZPRINZIP_1("1", "Kassensitzprinzip"),
	WOP___ALTE_REGELUNG_2("2", "WOP - alte Regelung"),
	WOHNORTPRINZIP_12002_3("3", "Wohnortprinzip (1/2002)");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_WOP";
	private static final String VERSION = "1.00";

	private final String code;
	private final String display;
	/**
	 * Built once from all constants; Collectors.toMap throws on two constants with the same code,
	 * so codes must stay unique.
	 */
	private static final Map<String, KBVCSSFHIRKTSWOP> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSSFHIRKTSWOP(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static KBVCSSFHIRKTSWOP fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Checks only the first coding, without comparing its system; no match gives null.
	 */
	public static KBVCSSFHIRKTSWOP fromCodeableConcept(final CodeableConcept cc) {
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
