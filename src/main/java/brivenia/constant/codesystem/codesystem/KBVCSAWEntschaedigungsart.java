/*
 * Maps the two compensation-type codes of one FHIR code system to enum constants with identical
 * code and display. A static map built at class load resolves code strings back to constants. The
 * ICodeSystem getters expose the fixed system URL and version.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(value = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Entschaedigungsart")
public enum KBVCSAWEntschaedigungsart implements ICodeSystem {

	REISEKOSTEN("Reisekosten", "Reisekosten"),
	WEGEGELD("Wegegeld", "Wegegeld");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Entschaedigungsart";
	private static final String VERSION = "1.2.0";

	private final String code;
	private final String display;
	/**
	 * A map with keys "Reisekosten" and "Wegegeld". Any other string, including a differently
	 * cased one, makes fromCode return null.
	 */
	private static final Map<String, KBVCSAWEntschaedigungsart> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSAWEntschaedigungsart(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static KBVCSAWEntschaedigungsart fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	public static KBVCSAWEntschaedigungsart fromCodeableConcept(final CodeableConcept cc){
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

	/**
	 * VERSION is a single static value, so both members always report "1.2.0"; it is not stored
	 * per constant.
	 */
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
