/*
 * Lists the codes a FHIR value set for provenance activity types accepts, with each constant
 * holding its code system URI, code string, optional display text and version. The constants come
 * from four HL7 code systems and are grouped by system. A static map is built once from every
 * constant in declaration order. fromCode and fromCodeableConcept use that map to turn a code
 * string back into a constant. The getters implement ICodeSystem, and getUrl returns the value-set
 * URL that is also given in the annotation.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * This annotation string and the URL field hold the same value-set address, so a change to one
 * needs the same change to the other.
 */
@FhirUrl("http://hl7.org/fhir/ValueSet/provenance-activity-type")
public enum ProvenanceActivityType implements ICodeSystem
	{
		//Code System: http://terminology.hl7.org/CodeSystem/v3-DocumentCompletion
		LA("http://terminology.hl7.org/CodeSystem/v3-DocumentCompletion", "LA", null, null),

		//Code System: http://terminology.hl7.org/CodeSystem/v3-ActCode
		ANONY("http://terminology.hl7.org/CodeSystem/v3-ActCode", "ANONY", null, null),
		DEID("http://terminology.hl7.org/CodeSystem/v3-ActCode", "DEID", null, null),
		MASK("http://terminology.hl7.org/CodeSystem/v3-ActCode", "MASK", null, null),
		LABEL("http://terminology.hl7.org/CodeSystem/v3-ActCode", "LABEL", null, null),
		PSEUD("http://terminology.hl7.org/CodeSystem/v3-ActCode", "PSEUD", null, null),

		//Code System: http://terminology.hl7.org/CodeSystem/v3-DataOperation
		CREATE("http://terminology.hl7.org/CodeSystem/v3-DataOperation", "CREATE", null, null),
		DELETE("http://terminology.hl7.org/CodeSystem/v3-DataOperation", "DELETE", null, null),
		UPDATE("http://terminology.hl7.org/CodeSystem/v3-DataOperation", "UPDATE", null, null),
		APPEND("http://terminology.hl7.org/CodeSystem/v3-DataOperation", "APPEND", null, null),
		NULLIFY("http://terminology.hl7.org/CodeSystem/v3-DataOperation", "NULLIFY", null, null),

		//Code System: http://terminology.hl7.org/CodeSystem/v3-ParticipationType
		PART("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "PART", "Participation",
			null),
		/**
		 * The Java name takes an upper-cased form, but the code keeps its leading underscore and
		 * mixed case, so fromCode only matches "_ParticipationAncillary" written exactly like
		 * that.
		 */
		_PARTICIPATIONANCILLARY(
			"http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "_ParticipationAncillary",
			"ParticipationAncillary", null),
		ADM("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "ADM", "admitter",
			null),
		ATND("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "ATND", "attender",
			null),
		CALLBCK("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "CALLBCK",
			"callback contact", null),
		CON("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "CON", "consultant",
			null),
		DIS("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "DIS", "discharger",
			null),
		ESC("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "ESC", "escort", null),
		REF("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "REF", "referrer", null),
		_PARTICIPATIONINFORMATIONGENERATOR(
			"http://terminology.hl7.org/CodeSystem/v3-ParticipationType",
			"_ParticipationInformationGenerator", "ParticipationInformationGenerator",
			null),
		AUT("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "AUT",
			"author (originator)", null),
		INF("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "INF", "informant",
			null),
		TRANS("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "TRANS", "Transcriber",
			null),
		ENT("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "ENT",
			"data entry person", null),
		WIT("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "WIT", "witness", null),
		CST("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "CST", "custodian",
			null),
		DIR("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "DIR", "direct target",
			null),
		ALY("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "ALY", "analyte", null),
		BBY("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "BBY", "baby", null),
		CAT("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "CAT", "catalyst", null),
		CSM("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "CSM", "consumable",
			null),
		TPA("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "TPA",
			"therapeutic agent", null),
		DEV("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "DEV", "device", null),
		NRD("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "NRD",
			"non-reuseable device", null),
		RDV("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "RDV", "reusable device",
			null),
		DON("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "DON", "donor", null),
		EXPAGNT("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "EXPAGNT",
			"ExposureAgent", null),
		EXPART("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "EXPART",
			"ExposureParticipation", null),
		EXPTRGT("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "EXPTRGT",
			"ExposureTarget", null),
		EXSRC("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "EXSRC",
			"ExposureSource", null),
		PRD("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "PRD", "product", null),
		SBJ("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "SBJ", "subject", null),
		SPC("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "SPC", "specimen", null),
		IND("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "IND", "indirect target",
			null),
		BEN("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "BEN", "beneficiary",
			null),
		CAGNT("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "CAGNT",
			"causative agent", null),
		COV("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "COV", "coverage target",
			null),
		GUAR("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "GUAR",
			"guarantor party", null),
		HLD("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "HLD", "holder", null),
		RCT("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "RCT", "record target",
			null),
		RCV("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "RCV", "receiver", null),
		IRCP("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "IRCP",
			"information recipient", null),
		NOT("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "NOT",
			"ugent notification contact", null),
		PRCP("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "PRCP",
			"primary information recipient", null),
		REFB("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "REFB", "Referred By",
			null),
		REFT("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "REFT", "Referred to",
			null),
		TRC("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "TRC", "tracker", null),
		LOC("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "LOC", "location",
			null),
		DST("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "DST", "destination",
			null),
		ELOC("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "ELOC",
			"entry location", null),
		ORG("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "ORG", "origin", null),
		RML("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "RML", "remote", null),
		VIA("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "VIA", "via", null),
		PRF("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "PRF", "performer",
			null),
		DIST("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "DIST", "distributor",
			null),
		PPRF("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "PPRF",
			"primary performer", null),
		SPRF("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "SPRF",
			"secondary performer", null),
		RESP("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "RESP",
			"responsible party", null),
		VRF("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "VRF", "verifier", null),
		AUTHEN("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "AUTHEN",
			"authenticator", null),
		/**
		 * This shares the code "LA" with the first constant, which comes from a different system.
		 * The code map is filled in declaration order, so fromCode("LA") returns LA and never
		 * LA_1. LA_1 can only be reached by naming it directly.
		 */
		LA_1("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "LA",
			"legal authenticator", null);

	/**
	 * Returned by getUrl for every constant.
	 */
	private static final String URL = "http://hl7.org/fhir/ValueSet/provenance-activity-type";
	/**
	 * All four are set once, in the constructor. version is null for every constant here. display
	 * is null for the eleven constants from LA through NULLIFY.
	 */
	private final String system, code, display, version;
	// On duplicate codes the first constant wins
	private static final Map<String, ProvenanceActivityType> CODE_TO_ENUM =
		Stream.of(ProvenanceActivityType.values())
			.collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

	/**
	 * Runs once for each constant while the enum class is initialised, before CODE_TO_ENUM is
	 * assigned. For that reason the constructor must not read the map.
	 */
	ProvenanceActivityType(final String system, final String code, final String display,
	                       final String version)
		{
		this.system = system;
		this.code = code;
		this.display = display;
		this.version = version;
		}

	/**
	 * A plain map lookup that must match exactly and is case-sensitive. For example, "ADM" gives
	 * ADM, while "adm" or any code not declared above gives null, so callers must handle a null
	 * result.
	 */
	public static ProvenanceActivityType fromCode(final String code)
		{
		return CODE_TO_ENUM.get(code);
		}

	/**
	 * Only the code of the first coding is read, and its system is never compared. A coding whose
	 * code is "CREATE" therefore maps to CREATE whatever system it names. A concept with several
	 * codings resolves by its first one alone. A null cc throws NullPointerException.
	 */
	public static ProvenanceActivityType fromCodeableConcept(final CodeableConcept cc)
		{
		return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
		}

	@Override
	public String getSystem()
		{
		return system;
		}

	@Override
	public String getCode()
		{
		return code;
		}

	@Override
	public String getDisplay()
		{
		return display;
		}

	/**
	 * Every constant here passes null for version, so this always returns null.
	 */
	@Override
	public String getVersion()
		{
		return version;
		}

	/**
	 * Returns the display text, not the constant name. For example, ADM gives "admitter". Code
	 * that needs the Java identifier should use name(), and code that needs the FHIR code should
	 * use getCode.
	 */
	@Override
	public String toString()
		{
		return display;
		}

	public String getUrl()
		{
		return URL;
		}
	}
