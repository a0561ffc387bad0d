/*
 * Holds one fixed set of values for the KbvPrAwRingversuchszertifikat interface and returns each
 * one unchanged through its getters. Values arrive by one of two paths. The public constructor
 * copies every getter of another KbvPrAwRingversuchszertifikat. The nested Builder gathers values
 * through chained setters, and build() hands the Builder to the private constructor. Neither path
 * checks its inputs, so any field may be null, except the id of a built instance, which gets a
 * random UUID when none was set. There are no setters, so fields are never reassigned after
 * construction.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWRingversuchszertifikatpnSDUU;
import brivenia.constant.codesystem.valueset.KBVVSAWRingversuchzertifikatRVZertifikat;
import brivenia.conversion.KbvPrAwRingversuchszertifikat;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwRingversuchszertifikatSkeleton implements KbvPrAwRingversuchszertifikat {

	private Date beginnGueltigkeit;

	private Date endeGueltigkeit;

	private String geraetetyp;

	private String id;

	private String nameHersteller;

	private KBVVSAWRingversuchszertifikatpnSDUU pnSdUu;

	private String ringversuchszertifikatAnalytId;

	private KBVVSAWRingversuchzertifikatRVZertifikat ringversuchszertifikatKennung;

	/**
	 * Copies all eight values, id included, straight from the source. Unlike build(), a null id
	 * stays null here. The Date objects are stored as the getters return them, not cloned.
	 */
	public KbvPrAwRingversuchszertifikatSkeleton(KbvPrAwRingversuchszertifikat kbvPrAwRingversuchszertifikat) {
		this.beginnGueltigkeit = kbvPrAwRingversuchszertifikat.getBeginnGueltigkeit();
		this.endeGueltigkeit = kbvPrAwRingversuchszertifikat.getEndeGueltigkeit();
		this.geraetetyp = kbvPrAwRingversuchszertifikat.getGeraetetyp();
		this.nameHersteller = kbvPrAwRingversuchszertifikat.getNameHersteller();
		this.pnSdUu = kbvPrAwRingversuchszertifikat.getPnSdUu();
		this.ringversuchszertifikatAnalytId = kbvPrAwRingversuchszertifikat.getRingversuchszertifikatAnalytId();
		this.ringversuchszertifikatKennung = kbvPrAwRingversuchszertifikat.getRingversuchszertifikatKennung();
		this.id = kbvPrAwRingversuchszertifikat.getId();
	}

	/**
	 * Only build() reaches this constructor. The id line is the one place a value is derived. A
	 * null id becomes UUID.randomUUID().toString(), a 36-character text of five hyphen-separated
	 * hex groups. Any other id is kept as given.
	 */
	private KbvPrAwRingversuchszertifikatSkeleton(Builder builder) {
		this.beginnGueltigkeit = builder.beginnGueltigkeit;
		this.endeGueltigkeit = builder.endeGueltigkeit;
		this.geraetetyp = builder.geraetetyp;
		this.nameHersteller = builder.nameHersteller;
		this.pnSdUu = builder.pnSdUu;
		this.ringversuchszertifikatAnalytId = builder.ringversuchszertifikatAnalytId;
		this.ringversuchszertifikatKennung = builder.ringversuchszertifikatKennung;
		this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
	}

	/**
	 * Mutable collector for the values. Each setter overwrites its field and returns the same
	 * Builder so calls can chain; calling a setter twice keeps the last value. Each build() makes
	 * a new instance from the current fields, and if id is still unset every call produces a
	 * different UUID.
	 */
	public static class Builder {
		private Date beginnGueltigkeit;

		private Date endeGueltigkeit;

		private String geraetetyp;

		private String id;

		private String nameHersteller;

		private KBVVSAWRingversuchszertifikatpnSDUU pnSdUu;

		private String ringversuchszertifikatAnalytId;

		private KBVVSAWRingversuchzertifikatRVZertifikat ringversuchszertifikatKennung;

		public Builder() {
		}

		public Builder beginnGueltigkeit(Date beginnGueltigkeit) {
			this.beginnGueltigkeit = beginnGueltigkeit;
			return this;
		}

		public Builder endeGueltigkeit(Date endeGueltigkeit) {
			this.endeGueltigkeit = endeGueltigkeit;
			return this;
		}

		public Builder geraetetyp(String geraetetyp) {
			this.geraetetyp = geraetetyp;
			return this;
		}

		public Builder id(String id) {
			this.id = id;
			return this;
		}

		public Builder nameHersteller(String nameHersteller) {
			this.nameHersteller = nameHersteller;
			return this;
		}

		public Builder pnSdUu(KBVVSAWRingversuchszertifikatpnSDUU pnSdUu) {
			this.pnSdUu = pnSdUu;
			return this;
		}

		public Builder ringversuchszertifikatAnalytId(String ringversuchszertifikatAnalytId) {
			this.ringversuchszertifikatAnalytId = ringversuchszertifikatAnalytId;
			return this;
		}

		public Builder ringversuchszertifikatKennung(
				KBVVSAWRingversuchzertifikatRVZertifikat ringversuchszertifikatKennung) {
			this.ringversuchszertifikatKennung = ringversuchszertifikatKennung;
			return this;
		}

		public KbvPrAwRingversuchszertifikatSkeleton build() {
			return new KbvPrAwRingversuchszertifikatSkeleton(this);
		}
	}

	/**
	 * Each getter returns the stored reference itself, so changing a returned Date also changes
	 * the value this instance reports.
	 */
	@Override
	public Date getBeginnGueltigkeit() {
		return (this.beginnGueltigkeit);
	}

	@Override
	public Date getEndeGueltigkeit() {
		return (this.endeGueltigkeit);
	}

	@Override
	public String getGeraetetyp() {
		return (this.geraetetyp);
	}

	@Override
	public String getId() {
		return (this.id);
	}

	@Override
	public String getNameHersteller() {
		return (this.nameHersteller);
	}

	@Override
	public KBVVSAWRingversuchszertifikatpnSDUU getPnSdUu() {
		return (this.pnSdUu);
	}

	@Override
	public String getRingversuchszertifikatAnalytId() {
		return (this.ringversuchszertifikatAnalytId);
	}

	@Override
	public KBVVSAWRingversuchzertifikatRVZertifikat getRingversuchszertifikatKennung() {
		return (this.ringversuchszertifikatKennung);
	}

	/**
	 * Writes one "name: value," line per field, with a newline even after the last comma, and id
	 * placed last. Absent values print as null. For example, a Builder that only set geraetetyp to
	 * "X" gives "geraetetyp: X,", six lines ending in "null,", and an id line carrying the
	 * generated UUID.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("beginnGueltigkeit: ").append(getBeginnGueltigkeit()).append(",").append("\n");
		sb.append("endeGueltigkeit: ").append(getEndeGueltigkeit()).append(",").append("\n");
		sb.append("geraetetyp: ").append(getGeraetetyp()).append(",").append("\n");
		sb.append("nameHersteller: ").append(getNameHersteller()).append(",").append("\n");
		sb.append("pnSdUu: ").append(getPnSdUu()).append(",").append("\n");
		sb.append("ringversuchszertifikatAnalytId: ").append(getRingversuchszertifikatAnalytId()).append(",")
				.append("\n");
		sb.append("ringversuchszertifikatKennung: ").append(getRingversuchszertifikatKennung()).append(",")
				.append("\n");
		sb.append("id: ").append(getId()).append(",").append("\n");

		return (sb.toString());
	}
}
