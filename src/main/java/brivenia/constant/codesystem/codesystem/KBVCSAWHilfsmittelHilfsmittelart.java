/*
 * Holds three medical-aid categories of one FHIR code system, each with a code and display. A
 * static map built at class load resolves incoming codes or the first coding of a CodeableConcept
 * back to a constant. The ICodeSystem getters supply the fixed system URL and version.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl( "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Hilfsmittel_Hilfsmittelart" )
public enum KBVCSAWHilfsmittelHilfsmittelart implements ICodeSystem {

	SEHHILFE( "Sehhilfe", "Sehhilfe"),

	HOERHILFE( "Hoerhilfe", "Hoerhilfe"),

	/**
	 * The code uses an underscore where the display has a space, so only "Allgemeine_Hilfsmittel"
	 * resolves through fromCode.
	 */
	ALLGEMEINE_HILFSMITTEL( "Allgemeine_Hilfsmittel", "Allgemeine Hilfsmittel");

	private static final String     SYSTEM  = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Hilfsmittel_Hilfsmittelart";
	private static final String     VERSION = "1.2.0";
	private final String code;
	private final String  display;

	KBVCSAWHilfsmittelHilfsmittelart( final String code, final String display ) {
		this.code = code;
		this.display = display;
	}

	private static final Map< String, KBVCSAWHilfsmittelHilfsmittelart > CODE_TO_ENUM =
		Stream
			.of( values() )
			.collect( Collectors
				.toMap( e -> e.getCode(), e -> e) );

	/**
	 * Matching is exact and case-sensitive, so "sehhilfe" or any code not listed returns null
	 * rather than throwing.
	 */
	public static KBVCSAWHilfsmittelHilfsmittelart fromCode( final String code ) {
		return CODE_TO_ENUM.get( code );
	}

	public static KBVCSAWHilfsmittelHilfsmittelart fromCodeableConcept( final CodeableConcept cc ) {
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
