/*
 * Lists eleven health-pass and ID-card kinds as constants of one FHIR code system, each holding a
 * code and a display. A static map built from values() when the enum loads resolves codes back to
 * constants. The ICodeSystem getters return the per-constant strings plus the fixed system URL and
 * version.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl( "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Gesundheitspass_Typ" )
public enum KBVCSAWGesundheitspassTyp implements ICodeSystem {

	ALLERGIEPASS( "Allergiepass", "Allergiepass"),

	BLUSPENDEAUSWEIS( "Bluspendeausweis", "Bluspendeausweis"),

	DIABETESPASS( "Diabetespass", "Diabetespass"),

	EPILEPSIE_NOTFALLAUSWEIS( "Epilepsie_Notfallausweis", "Epilepsie Notfallausweis"),

	IMPLANTATPASS( "Implantatpass", "Implantatpass"),

	MUTTERPASS( "Mutterpass", "Mutterpass"),

	ORGANSPENDEAUSWEIS( "Organspendeausweis", "Organspendeausweis"),

	GEWEBESPENDEAUSWEIS( "Gewebespendeausweis", "Gewebespendeausweis"),

	ROENTGENPASS( "Roentgenpass", "Roentgenpass"),

	IMPFPASS( "Impfpass", "Impfpass"),

	/**
	 * Codes join words with underscores and displays with spaces. fromCode("EGK_Notfalldatensatz")
	 * resolves, but "EGK Notfalldatensatz" returns null.
	 */
	EGK_NOTFALLDATENSATZ( "EGK_Notfalldatensatz", "EGK Notfalldatensatz");

	private static final String     SYSTEM  = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Gesundheitspass_Typ";
	private static final String     VERSION = "1.2.0";
	private final String code;
	private final String  display;

	KBVCSAWGesundheitspassTyp( final String code, final String display ) {
		this.code = code;
		this.display = display;
	}

	/**
	 * Collectors.toMap rejects duplicate keys, so a new constant reusing an existing code would
	 * stop the enum from initialising.
	 */
	private static final Map< String, KBVCSAWGesundheitspassTyp > CODE_TO_ENUM =
		Stream
			.of( values() )
			.collect( Collectors
				.toMap( e -> e.getCode(), e -> e) );

	public static KBVCSAWGesundheitspassTyp fromCode( final String code ) {
		return CODE_TO_ENUM.get( code );
	}

	/**
	 * Reads only the first coding and never compares its system, so a coding from another system
	 * with a matching code still resolves. A null concept throws NullPointerException.
	 */
	public static KBVCSAWGesundheitspassTyp fromCodeableConcept( final CodeableConcept cc ) {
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
