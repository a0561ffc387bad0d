/*
 * Defines a one-entry FHIR code system for a cost-bearer billing area, with a numeric-looking code
 * and a display. A static map built at class load resolves codes back to the constant. The
 * ICodeSystem getters return the code, display, fixed system URL and version.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl( "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Kostentraeger-Abrechnungsbereich" )
public enum KBVCSAWKostentraegerAbrechnungsbereich implements ICodeSystem {

	/**
	 * The code is the string "90", not a number. fromCode("90") matches, but "090" or " 90"
	 * returns null, and integer input must be converted first.
	 */
	SONSTIGE_KOSTENTRAEGER_90( "90", "Sonstige_Kostentraeger");

	private static final String     SYSTEM  = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Kostentraeger-Abrechnungsbereich";
	private static final String     VERSION = "1.2.0";
	private final String code;
	private final String  display;

	KBVCSAWKostentraegerAbrechnungsbereich( final String code, final String display ) {
		this.code = code;
		this.display = display;
	}

	private static final Map< String, KBVCSAWKostentraegerAbrechnungsbereich > CODE_TO_ENUM =
		Stream
			.of( values() )
			.collect( Collectors
				.toMap( e -> e.getCode(), e -> e) );

	public static KBVCSAWKostentraegerAbrechnungsbereich fromCode( final String code ) {
		return CODE_TO_ENUM.get( code );
	}

	public static KBVCSAWKostentraegerAbrechnungsbereich fromCodeableConcept( final CodeableConcept cc ) {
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
	 * Returns the display, so printing this constant gives "Sonstige_Kostentraeger" with its
	 * underscore.
	 */
	@Override
	public String toString(){
		return display;
	}

	public static String getSystemUrl() {
		return SYSTEM;
	}
}
