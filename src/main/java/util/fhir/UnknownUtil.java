package util.fhir;

import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Utility functions to handle unknown elements
 * 
 *
 */
public class UnknownUtil {

	private UnknownUtil() {
	}

	
	/**
	 * Generate a data replacement for an unknown date (in the distant past)
	 * 
	 * @return {@code java.util.Date} for distant past (February 1, 1900; calendar months are zero-based)
	 */
	public static Date generateUnknownDateReplacement() {

		// GregorianCalendar uses the default time zone, so this is local midnight and the returned
		// instant depends on where it runs.
		return new GregorianCalendar(1900, 1, 1).getTime();

	}
	
	
	/**
	 * Generate a data replacement for an unknown Ik-number.
	 * 
	 * @return String for unknown Ik-number.
	 */
	public static String generateUnknownIkNr() {
		
		return "00000000";
		
	}
	

	
	/**
	 * Generate a String identifier for "unknown" Krankenversicherungsverhältnis.
	 * 
	 * @return Unknown identifier for a Krankenversicherungstyp
	 */
	public static String generateUnknownKrankenversicherungsverhaeltnisId() {

		// Several placeholders share the value "UNKNOWN", so the value alone does not show which
		// kind of element was replaced.
		return "UNKNOWN";

	}

	
	/**
	 * Generates dummy data for an unknown Name of the Private Insurance
	 * 
	 * @return "UNKNOWN"
	 */
	public static String generateUnknownPrivatversicherungName() {

		return "UNKNOWN";

	}
	
	
	/**
	 * Generates dummy data for unknown Kostenträger (BRIVENIA-coded)
	 * 
	 * @return "UNKNOWN"
	 */
	public static String generateUnknownKostentraeger() {

		return "UNKNOWN";
		
	}
	
	
	/**
	 * Generates dummy data for unknown Anlage-IDs (BRIVENIA-coded)
	 * 
	 * @return "UNKNOWN"
	 */
	public static String generateUnknownAnlageIdentifier() {

		return "UNKNOWN";
		
	}
	

	/**
	 * Generate dummy data for unknown Behandelnder Funktion.
	 * 
	 * @return Unknown code for Behandelnder Funktion
	 */
	public static String generateUnknownBehandelnderFunktion() {

		return "UNKNOWN_UNKNOWN";

	}
	

	/**
	 * Generate dummy data for unknown Behandelnder.
	 * 
	 * @return UNKNOWN Behandelnder identifier
	 */
	public static String generateUnknownBehandelnder() {

		return "UNKNOWN";

	}
	

	/**
	 * Generate dummy data for unknown Begegnung.
	 * 
	 * @return DUMMY Begegnung identifier
	 */
	public static String generateUnknownBegegnung() {

		// This placeholder is "DUMMY", not "UNKNOWN", so a check for "UNKNOWN" will not catch it.
		return "DUMMY";

	}
	

	/**
	 * Generate dummy data for unknown Organisation.
	 * 
	 * @return UNKNOWN Organisation identifier
	 */
	public static String generateUnknownOrganisation() {

		return "UNKNOWN";

	}
	

	/**
	 * Generate dummy data for unknown Betriebsstaette.
	 * 
	 * @return UNKNOWN Betriebsstaette identifier
	 */
	public static String generateUnknownBetriebsstaette() {

		return "UNKNOWN";

	}
	

	/**
	 * Generate dummy data for Behandelnder with "Arzt-/Personennummer" identifer
	 * 
	 * @return "1234554321" identifier
	 */
	public static Long generateUnknownBehandelnderIdent() {

		// Returns the same number as generateUnknownBetriebsstaetteIdent, so the two placeholders
		// cannot be told apart by value.
		return 1234554321L;

	}
	

	/**
	 * Generate dummy data for Betriebsstaette with
	 * "Betriebsstätten-Nummer(-BSNR)" identifer
	 * 
	 * @return "1234554321" identifier
	 */
	public static Long generateUnknownBetriebsstaetteIdent() {

		return 1234554321L;

	}
	
}
