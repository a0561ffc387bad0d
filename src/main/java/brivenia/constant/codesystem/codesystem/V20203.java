/*
 * Lists identifier-type codes under the HL7 v2-0203 system, including the German LANR, BSNR and
 * NBSNR, each paired with its display, and indexes them by code at class load. fromCode and
 * fromCodeableConcept turn an incoming code into a constant. getSystem, getCode and getDisplay
 * supply the system, code and display for an identifier type.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * HL7 v2 table 0203, identifier types, with the German codes LANR, BSNR and NBSNR that the KBV profiles
 * use under the same system.
 */
@FhirUrl("http://terminology.hl7.org/CodeSystem/v2-0203")
public enum V20203 implements ICodeSystem {

	DL("DL", "Driver's license number"),
	PPN("PPN", "Passport number"),
	BRN("BRN", "Breed Registry Number"),
	MR("MR", "Medical record number"),
	MCN("MCN", "Microchip Number"),
	EN("EN", "Employer number"),
	TAX("TAX", "Tax ID number"),
	NIIP("NIIP", "National Insurance Payor Identifier (Payor)"),
	PRN("PRN", "Provider number"),
	MD("MD", "Medical License number"),
	DR("DR", "Donor Registration Number"),
	ACSN("ACSN", "Accession ID"),
	UDI("UDI", "Universal Device Identifier"),
	SNO("SNO", "Serial Number"),
	SB("SB", "Social Beneficiary Identifier"),
	PLAC("PLAC", "Placer Identifier"),
	FILL("FILL", "Filler Identifier"),
	JHN("JHN", "Jurisdictional health number (Canada)"),
	XX("XX", "Organization identifier"),
	DN("DN", "Doctor number"),
	/**
	 * As for every constant here, the code equals the name, so fromCode("LANR") and
	 * valueOf("LANR") give the same constant; fromCode("lanr") gives null because matching is
	 * case-sensitive.
	 */
	LANR("LANR", "Lebenslange Arztnummer"),
	BSNR("BSNR", "Hauptbetriebsstätte"),
	NBSNR("NBSNR", "Nebenbetriebsstätte");

	private static final String SYSTEM = "http://terminology.hl7.org/CodeSystem/v2-0203";
	/**
	 * No version is set, so getVersion returns null for every constant and callers must allow for
	 * a missing version.
	 */
	private static final String VERSION = null;

	private final String code;
	private final String display;
	private static final Map<String, V20203> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	V20203(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static V20203 fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Checks only the first coding, without comparing its system; no match gives null.
	 */
	public static V20203 fromCodeableConcept(final CodeableConcept cc) {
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
