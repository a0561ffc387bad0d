/*
 * Defines two method codes, measured and stated weight, each with a display text. A static table
 * built at class load resolves a code, or a CodeableConcept's first coding, to its constant. The
 * system URL and version are constants shared by both entries.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(value = "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Body_Weight_Method_Snomed_German")
public enum KBVCSBaseBodyWeightMethodSnomedGerman implements ICodeSystem {
	/**
	 * code: KoerpergewichtGemessen | display: Körpergewicht gemessen
	 */
	KOERPERGEWICHTGEMESSEN("KoerpergewichtGemessen", "K\u00f6rpergewicht gemessen"),
	/**
	 * code: KoerpergewichtAngegeben | display: Körpergewicht angegeben
	 */
	KOERPERGEWICHTANGEGEBEN("KoerpergewichtAngegeben", "K\u00f6rpergewicht angegeben");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Body_Weight_Method_Snomed_German";
	private static final String VERSION = "1.1.0";

	private final String code;
	private final String display;

	/**
	 * Keyed by getCode(); a repeated code would make Collectors.toMap throw while the class
	 * initializes.
	 */
	private static final Map<String, KBVCSBaseBodyWeightMethodSnomedGerman> CODE_TO_ENUM = Stream.of(values())
			.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	/**
	 * The code and display are set once here and stay fixed for the life of the constant.
	 */
	KBVCSBaseBodyWeightMethodSnomedGerman(String code, String display) {
		this.code = code;
		this.display = display;
	}

	/**
	 * Example: "KoerpergewichtGemessen" gives KOERPERGEWICHTGEMESSEN, while
	 * "koerpergewichtgemessen" gives null because the match is case-sensitive.
	 */
	public static KBVCSBaseBodyWeightMethodSnomedGerman fromCode(String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Looks only at the first coding's code, not its system; getCodingFirstRep adds a blank coding
	 * when none exists.
	 */
	public static KBVCSBaseBodyWeightMethodSnomedGerman fromCodeableConcept(CodeableConcept cc) {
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
	 * Returns the display, such as "Körpergewicht angegeben", instead of the constant name.
	 */
	@Override
	public String toString() {
		return display;
	}

	public static String getSystemUrl() {
		return SYSTEM;
	}

}
