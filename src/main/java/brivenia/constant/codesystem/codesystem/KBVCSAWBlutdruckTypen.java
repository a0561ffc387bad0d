/*
 * Maps the two blood-pressure type codes of one FHIR code system to enum constants. A static map
 * built at class load resolves code strings back to constants. Both constants report the same
 * system URL and version.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(value = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Blutdruck_Typen")
public enum KBVCSAWBlutdruckTypen implements ICodeSystem {

	SYSTOLISCH("systolisch", "systolisch"),
	DIASTOLISCH("diastolisch", "diastolisch");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Blutdruck_Typen";
	private static final String VERSION = "1.2.0";

	private final String code;
	private final String display;
	/**
	 * Declared after the constants because enum constants are created before later static fields.
	 * values() must already hold both members here, so the map ends up with exactly two keys,
	 * "systolisch" and "diastolisch".
	 */
	private static final Map<String, KBVCSAWBlutdruckTypen> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSAWBlutdruckTypen(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static KBVCSAWBlutdruckTypen fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	public static KBVCSAWBlutdruckTypen fromCodeableConcept(final CodeableConcept cc){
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
