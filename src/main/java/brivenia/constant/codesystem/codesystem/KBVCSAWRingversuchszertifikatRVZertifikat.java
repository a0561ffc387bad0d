/*
 * Enumerates whether a proficiency-test certificate is present as three coded constants, resolving
 * incoming codes or a CodeableConcept's first coding to them through a static code map.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Whether a proficiency test certificate is present.
 */
@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ringversuchszertifikat_RV-Zertifikat")
public enum KBVCSAWRingversuchszertifikatRVZertifikat implements ICodeSystem {

	/**
	 * Codes are lowercase and compared case-sensitively, so fromCode("Vorhanden") returns null.
	 */
	VORHANDEN("vorhanden", "vorhanden"),
	NICHT_VORHANDEN("nicht_vorhanden", "nicht vorhanden"),
	/**
	 * The code "pnSD_UU" has an underscore where the display "pnSD/UU" has a slash; only the code
	 * form resolves.
	 */
	PNSD_UU("pnSD_UU", "pnSD/UU");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ringversuchszertifikat_RV-Zertifikat";
	private static final String VERSION = "1.2.0";

	private final String code;
	private final String display;
	private static final Map<String, KBVCSAWRingversuchszertifikatRVZertifikat> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSAWRingversuchszertifikatRVZertifikat(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	public static KBVCSAWRingversuchszertifikatRVZertifikat fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Checks only the first coding, without comparing its system; no match gives null.
	 */
	public static KBVCSAWRingversuchszertifikatRVZertifikat fromCodeableConcept(final CodeableConcept cc) {
		// getCodingFirstRep adds an empty coding to a concept that has none, so this call can
		// change cc; a null cc throws NullPointerException.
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
