/*
 * Lists four origin or destination places for patient transport as constants of one FHIR code
 * system, each with identical code and display. A static map built from values() at load resolves
 * codes or the first coding of a CodeableConcept back to constants. The ICodeSystem getters expose
 * the fixed system URL and version.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl( "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenbefoerderung_Befoerderungsmittel_Von_Nach" )
public enum KBVCSAWKrankenbefoerderungBefoerderungsmittelVonNach implements ICodeSystem {

	WOHNUNG( "Wohnung", "Wohnung"),

	ARZTPRAXIS( "Arztpraxis", "Arztpraxis"),

	KRANKENHAUS( "Krankenhaus", "Krankenhaus"),

	/**
	 * The code "Sonstige" also appears in the transport-type enum. Each enum has its own map, so
	 * the two do not clash, but a caller must pick the right enum.
	 */
	SONSTIGE( "Sonstige", "Sonstige");

	private static final String     SYSTEM  = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenbefoerderung_Befoerderungsmittel_Von_Nach";
	private static final String     VERSION = "1.2.0";
	private final String code;
	private final String  display;

	KBVCSAWKrankenbefoerderungBefoerderungsmittelVonNach( final String code, final String display ) {
		this.code = code;
		this.display = display;
	}

	/**
	 * Collectors.toMap throws on a repeated key, so a duplicate code would prevent the enum from
	 * loading.
	 */
	private static final Map< String, KBVCSAWKrankenbefoerderungBefoerderungsmittelVonNach > CODE_TO_ENUM =
		Stream
			.of( values() )
			.collect( Collectors
				.toMap( e -> e.getCode(), e -> e) );

	public static KBVCSAWKrankenbefoerderungBefoerderungsmittelVonNach fromCode( final String code ) {
		return CODE_TO_ENUM.get( code );
	}

	public static KBVCSAWKrankenbefoerderungBefoerderungsmittelVonNach fromCodeableConcept( final CodeableConcept cc ) {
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

	/**
	 * Static twin of getSystem for callers that have no constant at hand.
	 */
	public static String getSystemUrl() {
		return SYSTEM;
	}
}
