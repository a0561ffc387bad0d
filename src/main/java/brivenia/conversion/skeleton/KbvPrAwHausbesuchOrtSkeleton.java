/*
 * Holds the data of a KbvPrAwHausbesuchOrt, meaning an address, a besuchsort string and a set of
 * KontaktDaten, as an object with getters only. It is filled by copying another implementation or
 * by the nested Builder. Both store the given references directly. Only the Builder path generates
 * a UUID when no id is present.
 */
package brivenia.conversion.skeleton;

import brivenia.container.adresse.BriveniaAdresse;
import brivenia.conversion.KbvPrAwHausbesuchOrt;

import container.KontaktDaten;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class KbvPrAwHausbesuchOrtSkeleton implements KbvPrAwHausbesuchOrt {

	private BriveniaAdresse adresse;
	private String besuchsort;
	private String id;
	/**
	 * Both constructors reassign this, so it ends up as the supplied set, possibly null, rather
	 * than this empty one.
	 */
	private Set<KontaktDaten> kontaktdaten = new HashSet<>();

	/**
	 * Copies the source's values as returned, including a null id, which is not replaced.
	 */
	public KbvPrAwHausbesuchOrtSkeleton(final KbvPrAwHausbesuchOrt kbvPrAwHausbesuchOrt) {
		this.kontaktdaten = kbvPrAwHausbesuchOrt.getKontaktdaten();
		this.adresse = kbvPrAwHausbesuchOrt.getAdresse();
		this.besuchsort = kbvPrAwHausbesuchOrt.getBesuchsort();
		this.id = kbvPrAwHausbesuchOrt.getId();
	}

	private KbvPrAwHausbesuchOrtSkeleton(final Builder builder) {
		this.kontaktdaten = builder.kontaktdaten;
		this.adresse = builder.adresse;
		this.besuchsort = builder.besuchsort;
		// Supplies a random UUID string when the builder has no id, so each such build() yields a
		// distinct id.
		this.id = builder.id != null
				? builder.id
				: UUID.randomUUID().toString();
	}

	public static class Builder {

		private BriveniaAdresse adresse;
		private String besuchsort;
		private String id;
		/**
		 * Empty at start so addToKontaktdaten can be called first. build() hands this same set to
		 * the new object, so later adds through the builder show up there.
		 */
		private Set<KontaktDaten> kontaktdaten = new HashSet<>();

		public Builder adresse(final BriveniaAdresse adresse) {
			this.adresse = adresse;
			return this;
		}

		public Builder besuchsort(final String besuchsort) {
			this.besuchsort = besuchsort;
			return this;
		}

		public Builder id(final String id) {
			this.id = id;
			return this;
		}

		/**
		 * Replaces the set and discards entries added before it. A null argument makes later
		 * addToKontaktdaten calls throw NullPointerException.
		 */
		public Builder kontaktdaten(final Set<KontaktDaten> kontaktdaten) {
			this.kontaktdaten = kontaktdaten;
			return this;
		}

		public Builder addToKontaktdaten(final KontaktDaten kontaktdaten) {
			this.kontaktdaten.add(kontaktdaten);
			return this;
		}

		public KbvPrAwHausbesuchOrtSkeleton build() {
			return new KbvPrAwHausbesuchOrtSkeleton(this);
		}

	}

	@Override
	public BriveniaAdresse getAdresse() {
		return adresse;
	}

	@Override
	public String getBesuchsort() {
		return besuchsort;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public Set<KontaktDaten> getKontaktdaten() {
		return kontaktdaten;
	}

	/**
	 * Prints kontaktdaten first and id last, one "name: value,\n" entry each.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("kontaktdaten: ").append(this.getKontaktdaten()).append(",\n");
		sb.append("adresse: ").append(this.getAdresse()).append(",\n");
		sb.append("besuchsort: ").append(this.getBesuchsort()).append(",\n");
		sb.append("id: ").append(this.getId()).append(",\n");
		return sb.toString();
	}

}
