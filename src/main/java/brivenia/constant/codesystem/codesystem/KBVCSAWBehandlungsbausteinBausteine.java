/*
 * Maps the building-block codes of one FHIR code system to enum constants, each holding a code and
 * a display text. fromCode and fromCodeableConcept resolve strings through a map built once at
 * class load. The ICodeSystem getters expose the fixed system URL and version shared by all
 * members.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(value = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Behandlungsbaustein_Bausteine")
public enum KBVCSAWBehandlungsbausteinBausteine implements ICodeSystem {

	BAUSTEIN_DIAGNOSE("Baustein_Diagnose", "Baustein Diagnose"),
	BAUSTEIN_VERORDNUNG("Baustein_Verordnung", "Baustein Verordnung"),
	BAUSTEIN_TEXTVORLAGE("Baustein_Textvorlage", "Baustein Textvorlage"),
	BAUSTEIN_LEISTUNGSZIFFERN("Baustein_Leistungsziffern", "Baustein Leistungsziffern"),
	/**
	 * The code keeps every underscore and the hyphen of "Baustein_OMIM_G-Code", while the display
	 * turns only the first underscore into a space. Passing the display form to fromCode therefore
	 * finds nothing and returns null.
	 */
	BAUSTEIN_OMIM_G_CODE("Baustein_OMIM_G-Code", "Baustein OMIM_G-Code"),
	BAUSTEIN_SONSTIGE("Baustein_Sonstige", "Baustein Sonstige");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Behandlungsbaustein_Bausteine";
	private static final String VERSION = "1.2.0";

	private final String code;
	private final String display;
	private static final Map<String, KBVCSAWBehandlungsbausteinBausteine> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSAWBehandlungsbausteinBausteine(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static KBVCSAWBehandlungsbausteinBausteine fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Reads only the first coding and ignores its system, so a coding from a different system
	 * whose code is "Baustein_Diagnose" still resolves here. HAPI's getCodingFirstRep adds an
	 * empty coding when the concept has none; that gives null here and leaves the empty coding in
	 * cc.
	 */
	public static KBVCSAWBehandlungsbausteinBausteine fromCodeableConcept(final CodeableConcept cc){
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
