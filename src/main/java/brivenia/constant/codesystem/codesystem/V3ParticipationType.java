/*
 * Lists the HL7 v3 participation-type codes as enum constants with displays and looks them up by
 * code through a static map built when the class loads. Most constants are named after their code,
 * but three differ, so lookups by code must go through fromCode or fromCodeableConcept rather than
 * valueOf. The ICodeSystem getters then expose the shared system URL and version along with each
 * constant's own code and display.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * HL7 v3 participation types.
 */
@FhirUrl("http://terminology.hl7.org/CodeSystem/v3-ParticipationType")
public enum V3ParticipationType implements ICodeSystem {

	PART("PART", "Participation"),
	/**
	 * The code keeps the mixed case of the v3 name, so fromCode("_ParticipationAncillary") finds
	 * this constant but fromCode("_PARTICIPATIONANCILLARY") gives null.
	 */
	_PARTICIPATIONANCILLARY("_ParticipationAncillary", "ParticipationAncillary"),
	ADM("ADM", "admitter"),
	ATND("ATND", "attender"),
	CALLBCK("CALLBCK", "callback contact"),
	CON("CON", "consultant"),
	DIS("DIS", "discharger"),
	ESC("ESC", "escort"),
	REF("REF", "referrer"),
	_PARTICIPATIONINFORMATIONGENERATOR("_ParticipationInformationGenerator", "ParticipationInformationGenerator"),
	AUT("AUT", "author (originator)"),
	INF("INF", "informant"),
	TRANS("TRANS", "Transcriber"),
	ENT("ENT", "data entry person"),
	WIT("WIT", "witness"),
	CST("CST", "custodian"),
	DIR("DIR", "direct target"),
	ALY("ALY", "analyte"),
	BBY("BBY", "baby"),
	CAT("CAT", "catalyst"),
	CSM("CSM", "consumable"),
	TPA("TPA", "therapeutic agent"),
	DEV("DEV", "device"),
	NRD("NRD", "non-reuseable device"),
	RDV("RDV", "reusable device"),
	DON("DON", "donor"),
	EXPAGNT("EXPAGNT", "ExposureAgent"),
	EXPART("EXPART", "ExposureParticipation"),
	EXPTRGT("EXPTRGT", "ExposureTarget"),
	EXSRC("EXSRC", "ExposureSource"),
	PRD("PRD", "product"),
	SBJ("SBJ", "subject"),
	SPC("SPC", "specimen"),
	IND("IND", "indirect target"),
	BEN("BEN", "beneficiary"),
	CAGNT("CAGNT", "causative agent"),
	COV("COV", "coverage target"),
	GUAR("GUAR", "guarantor party"),
	HLD("HLD", "holder"),
	RCT("RCT", "record target"),
	RCV("RCV", "receiver"),
	IRCP("IRCP", "information recipient"),
	NOT("NOT", "ugent notification contact"),
	PRCP("PRCP", "primary information recipient"),
	REFB("REFB", "Referred By"),
	REFT("REFT", "Referred to"),
	/**
	 * TRC also appears in V3NullFlavor as a separate constant; the two enums keep separate maps,
	 * so each fromCode returns only its own type.
	 */
	TRC("TRC", "tracker"),
	LOC("LOC", "location"),
	DST("DST", "destination"),
	ELOC("ELOC", "entry location"),
	ORG("ORG", "origin"),
	RML("RML", "remote"),
	VIA("VIA", "via"),
	PRF("PRF", "performer"),
	DIST("DIST", "distributor"),
	PPRF("PPRF", "primary performer"),
	SPRF("SPRF", "secondary performer"),
	RESP("RESP", "responsible party"),
	VRF("VRF", "verifier"),
	AUTHEN("AUTHEN", "authenticator"),
	/**
	 * The constant is named LA_1 while its code is "LA": fromCode("LA") returns it, valueOf("LA")
	 * throws IllegalArgumentException.
	 */
	LA_1("LA", "legal authenticator");

	private static final String SYSTEM = "http://terminology.hl7.org/CodeSystem/v3-ParticipationType";
	private static final String VERSION = "2018-08-12";

	private final String code;
	private final String display;
	/**
	 * Keyed by code, not by constant name; toMap throws on a repeated code, so adding a constant
	 * whose code already exists breaks class loading.
	 */
	private static final Map<String, V3ParticipationType> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	V3ParticipationType(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static V3ParticipationType fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Checks only the first coding, without comparing its system; no match gives null.
	 */
	public static V3ParticipationType fromCodeableConcept(final CodeableConcept cc) {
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
		// Returns the display, so printing AUT shows "author (originator)".
		return display;
	}

	public static String getSystemUrl() {
		return SYSTEM;
	}
}
