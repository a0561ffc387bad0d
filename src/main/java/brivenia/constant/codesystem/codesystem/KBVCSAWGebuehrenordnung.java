/*
 * Ties the six fee-schedule entries of one FHIR code system to their code and display strings, and
 * turns incoming codes back into constants through a map built once when the enum loads. The
 * ICodeSystem getters report the fixed system URL and version, and the static lookups need no
 * instance.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl( "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Gebuehrenordnung" )
public enum KBVCSAWGebuehrenordnung implements ICodeSystem {

	BMAE( "BMAe", "BMAe"),

	E_GO( "E-GO", "E-GO"),

	EBM( "EBM", "EBM"),

	GOAE( "GOAe", "GOAe"),

	/**
	 * Code and display differ here, so fromCode("UV_GOAe") returns UV_GOAE, while fromCode("UV
	 * GOAe") returns null because displays are never keys.
	 */
	UV_GOAE( "UV_GOAe", "UV GOAe"),

	HZVSELEKTIV( "HzV/Selektiv", "HzV/Selektiv");

	private static final String     SYSTEM  = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Gebuehrenordnung";
	private static final String     VERSION = "1.2.0";
	private final String code;
	private final String  display;

	KBVCSAWGebuehrenordnung( final String code, final String display ) {
		this.code = code;
		this.display = display;
	}

	/**
	 * Keyed by exact code. Collectors.toMap throws on a duplicate key, so two constants sharing a
	 * code would make the enum fail to load.
	 */
	private static final Map< String, KBVCSAWGebuehrenordnung > CODE_TO_ENUM =
		Stream
			.of( values() )
			.collect( Collectors
				.toMap( e -> e.getCode(), e -> e) );

	public static KBVCSAWGebuehrenordnung fromCode( final String code ) {
		return CODE_TO_ENUM.get( code );
	}

	public static KBVCSAWGebuehrenordnung fromCodeableConcept( final CodeableConcept cc ) {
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
