/*
 * Holds the data of a KbvPrAwHilfsmittel, meaning an enum-typed hilfsmittelart, a product name and
 * a product number, as an object with getters only. The copy constructor takes the values from
 * another implementation, and the nested Builder assembles them and then calls build(). Values are
 * stored unchecked. Only the Builder path replaces a missing id with a random UUID.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWHilfsmittelHilfsmittelart;
import brivenia.conversion.KbvPrAwHilfsmittel;

import java.util.UUID;

public class KbvPrAwHilfsmittelSkeleton implements KbvPrAwHilfsmittel {

	private KBVVSAWHilfsmittelHilfsmittelart hilfsmittelart;
	private String id;
	private String produktname;
	private String produktnummer;

	/**
	 * Copies the four getter results directly, so a null id on the source remains null.
	 */
	public KbvPrAwHilfsmittelSkeleton(final KbvPrAwHilfsmittel kbvPrAwHilfsmittel) {
		this.hilfsmittelart = kbvPrAwHilfsmittel.getHilfsmittelart();
		this.produktname = kbvPrAwHilfsmittel.getProduktname();
		this.produktnummer = kbvPrAwHilfsmittel.getProduktnummer();
		this.id = kbvPrAwHilfsmittel.getId();
	}

	private KbvPrAwHilfsmittelSkeleton(final Builder builder) {
		this.hilfsmittelart = builder.hilfsmittelart;
		this.produktname = builder.produktname;
		this.produktnummer = builder.produktnummer;
		// A null builder id is replaced by a random UUID string. A given id is kept exactly.
		this.id = builder.id != null
				? builder.id
				: UUID.randomUUID().toString();
	}

	public static class Builder {

		private KBVVSAWHilfsmittelHilfsmittelart hilfsmittelart;
		private String id;
		private String produktname;
		private String produktnummer;

		public Builder hilfsmittelart(final KBVVSAWHilfsmittelHilfsmittelart hilfsmittelart) {
			this.hilfsmittelart = hilfsmittelart;
			return this;
		}

		public Builder id(final String id) {
			this.id = id;
			return this;
		}

		public Builder produktname(final String produktname) {
			this.produktname = produktname;
			return this;
		}

		public Builder produktnummer(final String produktnummer) {
			this.produktnummer = produktnummer;
			return this;
		}

		/**
		 * Each call returns a new object. Without an id, each call gets its own UUID.
		 */
		public KbvPrAwHilfsmittelSkeleton build() {
			return new KbvPrAwHilfsmittelSkeleton(this);
		}

	}

	@Override
	public KBVVSAWHilfsmittelHilfsmittelart getHilfsmittelart() {
		return hilfsmittelart;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getProduktname() {
		return produktname;
	}

	@Override
	public String getProduktnummer() {
		return produktnummer;
	}

	/**
	 * Prints hilfsmittelart, produktname, produktnummer and then id, each followed by ",\n".
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("hilfsmittelart: ").append(this.getHilfsmittelart()).append(",\n");
		sb.append("produktname: ").append(this.getProduktname()).append(",\n");
		sb.append("produktnummer: ").append(this.getProduktnummer()).append(",\n");
		sb.append("id: ").append(this.getId()).append(",\n");
		return sb.toString();
	}

}
