/*
 * Holds up to two FHIR address lines together with structured parts: street, house number,
 * additional locator and post box. Each part is carried as an ISO 21090 ADXP extension on a line.
 * from reads the extensions of the first two lines into those parts, and toFhir writes all parts
 * back onto the first line. The factory methods build line1 from the parts, so text and parts
 * agree. BriveniaAdresse compares against the shared EMPTY instance by reference to decide
 * emptiness.
 */
package brivenia.container.adresse;

import brivenia.container.BriveniaContainer;
import brivenia.exception.BriveniaException;
import brivenia.stringbuilder.BriveniaStringBuilder;

import fhir.type.util.ExtensionUtils;
import fhir.type.wrapper.TypeWrapper;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

import util.group.CollectionUtil;

public final class BriveniaAdresszeilen extends BriveniaContainer {
	
	public static final String STRASSE_EXT = "http://hl7.org/fhir/StructureDefinition/iso21090-ADXP-streetName";
	public static final String HAUSNUMMER_EXT = "http://hl7.org/fhir/StructureDefinition/iso21090-ADXP-houseNumber";
	public static final String ADRESSZUSATZ_EXT = "http://hl7.org/fhir/StructureDefinition/iso21090-ADXP-additionalLocator";
	public static final String POSTFACH_EXT = "http://hl7.org/fhir/StructureDefinition/iso21090-ADXP-postBox";
	
	/**
	 * Returned by empty() and by from for a null or empty list, and used as the default by
	 * BriveniaAdresse.
	 */
	private final static BriveniaAdresszeilen EMPTY = new BriveniaAdresszeilen(null, null, null, null, null, null);
	private final static BriveniaAdresszeilen UNKNOWN = createSimple("UNKNOWN");

	
	private final String line1;
	private final String line2;
	
	private final String strasse;
	private final String hausnummer;
	private final String adresszusatz;
	private final String postfach;
		
	private BriveniaAdresszeilen(String line1, String line2, String strasse, String hausnummer, String adresszusatz, String postfach) {
		this.line1 = line1;
		this.line2 = line2;
		
		this.strasse = strasse;
		this.hausnummer = hausnummer;
		this.adresszusatz = adresszusatz;
		this.postfach = postfach;
	}
	
	public static BriveniaAdresszeilen createSimple(@Nullable String line1) {
		return new BriveniaAdresszeilen(line1, null, null, null, null, null);
	}
	
	public static BriveniaAdresszeilen createSimple(@Nullable String line1, @Nullable String line2) {
		return new BriveniaAdresszeilen(line1, line2, null, null, null, null);
	}	
	
	/**
	 * Delegates with no additional locator.
	 */
	public static BriveniaAdresszeilen forWohnanschrift(@Nullable String strasse, @Nullable String hausnummer) {
		return forWohnanschrift(strasse, hausnummer, null);
	}
	
	/**
	 * Example: street Hauptstr, house number 5, no locator gives line1 Hauptstr 5. If all three
	 * are null, line1 is an empty string rather than null, so isEmpty returns false.
	 */
	public static BriveniaAdresszeilen forWohnanschrift(@Nullable String strasse, @Nullable String hausnummer, @Nullable String adresszusatz) {
		String line1 = Stream.of(strasse, hausnummer, adresszusatz)
				.filter(string -> (string != null) && (!string.isEmpty()))
				.collect(Collectors.joining(" "));
		return new BriveniaAdresszeilen(line1, null, strasse, hausnummer, adresszusatz, null);
	}

	public static BriveniaAdresszeilen forPostfach(@Nullable String postfach) {
		// The same value serves as line1 and as the post-box part, so toFhir writes it both as
		// line text and as the POSTFACH extension.
		return new BriveniaAdresszeilen(postfach, null, null, null, null, postfach);
	}
		
	/**
	 * Lines after index 1 are ignored. A part found on the second line overwrites the same part
	 * from the first line, and a repeated URL on one line keeps its last value.
	 */
	public static BriveniaAdresszeilen from(List<StringType> lines) {
		if ((lines == null) || (lines.isEmpty())) return EMPTY;
		
		String line1;
		String line2 = null;
		String strasse = null;
		String hausnummer  = null;
		String adresszusatz  = null;
		String postfach = null;
		
		StringType line1StringType = lines.get(0);
		line1 = line1StringType.getValue();
		for (Extension ext : line1StringType.getExtension()) {
			// The value is read before the URL is checked, so conversion of an unknown extension
			// runs before the exception is thrown.
			String value = TypeWrapper.fromExtension(ext).obtainString();
			// An extension URL outside the four constants throws BriveniaException. A null URL throws
			// NullPointerException in the String switch.
			switch (ext.getUrl()) {
				case STRASSE_EXT:
					strasse = value;
					break;
				case HAUSNUMMER_EXT:
					hausnummer = value;
					break;
				case ADRESSZUSATZ_EXT:
					adresszusatz = value;
					break;
				case POSTFACH_EXT:
					postfach = value;
					break;
				default :
					throw new BriveniaException("Unknown URL " + ext.getUrl());
			}
		}
		
		// The second line is optional; without it, line2 stays null.
		if (lines.size() > 1) {
			StringType line2StringType = lines.get(1);
			line2 = line2StringType.getValue();
			for (Extension ext : line2StringType.getExtension()) {
				String value = TypeWrapper.fromExtension(ext).obtainString();
				// The same URL dispatch as for the first line, with the same exceptions.
				switch (ext.getUrl()) {
					case STRASSE_EXT:
						strasse = value;
						break;
					case HAUSNUMMER_EXT:
						hausnummer = value;
						break;
					case ADRESSZUSATZ_EXT:
						adresszusatz = value;
						break;
					case POSTFACH_EXT:
						postfach = value;
						break;
					default :
						throw new BriveniaException("Unknown URL " + ext.getUrl());
				}
			}
		}
		
		return new BriveniaAdresszeilen(line1, line2, strasse, hausnummer, adresszusatz, postfach) ;
	}

	public static BriveniaAdresszeilen empty() {
		return EMPTY;
	}

	public static BriveniaAdresszeilen unknown() {
		return UNKNOWN;
	}



	@Nullable
	public String getLine1() {
		return line1;
	}

	@Nullable
	public String getLine2() {
		return line2;
	}

	@Nullable
	public String getStrasse() {
		return strasse;
	}

	@Nullable
	public String getHausnummer() {
		return hausnummer;
	}

	@Nullable
	public String getAdresszusatz() {
		return adresszusatz;
	}

	@Nullable
	public String getPostfach() {
		return postfach;
	}

	@Nullable
	public String getAsSingleString() {
		if (line1 != null & line2 != null) {
			return line1 + " " + line2;
		} else if (line1 != null) {
			return line1;
		} else if (line2 != null) {
			return line2;
		} else {
			return null;
		}
	}


	/**
	 * Always returns exactly two StringTypes; the second has a null value when line2 is missing.
	 * All parts go onto the first line, even when from originally read them from the second.
	 */
	public List<StringType> toFhir() {
		
		StringType line1StringType = new StringType(line1);
		ExtensionUtils.addStringExtension(line1StringType, STRASSE_EXT, strasse);
		ExtensionUtils.addStringExtension(line1StringType, HAUSNUMMER_EXT, hausnummer);
		ExtensionUtils.addStringExtension(line1StringType, ADRESSZUSATZ_EXT, adresszusatz);
	    ExtensionUtils.addStringExtension(line1StringType, POSTFACH_EXT, postfach);
		
	    StringType line2StringType = new StringType(line2);
	    
	    return CollectionUtil.listOf(line1StringType, line2StringType);
	}
	
	/**
	 * Only line1 is checked, so an instance with only line2 or only parts counts as empty.
	 */
	@Override
	public boolean isEmpty() {
		if (this.line1 == null) return true;
		return false;
	}
	
	/**
	 * Shows the raw lines when neither street nor house number is set, as after forPostfach;
	 * otherwise shows the parts and omits the raw lines.
	 */
	@Override
	public String toString() {
		BriveniaStringBuilder sb = new BriveniaStringBuilder("AdressZeilen");
		
		if ((strasse == null) && (hausnummer == null)) {
			sb.add("Zeile1", line1);
			sb.add("Zeile2", line2);
		} else {
			sb.add("Straße", strasse);
			sb.add("Hausnummer", hausnummer);
			sb.add("Adresszusatz", adresszusatz);
			sb.add("Postfach", postfach);
		}
		
		return sb.toString();
	}

	/**
	 * Uses the same six fields as equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((adresszusatz == null) ? 0 : adresszusatz.hashCode());
		result = prime * result + ((hausnummer == null) ? 0 : hausnummer.hashCode());
		result = prime * result + ((line1 == null) ? 0 : line1.hashCode());
		result = prime * result + ((line2 == null) ? 0 : line2.hashCode());
		result = prime * result + ((postfach == null) ? 0 : postfach.hashCode());
		result = prime * result + ((strasse == null) ? 0 : strasse.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BriveniaAdresszeilen other = (BriveniaAdresszeilen) obj;
		if (adresszusatz == null) {
			if (other.adresszusatz != null)
				return false;
		} else if (!adresszusatz.equals(other.adresszusatz))
			return false;
		if (hausnummer == null) {
			if (other.hausnummer != null)
				return false;
		} else if (!hausnummer.equals(other.hausnummer))
			return false;
		if (line1 == null) {
			if (other.line1 != null)
				return false;
		} else if (!line1.equals(other.line1))
			return false;
		if (line2 == null) {
			if (other.line2 != null)
				return false;
		} else if (!line2.equals(other.line2))
			return false;
		if (postfach == null) {
			if (other.postfach != null)
				return false;
		} else if (!postfach.equals(other.postfach))
			return false;
		if (strasse == null) {
			if (other.strasse != null)
				return false;
		} else if (!strasse.equals(other.strasse))
			return false;
		return true;
	}
}
