/*
 * Holds one KbvPrAwKrebsfrueherkennungMaennerBefundDiverse record, made of a value-set entry, a
 * Boolean, a patient reference and an id, each set once by a constructor and then read through the
 * overridden getters. Objects come either from copying another implementation's getters or from
 * the nested Builder, and only the Builder path substitutes a random UUID string when no id was
 * given.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungMaennerBefundDiverse;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungMaennerBefundDiverse;

import fhir.base.FhirReference2;

import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungMaennerBefundDiverseSkeleton implements KbvPrAwKrebsfrueherkennungMaennerBefundDiverse {
	private KBVVSAWKrebsfrueherkennungMaennerBefundDiverse befund;
	private String id;
	private Boolean inhaltBefund;
	private FhirReference2 patientRef;

	/**
	 * Keeps the source's id unchanged, null included, so the copy carries the same id as its
	 * source.
	 */
	public KbvPrAwKrebsfrueherkennungMaennerBefundDiverseSkeleton(
			final KbvPrAwKrebsfrueherkennungMaennerBefundDiverse elem) {
		this.inhaltBefund = elem.getInhaltBefund();
		this.befund = elem.getBefund();
		this.patientRef = elem.getPatientRef();
		this.id = elem.getId();
	}

	private KbvPrAwKrebsfrueherkennungMaennerBefundDiverseSkeleton(final Builder builder) {
		inhaltBefund = builder.inhaltBefund;
		befund = builder.befund;
		patientRef = builder.patientRef;
		// A null id means generate one: each build call without an id creates a new random UUID,
		// so repeated builds differ by id.
		id = builder.id != null ? builder.id : UUID.randomUUID().toString();
	}

	public static class Builder {
		private KBVVSAWKrebsfrueherkennungMaennerBefundDiverse befund;
		private String id;
		private Boolean inhaltBefund;
		private FhirReference2 patientRef;

		public Builder() {}

		public Builder befund(final KBVVSAWKrebsfrueherkennungMaennerBefundDiverse value) {
			befund = value;
			return this;
		}

		public Builder id(final String value) {
			id = value;
			return this;
		}

		public Builder inhaltBefund(final Boolean value) {
			inhaltBefund = value;
			return this;
		}

		public Builder patientRef(final FhirReference2 value) {
			patientRef = value;
			return this;
		}

		public KbvPrAwKrebsfrueherkennungMaennerBefundDiverseSkeleton build() {
			return new KbvPrAwKrebsfrueherkennungMaennerBefundDiverseSkeleton(this);
		}
	}

	@Override
	public KBVVSAWKrebsfrueherkennungMaennerBefundDiverse getBefund() {
		return befund;
	}

	@Override
	public String getId() {
		return id;
	}

	/**
	 * Boxed Boolean that is null when never set; unboxing it in a condition then throws
	 * NullPointerException.
	 */
	@Override
	public Boolean getInhaltBefund() {
		return inhaltBefund;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("inhaltBefund: ").append(getInhaltBefund()).append(",\n");
		sb.append("befund: ").append(getBefund()).append(",\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",\n");
		sb.append("id: ").append(getId()).append(",\n");
		return sb.toString();
	}
}
