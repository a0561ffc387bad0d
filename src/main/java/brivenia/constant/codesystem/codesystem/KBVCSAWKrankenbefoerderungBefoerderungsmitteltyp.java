/*
 * Names five vehicle types for patient transport as constants of one FHIR code system, each with a
 * code and a display that can differ. A map built once from values() resolves codes back to
 * constants. The ICodeSystem getters return per-constant strings plus the fixed system URL and
 * version.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl( "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenbefoerderung_Befoerderungsmitteltyp" )
public enum KBVCSAWKrankenbefoerderungBefoerderungsmitteltyp implements ICodeSystem {

	/**
	 * The code uses an underscore and the display a slash. fromCode("Taxi_Mietwagen") resolves,
	 * while "Taxi/Mietwagen" returns null.
	 */
	TAXI_MIETWAGEN( "Taxi_Mietwagen", "Taxi/Mietwagen"),

	KRANKENTRANSPORT( "Krankentransport", "Krankentransport"),

	RETTUNGSWAGEN( "Rettungswagen", "Rettungswagen"),

	/**
	 * The display is longer than the code and contains a comma. Only the code "Notarztwagen"
	 * resolves through fromCode.
	 */
	NOTARZTWAGEN( "Notarztwagen", "Notarztwagen, Notfalleinsatzfahrzeug"),

	SONSTIGE( "Sonstige", "Sonstige");

	private static final String     SYSTEM  = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenbefoerderung_Befoerderungsmitteltyp";
	private static final String     VERSION = "1.2.0";
	private final String code;
	private final String  display;

	KBVCSAWKrankenbefoerderungBefoerderungsmitteltyp( final String code, final String display ) {
		this.code = code;
		this.display = display;
	}

	/**
	 * Duplicate codes would make Collectors.toMap throw during class initialisation.
	 */
	private static final Map< String, KBVCSAWKrankenbefoerderungBefoerderungsmitteltyp > CODE_TO_ENUM =
		Stream
			.of( values() )
			.collect( Collectors
				.toMap( e -> e.getCode(), e -> e) );

	public static KBVCSAWKrankenbefoerderungBefoerderungsmitteltyp fromCode( final String code ) {
		return CODE_TO_ENUM.get( code );
	}

	/**
	 * Reads only the first coding, without checking its system. An unknown code returns null, and
	 * a null concept throws NullPointerException.
	 */
	public static KBVCSAWKrankenbefoerderungBefoerderungsmitteltyp fromCodeableConcept( final CodeableConcept cc ) {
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
