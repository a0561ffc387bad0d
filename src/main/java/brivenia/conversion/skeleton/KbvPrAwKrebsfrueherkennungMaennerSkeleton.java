/*
 * Holds one KbvPrAwKrebsfrueherkennungMaenner record: single references to an Auftrag, a Begegnung
 * and a patient, a creation Date, an id, and four Sets of FhirReference2. It is filled either from
 * another implementation's getters or from the nested Builder, whose sets start empty and can be
 * replaced wholesale or grown one reference at a time. Neither path copies the sets, so the object
 * keeps and returns the very Set instances it was handed. Only the Builder path fills a null id
 * with a random UUID string.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwKrebsfrueherkennungMaenner;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungMaennerSkeleton implements KbvPrAwKrebsfrueherkennungMaenner {
	private Set<FhirReference2> anamneseDiverseRefs = new HashSet<>();
	private FhirReference2 auftragRef;
	private Set<FhirReference2> befundDiverseRefs = new HashSet<>();
	private Set<FhirReference2> befundRektumKolonRefs = new HashSet<>();
	private FhirReference2 begegnungRef;
	private Set<FhirReference2> blutdruckRefs = new HashSet<>();
	private Date erstellzeitpunkt;
	private String id;
	private FhirReference2 patientRef;

	/**
	 * Takes each Set as the same object the source's getter returns; if that getter returns null,
	 * the field here is null too, not an empty set.
	 */
	public KbvPrAwKrebsfrueherkennungMaennerSkeleton(
			final KbvPrAwKrebsfrueherkennungMaenner elem) {
		this.anamneseDiverseRefs = elem.getAnamneseDiverseRefs();
		this.auftragRef = elem.getAuftragRef();
		this.befundDiverseRefs = elem.getBefundDiverseRefs();
		this.befundRektumKolonRefs = elem.getBefundRektumKolonRefs();
		this.blutdruckRefs = elem.getBlutdruckRefs();
		this.begegnungRef = elem.getBegegnungRef();
		this.erstellzeitpunkt = elem.getErstellzeitpunkt();
		this.patientRef = elem.getPatientRef();
		this.id = elem.getId();
	}

	private KbvPrAwKrebsfrueherkennungMaennerSkeleton(final Builder builder) {
		anamneseDiverseRefs = builder.anamneseDiverseRefs;
		auftragRef = builder.auftragRef;
		befundDiverseRefs = builder.befundDiverseRefs;
		befundRektumKolonRefs = builder.befundRektumKolonRefs;
		blutdruckRefs = builder.blutdruckRefs;
		begegnungRef = builder.begegnungRef;
		erstellzeitpunkt = builder.erstellzeitpunkt;
		patientRef = builder.patientRef;
		// Example: a Builder given only patientRef builds an object with four empty sets and a
		// fresh random UUID id.
		id = builder.id != null ? builder.id : UUID.randomUUID().toString();
	}

	/**
	 * Starts with four empty HashSets, so a build with no set calls yields empty, non-null sets.
	 * Equal references are stored once, as decided by FhirReference2's equals and hashCode.
	 */
	public static class Builder {
		private Set<FhirReference2> anamneseDiverseRefs = new HashSet<>();
		private FhirReference2 auftragRef;
		private Set<FhirReference2> befundDiverseRefs = new HashSet<>();
		private Set<FhirReference2> befundRektumKolonRefs = new HashSet<>();
		private FhirReference2 begegnungRef;
		private Set<FhirReference2> blutdruckRefs = new HashSet<>();
		private Date erstellzeitpunkt;
		private String id;
		private FhirReference2 patientRef;

		public Builder() {}

		/**
		 * Replaces the Builder's set with the caller's own object, not a copy; later addTo calls
		 * then write into that caller set and fail if it is null or does not support add. Calling
		 * this after addTo calls drops the references added before; the other three set setters
		 * behave the same.
		 */
		public Builder anamneseDiverseRefs(final Set<FhirReference2> value) {
			anamneseDiverseRefs = value;
			return this;
		}

		/**
		 * Adds to whatever set is current, either the initial empty HashSet or the one passed to
		 * anamneseDiverseRefs; the other three add methods follow the same rule for their own
		 * sets.
		 */
		public Builder addToAnamneseDiverseRefs(final FhirReference2 value) {
			this.anamneseDiverseRefs.add(value);
			return this;
		}

		public Builder auftragRef(final FhirReference2 value) {
			auftragRef = value;
			return this;
		}

		public Builder befundDiverseRefs(final Set<FhirReference2> value) {
			befundDiverseRefs = value;
			return this;
		}

		public Builder addToBefundDiverseRefs(final FhirReference2 value) {
			this.befundDiverseRefs.add(value);
			return this;
		}

		public Builder befundRektumKolonRefs(final Set<FhirReference2> value) {
			befundRektumKolonRefs = value;
			return this;
		}

		public Builder addToBefundRektumKolonRefs(final FhirReference2 value) {
			this.befundRektumKolonRefs.add(value);
			return this;
		}

		public Builder begegnungRef(final FhirReference2 value) {
			begegnungRef = value;
			return this;
		}

		public Builder blutdruckRefs(final Set<FhirReference2> value) {
			blutdruckRefs = value;
			return this;
		}

		public Builder addToBlutdruckRefs(final FhirReference2 value) {
			this.blutdruckRefs.add(value);
			return this;
		}

		public Builder erstellzeitpunkt(final Date value) {
			erstellzeitpunkt = value;
			return this;
		}

		public Builder id(final String value) {
			id = value;
			return this;
		}

		public Builder patientRef(final FhirReference2 value) {
			patientRef = value;
			return this;
		}

		/**
		 * Hands the Builder's own sets to the new object, so references added to the Builder
		 * afterwards also appear in every object already built from it.
		 */
		public KbvPrAwKrebsfrueherkennungMaennerSkeleton build() {
			return new KbvPrAwKrebsfrueherkennungMaennerSkeleton(this);
		}
	}

	@Override
	public Set<FhirReference2> getAnamneseDiverseRefs() {
		return anamneseDiverseRefs;
	}

	@Override
	public FhirReference2 getAuftragRef() {
		return auftragRef;
	}

	@Override
	public Set<FhirReference2> getBefundDiverseRefs() {
		return befundDiverseRefs;
	}

	@Override
	public Set<FhirReference2> getBefundRektumKolonRefs() {
		return befundRektumKolonRefs;
	}

	@Override
	public FhirReference2 getBegegnungRef() {
		return begegnungRef;
	}

	@Override
	public Set<FhirReference2> getBlutdruckRefs() {
		return blutdruckRefs;
	}

	@Override
	public Date getErstellzeitpunkt() {
		return erstellzeitpunkt;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("anamneseDiverseRefs: ").append(getAnamneseDiverseRefs()).append(",\n");
		sb.append("auftragRef: ").append(getAuftragRef()).append(",\n");
		sb.append("befundDiverseRefs: ").append(getBefundDiverseRefs()).append(",\n");
		sb.append("befundRektumKolonRefs: ").append(getBefundRektumKolonRefs()).append(",\n");
		sb.append("blutdruckRefs: ").append(getBlutdruckRefs()).append(",\n");
		sb.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
		sb.append("erstellzeitpunkt: ").append(getErstellzeitpunkt()).append(",\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",\n");
		sb.append("id: ").append(getId()).append(",\n");
		return sb.toString();
	}
}
