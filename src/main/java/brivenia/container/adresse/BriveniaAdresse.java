/*
 * Wraps a FHIR R4 Address as an immutable value with German field names, and converts it in both
 * directions: from reads an Address through the Builder into the private constructor, and
 * toAddress writes the fields back, storing the district as an ISO 21090 precinct extension. The
 * constructor replaces missing address lines and period with the shared empty instances of
 * BriveniaAdresszeilen and Periode, and derives the full address text when none is given. As a
 * result, adressZeilen and periode are non-null on every instance, and toAddress, toString and
 * isEmpty rely on that. Shared EMPTY and UNKNOWN instances are returned by the factory methods.
 */
package brivenia.container.adresse;

import brivenia.container.BriveniaContainer;
import brivenia.container.Periode;
import brivenia.stringbuilder.BriveniaStringBuilder;

import fhir.type.util.ExtensionUtils;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.Address;
import org.hl7.fhir.r4.model.Address.AddressType;
import org.hl7.fhir.r4.model.Address.AddressUse;

import util.stringbuilder.TabStringBuilder;

public class BriveniaAdresse extends BriveniaContainer {

	/**
	 * Pairs each address kind with the FHIR AddressType written by toAddress and with the heading
	 * used by toString.
	 */
	public enum AdressTyp {
		STRASSENANSCHRIFT(AddressType.BOTH, "Strassenanschrift"),
		POSTFACH(AddressType.POSTAL, "Postfach"),
		;
		final private AddressType type;
		final private String display;
		
		AdressTyp(AddressType type, String display) {
			this.type = type;
			this.display = display;
		}
		public AddressType getType() {
			return type;
		}
		public String getDisplay() {
			return display;
		}
		
	}
	
	private final AddressUse use;
	private final AdressTyp typ;
	
	private final String adresseKomplett;
	private final BriveniaAdresszeilen adressZeilen;
	private final String stadt;
	private final String stadtteil;
	private final String bundesland;
	/** Optional: postleitzahl */
	private final String postleitzahl;
	private final String land;
	/** Optional: Zeitraum des Aufenthaltes an der Adresse */
	private final Periode periode;
	
	/**
	 * All arguments are null, so this instance gets the empty address lines, an empty period and a
	 * full-address text built from no parts.
	 */
	private static final BriveniaAdresse EMPTY = new BriveniaAdresse(null, null, null, null, null, null, null, null, null, null);
	/**
	 * Its line1 is the text UNKNOWN, so findKompletteAdresse makes that text its adresseKomplett
	 * as well.
	 */
	private static final BriveniaAdresse UNKNOWN = new BriveniaAdresse(null, AdressTyp.STRASSENANSCHRIFT, null, BriveniaAdresszeilen.unknown(), null, null, null, null, null, null);

	private static final String STADTTEIL_EXT = "http://hl7.org/fhir/StructureDefinition/iso21090-ADXP-precinct";
	
	
	private BriveniaAdresse(AddressUse use, AdressTyp typ, String adresseKomplett, BriveniaAdresszeilen adressZeilen, String stadt, String stadtteil, String bundesland, String postleitzahl, String land, Periode periode) {
		this.use = use;
		this.typ = typ;
		this.adressZeilen = adressZeilen != null ? adressZeilen : BriveniaAdresszeilen.empty();
		this.stadt = stadt;
		this.stadtteil = stadtteil;
		this.bundesland = bundesland;
		this.postleitzahl = postleitzahl;
		this.land = land;
		this.periode = periode != null ? periode : Periode.createEmpty();
		// Must run last, because findKompletteAdresse reads adressZeilen and the other fields
		// assigned above; moved earlier, it would dereference a null adressZeilen.
		this.adresseKomplett = adresseKomplett != null ? adresseKomplett : findKompletteAdresse();
	}
	
	private BriveniaAdresse(Builder builder) {
		this(builder.use, builder.typ, builder.adresseKomplett, builder.adressZeilen, builder.stadt, builder.stadtteil, builder.bundesland, builder.postleitzahl, builder.land, builder.periode);
	}
	
	/**
	 * A null or empty Address yields the shared EMPTY. Only POSTAL maps to POSTFACH; PHYSICAL,
	 * BOTH and a missing type all become STRASSENANSCHRIFT, which toAddress writes back as BOTH.
	 * Unknown line extensions make BriveniaAdresszeilen.from throw BriveniaException.
	 */
	public static BriveniaAdresse from(Address address) {
		if ((address == null) || (address.isEmpty())) return EMPTY;
		
		// When the Address has no text, adresseKomplett is null here and the constructor derives
		// it from the lines and locality fields.
		return new Builder()
				.use(address.getUse())
				.typ(address.getType() == AddressType.POSTAL ? AdressTyp.POSTFACH : AdressTyp.STRASSENANSCHRIFT)
				.adresseKomplett(address.getText())
				.adressZeilen(BriveniaAdresszeilen.from(address.getLine()))
				.stadt(address.getCity())
				.stadtteil(ExtensionUtils.readStringExtension(address, STADTTEIL_EXT))
				.bundesland(address.getState())
				.postleitzahl(address.getPostalCode())
				.land(address.getCountry())
				.periode(Periode.from(address.getPeriod()))
				.build();	
	}
		
	public static BriveniaAdresse createUnknown() {
		return UNKNOWN;
	}
	
	
	public static BriveniaAdresse createEmpty() {
		return EMPTY;
	}
	
	/**
	 * Every field may stay unset; build passes them unchanged to the constructor, which fills in
	 * the defaults.
	 */
	public static class Builder {

		private AddressUse use;
		private AdressTyp typ;		
		private String adresseKomplett;
		private BriveniaAdresszeilen adressZeilen;
		private String stadt;
		private String stadtteil;
		private String bundesland;
		/** Optional: postleitzahl */
		private String postleitzahl;
		private String land;
		/** Optional: Zeitraum des Aufenthaltes an der Adresse */
		private Periode periode;
		
		public Builder use(AddressUse use) {
			this.use = use;
			return this;
		}
		public Builder typ(AdressTyp typ) {
			this.typ = typ;
			return this;
		}
		public Builder adresseKomplett(String adresseKomplett) {
			this.adresseKomplett = adresseKomplett;
			return this;
		}
		public Builder adressZeilen(BriveniaAdresszeilen adressZeilen) {
			this.adressZeilen = adressZeilen;
			return this;
		}
		public Builder stadt(String stadt) {
			this.stadt = stadt;
			return this;
		}
		public Builder stadtteil(String stadtteil) {
			this.stadtteil = stadtteil;
			return this;
		}
		public Builder bundesland(String bundesland) {
			this.bundesland = bundesland;
			return this;
		}
		public Builder postleitzahl(String postleitzahl) {
			this.postleitzahl = postleitzahl;
			return this;
		}
		public Builder land(String land) {
			this.land = land;
			return this;
		}
		public Builder periode(Periode periode) {
			this.periode = periode;
			return this;
		}
		
		public BriveniaAdresse build() {
			return new BriveniaAdresse(this);
		}
	}

	
	public AddressUse getUse() {
		return use;
	}
	public AdressTyp getTyp() {
		return typ;
	}
	
	public String getAdresseKomplett() {
		return adresseKomplett;
	}

	public BriveniaAdresszeilen getAdressZeilen() {
		return adressZeilen;
	}

	public String getStadt() {
		return stadt;
	}

	public String getStadtteil() {
		return stadtteil;
	}

	public String getBundesland() {
		return bundesland;
	}

	public String getPostleitzahl() {
		return postleitzahl;
	}

	public String getLand() {
		return land;
	}

	/** Optional: Zeitraum des Aufenthaltes an der Adresse */
	public Periode getPeriode() {
		return periode;
	}
	
	public Address toAddress() {
		Address address = new Address();

		address.setUse(use);
		// typ is null only for EMPTY or a Builder without typ; the FHIR type is then left unset.
		address.setType(typ != null ? typ.type : null);
		address.setText(adresseKomplett);
		// adressZeilen is never null after construction, so toFhir is always called on a real
		// instance and always yields two lines.
		address.setLine(adressZeilen.toFhir());
		address.setCity(stadt);
		address.setState(bundesland);
		address.setPostalCode(postleitzahl);
		address.setCountry(land);
		address.setPeriod(periode.toFhir());
		ExtensionUtils.addStringExtension(address, STADTTEIL_EXT, stadtteil);
		
		return address;
	}

	/**
	 * Same as {@link #toAddress()}.
	 */
	public Address toFhir() {
		return toAddress();
	}
	
	@Override
	public String toString() {
		// Falls back to the heading Adresse when typ is null, as for EMPTY; adresseKomplett is not
		// printed.
		TabStringBuilder msb = new TabStringBuilder(typ != null ? typ.display : "Adresse");
		
		msb.addWithoutBezeichnung(adressZeilen);
		msb.add("Stadt", stadt);
		msb.add("Stadtteil", stadtteil);
		msb.add("Bundesland", bundesland);
		msb.add("Postleitzahl", postleitzahl);
		msb.add("Land", land);
		msb.addWithoutBezeichnung(periode);
		
		return msb.toString();
	}
	
	/**
	 * Prints only the district and the period, under a fixed heading, with BriveniaStringBuilder
	 * instead of TabStringBuilder.
	 */
	public String stadtteilUndPeriodeToString() {
		BriveniaStringBuilder msb = new BriveniaStringBuilder("Zusätzliche Information Patientenadresse");
		msb.add("Stadtteil", stadtteil);
		msb.addWithoutBezeichnung(periode);
		
		return msb.toString();
	}
	
	/**
	 * Compares adressZeilen and periode by reference against the shared empty instances, ignores
	 * adresseKomplett, use and typ, and treats bundesland as empty only when it is null.
	 */
	@Override
	public boolean isEmpty() {
		return (adressZeilen == BriveniaAdresszeilen.empty()) &&
				isNullOrEmpty(stadt) &&
				isNullOrEmpty(stadtteil) &&
				(bundesland == null) &&
				isNullOrEmpty(postleitzahl) &&
				isNullOrEmpty(land) &&
				(periode == Periode.createEmpty());
	}
	
	/**
	 * Example: line1 Hauptstr 5, postleitzahl 12345, stadt Berlin, land DE, district and state
	 * absent: the inner call yields 12345 Berlin, and the result is Hauptstr 5, 12345 Berlin, DE.
	 * If postal code and city are both missing, the inner result is empty and is dropped.
	 */
	private String findKompletteAdresse() {
		return concatenate(", ",
				adressZeilen.getLine1(),
				concatenate(" ", postleitzahl, stadt),
				stadtteil,
				bundesland, land);
	}

	/**
	 * Skips null and empty parts, so no doubled delimiters appear. Example: ", " with A, null, ""
	 * and B gives A, B; when all parts are skipped, the result is an empty string.
	 */
	public static String concatenate(String delimiter, String... strings) {
		return Stream.of(strings).filter(string -> (string != null) && (!string.isEmpty()))
				.collect(Collectors.joining(delimiter));
	}

	/**
	 * Uses the same ten fields as equals, so equal addresses hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((adressZeilen == null) ? 0 : adressZeilen.hashCode());
		result = prime * result + ((adresseKomplett == null) ? 0 : adresseKomplett.hashCode());
		result = prime * result + ((bundesland == null) ? 0 : bundesland.hashCode());
		result = prime * result + ((land == null) ? 0 : land.hashCode());
		result = prime * result + ((periode == null) ? 0 : periode.hashCode());
		result = prime * result + ((postleitzahl == null) ? 0 : postleitzahl.hashCode());
		result = prime * result + ((stadt == null) ? 0 : stadt.hashCode());
		result = prime * result + ((stadtteil == null) ? 0 : stadtteil.hashCode());
		result = prime * result + ((typ == null) ? 0 : typ.hashCode());
		result = prime * result + ((use == null) ? 0 : use.hashCode());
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
		BriveniaAdresse other = (BriveniaAdresse) obj;
		if (adressZeilen == null) {
			if (other.adressZeilen != null)
				return false;
		} else if (!adressZeilen.equals(other.adressZeilen))
			return false;
		if (adresseKomplett == null) {
			if (other.adresseKomplett != null)
				return false;
		} else if (!adresseKomplett.equals(other.adresseKomplett))
			return false;
		if (bundesland == null) {
			if (other.bundesland != null)
				return false;
		} else if (!bundesland.equals(other.bundesland))
			return false;
		if (land == null) {
			if (other.land != null)
				return false;
		} else if (!land.equals(other.land))
			return false;
		if (periode == null) {
			if (other.periode != null)
				return false;
		} else if (!periode.equals(other.periode))
			return false;
		if (postleitzahl == null) {
			if (other.postleitzahl != null)
				return false;
		} else if (!postleitzahl.equals(other.postleitzahl))
			return false;
		if (stadt == null) {
			if (other.stadt != null)
				return false;
		} else if (!stadt.equals(other.stadt))
			return false;
		if (stadtteil == null) {
			if (other.stadtteil != null)
				return false;
		} else if (!stadtteil.equals(other.stadtteil))
			return false;
		// typ and use are enums, so reference comparison is equivalent to equals.
		if (typ != other.typ)
			return false;
		if (use != other.use)
			return false;
		return true;
	}
}
