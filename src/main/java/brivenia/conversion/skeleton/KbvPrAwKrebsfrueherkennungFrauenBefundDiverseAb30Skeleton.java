/*
 * Holds one record made of a Boolean inhaltBefund, a typDesBefundes code from the
 * KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30 value set, an aufnahmezeitpunkt date, a
 * patient reference and an id, all exposed only through the interface getters. Instances come from
 * two paths: the public constructor copies another implementation of the same interface, and the
 * nested Builder collects values one at a time before build. Neither path checks its input, so any
 * getter may return null, except the id of a built instance.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30Skeleton
		implements
		KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30 {

	private Boolean inhaltBefund;

	@Override
	public Boolean getInhaltBefund() {
		return inhaltBefund;
	}

	private KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30 typDesBefundes;

	@Override
	public KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30 getTypDesBefundes() {
		return typDesBefundes;
	}

	private Date aufnahmezeitpunkt;

	@Override
	public Date getAufnahmezeitpunkt() {
		return aufnahmezeitpunkt;
	}

	private FhirReference2 patientRef;

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	private String id;

	@Override
	public String getId() {
		return id;
	}

	/**
	 * Copies the five getter results of orig field by field and holds the same Date and reference
	 * objects rather than clones. A null id on orig stays null here, unlike on the Builder path,
	 * and a null orig throws NullPointerException on the first getter call.
	 */
	public KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30Skeleton(final KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30 orig) {
		this.inhaltBefund = orig.getInhaltBefund();
		this.typDesBefundes = orig.getTypDesBefundes();
		this.aufnahmezeitpunkt = orig.getAufnahmezeitpunkt();
		this.patientRef = orig.getPatientRef();
		this.id = orig.getId();
	}

	private KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30Skeleton(final Builder builder) {
		this.inhaltBefund = builder.inhaltBefund;
		this.typDesBefundes = builder.typDesBefundes;
		this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
		this.patientRef = builder.patientRef;
		// A missing id becomes a random UUID string, so calling build twice on one Builder without
		// id(...) gives two instances with different ids. An empty string is not null and is kept.
		this.id = builder.id == null ? UUID.randomUUID().toString() : builder.id;
	}

	/**
	 * Prints one name: value pair per field in declaration order, each ending with a comma and
	 * newline. The text therefore ends in ",\n", and unset fields show as null.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("inhaltBefund: ").append(getInhaltBefund()).append(",\n");
		sb.append("typDesBefundes: ").append(getTypDesBefundes()).append(",\n");
		sb.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",\n");
		sb.append("id: ").append(getId()).append(",\n");
		return sb.toString();
	}

	public static class Builder {

		private Boolean inhaltBefund;

		public Builder inhaltBefund(final Boolean v) {
			this.inhaltBefund = v;
			return this;
		}

		private KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30 typDesBefundes;

		public Builder typDesBefundes(final KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30 v) {
			this.typDesBefundes = v;
			return this;
		}

		private Date aufnahmezeitpunkt;

		public Builder aufnahmezeitpunkt(final Date v) {
			this.aufnahmezeitpunkt = v;
			return this;
		}

		private FhirReference2 patientRef;

		public Builder patientRef(final FhirReference2 v) {
			this.patientRef = v;
			return this;
		}

		private String id;

		public Builder id(final String v) {
			this.id = v;
			return this;
		}

		/**
		 * Each call creates a new instance from the Builder's current state. Setting a field again
		 * and building again leaves earlier instances unchanged, because the constructor reads the
		 * Builder fields only once.
		 */
		public KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30Skeleton build() {
			return new KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30Skeleton(this);
		}

	}

}
