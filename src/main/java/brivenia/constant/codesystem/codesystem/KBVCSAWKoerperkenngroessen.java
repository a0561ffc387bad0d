/*
 * Enumerates thirteen body-measurement and patient-status kinds of one FHIR code system, pairing
 * each with a code and display that here are identical. A map filled from values() when the enum
 * loads resolves codes back to constants. The ICodeSystem getters return those strings along with
 * the fixed system URL and version.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl( "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Koerperkenngroessen" )
public enum KBVCSAWKoerperkenngroessen implements ICodeSystem {

	KOERPERGROESSE( "Koerpergroesse", "Koerpergroesse"),

	GEWICHT( "Gewicht", "Gewicht"),

	BLUTDRUCK( "Blutdruck", "Blutdruck"),

	KOERPERTEMPERATUR( "Koerpertemperatur", "Koerpertemperatur"),

	/**
	 * KOERPERGEWICHT and GEWICHT are separate codes, so fromCode("Gewicht") returns only GEWICHT
	 * and never KOERPERGEWICHT.
	 */
	KOERPERGEWICHT( "Koerpergewicht", "Koerpergewicht"),

	HUEFTUMFANG( "Hueftumfang", "Hueftumfang"),

	PULS( "Puls", "Puls"),

	GEBURTSTERMIN( "Geburtstermin", "Geburtstermin"),

	BAUCHUMFANG( "Bauchumfang", "Bauchumfang"),

	RAUCHERSTATUS( "Raucherstatus", "Raucherstatus"),

	KREATININ( "Kreatinin", "Kreatinin"),

	SCHWANGERSCHAFT( "Schwangerschaft", "Schwangerschaft"),

	STILLEND( "Stillend", "Stillend");

	private static final String     SYSTEM  = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Koerperkenngroessen";
	private static final String     VERSION = "1.2.0";
	private final String code;
	private final String  display;

	KBVCSAWKoerperkenngroessen( final String code, final String display ) {
		this.code = code;
		this.display = display;
	}

	/**
	 * Collectors.toMap throws on duplicate keys, so two constants with equal codes would make
	 * class initialisation fail.
	 */
	private static final Map< String, KBVCSAWKoerperkenngroessen > CODE_TO_ENUM =
		Stream
			.of( values() )
			.collect( Collectors
				.toMap( e -> e.getCode(), e -> e) );

	public static KBVCSAWKoerperkenngroessen fromCode( final String code ) {
		return CODE_TO_ENUM.get( code );
	}

	/**
	 * Looks only at the first coding's code, ignoring its system. A code such as "Puls" from any
	 * system still maps to PULS, and a null concept throws NullPointerException.
	 */
	public static KBVCSAWKoerperkenngroessen fromCodeableConcept( final CodeableConcept cc ) {
		return CODE_TO_ENUM.get( cc.getCodingFirstRep().getCode() );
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
	public String toString(){
		return display;
	}

	public static String getSystemUrl() {
		return SYSTEM;
	}
}
