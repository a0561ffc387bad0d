/*
 * Holds the data of a KbvPrAwHerstellerSoftware, meaning one KontaktDaten and three descriptive
 * strings, as an object with getters only. The copy constructor takes the values from another
 * implementation, and the nested Builder sets them one by one before build(). Neither path
 * validates or copies the values. Only build() guarantees a non-null id, by generating a random
 * UUID.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwHerstellerSoftware;

import container.KontaktDaten;

import java.util.UUID;

public class KbvPrAwHerstellerSoftwareSkeleton implements KbvPrAwHerstellerSoftware {

	private String id;
	private KontaktDaten kontaktdaten;
	private String softwareHersteller;
	private String softwareName;
	private String softwareVersion;

	/**
	 * Reads every field from the source's getters without checks. A null source id is kept as
	 * null.
	 */
	public KbvPrAwHerstellerSoftwareSkeleton(
			final KbvPrAwHerstellerSoftware kbvPrAwHerstellerSoftware) {
		this.kontaktdaten = kbvPrAwHerstellerSoftware.getKontaktdaten();
		this.softwareHersteller = kbvPrAwHerstellerSoftware.getSoftwareHersteller();
		this.softwareName = kbvPrAwHerstellerSoftware.getSoftwareName();
		this.softwareVersion = kbvPrAwHerstellerSoftware.getSoftwareVersion();
		this.id = kbvPrAwHerstellerSoftware.getId();
	}

	private KbvPrAwHerstellerSoftwareSkeleton(final Builder builder) {
		this.kontaktdaten = builder.kontaktdaten;
		this.softwareHersteller = builder.softwareHersteller;
		this.softwareName = builder.softwareName;
		this.softwareVersion = builder.softwareVersion;
		// A missing builder id is filled with a random UUID string, so two id-less builds never
		// share an id.
		this.id = builder.id != null
				? builder.id
				: UUID.randomUUID().toString();
	}

	public static class Builder {

		private String id;
		/**
		 * A single value rather than a set, so each kontaktdaten call overwrites the previous one
		 * and there is no add method.
		 */
		private KontaktDaten kontaktdaten;
		private String softwareHersteller;
		private String softwareName;
		private String softwareVersion;

		public Builder id(final String id) {
			this.id = id;
			return this;
		}

		public Builder kontaktdaten(final KontaktDaten kontaktdaten) {
			this.kontaktdaten = kontaktdaten;
			return this;
		}

		public Builder softwareHersteller(final String softwareHersteller) {
			this.softwareHersteller = softwareHersteller;
			return this;
		}

		public Builder softwareName(final String softwareName) {
			this.softwareName = softwareName;
			return this;
		}

		public Builder softwareVersion(final String softwareVersion) {
			this.softwareVersion = softwareVersion;
			return this;
		}

		/**
		 * Creates a new object from the builder's current values. The builder stays usable, and
		 * later changes do not affect objects already built.
		 */
		public KbvPrAwHerstellerSoftwareSkeleton build() {
			return new KbvPrAwHerstellerSoftwareSkeleton(this);
		}

	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public KontaktDaten getKontaktdaten() {
		return kontaktdaten;
	}

	@Override
	public String getSoftwareHersteller() {
		return softwareHersteller;
	}

	@Override
	public String getSoftwareName() {
		return softwareName;
	}

	@Override
	public String getSoftwareVersion() {
		return softwareVersion;
	}

	/**
	 * Lists kontaktdaten first and id last, each as "name: value,\n". Null values print as "null".
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("kontaktdaten: ").append(this.getKontaktdaten()).append(",\n");
		sb.append("softwareHersteller: ").append(this.getSoftwareHersteller()).append(",\n");
		sb.append("softwareName: ").append(this.getSoftwareName()).append(",\n");
		sb.append("softwareVersion: ").append(this.getSoftwareVersion()).append(",\n");
		sb.append("id: ").append(this.getId()).append(",\n");
		return sb.toString();
	}

}
