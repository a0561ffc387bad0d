/*
 * Models four home-visit distance zones as constants of one FHIR code system, pairing a short code
 * with a readable display. A map filled from values() at class load turns codes back into
 * constants, and the ICodeSystem getters expose the fixed system URL and version.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl( "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Hausbesuch_Besuchszonen" )
public enum KBVCSAWHausbesuchBesuchszonen implements ICodeSystem {

	/**
	 * Lookup uses the short code, so fromCode("Z1") gives Z1 while fromCode("Zone 1") gives null.
	 */
	Z1( "Z1", "Zone 1"),

	Z2( "Z2", "Zone 2"),

	Z3( "Z3", "Zone 3"),

	Z4( "Z4", "Zone 4");

	private static final String     SYSTEM  = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Hausbesuch_Besuchszonen";
	private static final String     VERSION = "1.2.0";
	private final String code;
	private final String  display;

	KBVCSAWHausbesuchBesuchszonen( final String code, final String display ) {
		this.code = code;
		this.display = display;
	}

	private static final Map< String, KBVCSAWHausbesuchBesuchszonen > CODE_TO_ENUM =
		Stream
			.of( values() )
			.collect( Collectors
				.toMap( e -> e.getCode(), e -> e) );

	public static KBVCSAWHausbesuchBesuchszonen fromCode( final String code ) {
		return CODE_TO_ENUM.get( code );
	}

	public static KBVCSAWHausbesuchBesuchszonen fromCodeableConcept( final CodeableConcept cc ) {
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
	
	/**
	 * Returns the display rather than the constant name, so concatenating Z3 into text yields
	 * "Zone 3".
	 */
	@Override
	public String toString(){
		return display;
	}

	public static String getSystemUrl() {
		return SYSTEM;
	}
}
