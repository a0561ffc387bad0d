/*
 * Holds one record with a Boolean inhaltBefund, a befund code from the
 * KBVVSAWKrebsfrueherkennungFrauenBefundDiverse value set, an aufnahmezeitpunkt date, a patient
 * reference and an id, readable only through the interface getters. Values come either by copying
 * another implementation of the interface or through the nested Builder. Each Builder setter
 * returns the Builder, so calls can be chained before build. Nothing is validated, so fields may
 * be null.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenBefundDiverse;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenBefundDiverse;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungFrauenBefundDiverseSkeleton
		implements
		KbvPrAwKrebsfrueherkennungFrauenBefundDiverse {

	private Boolean inhaltBefund;

	@Override
	public Boolean getInhaltBefund() {
		return inhaltBefund;
	}

	private KBVVSAWKrebsfrueherkennungFrauenBefundDiverse befund;

	@Override
	public KBVVSAWKrebsfrueherkennungFrauenBefundDiverse getBefund() {
		return befund;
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
	 * Takes each value straight from orig's getters without cloning it. It keeps orig's id even
	 * when that id is null, because only the Builder path supplies a default.
	 */
	public KbvPrAwKrebsfrueherkennungFrauenBefundDiverseSkeleton(final KbvPrAwKrebsfrueherkennungFrauenBefundDiverse orig) {
		this.inhaltBefund = orig.getInhaltBefund();
		this.befund = orig.getBefund();
		this.aufnahmezeitpunkt = orig.getAufnahmezeitpunkt();
		this.patientRef = orig.getPatientRef();
		this.id = orig.getId();
	}

	private KbvPrAwKrebsfrueherkennungFrauenBefundDiverseSkeleton(final Builder builder) {
		this.inhaltBefund = builder.inhaltBefund;
		this.befund = builder.befund;
		this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
		this.patientRef = builder.patientRef;
		// A null id becomes a random UUID string, while any other value, including an empty
		// string, is kept as given.
		this.id = builder.id == null ? UUID.randomUUID().toString() : builder.id;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("inhaltBefund: ").append(getInhaltBefund()).append(",\n");
		sb.append("befund: ").append(getBefund()).append(",\n");
		sb.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",\n");
		sb.append("id: ").append(getId()).append(",\n");
		return sb.toString();
	}

	/**
	 * A later call for the same field overwrites the earlier value, and fields never set reach the
	 * instance as null.
	 */
	public static class Builder {

		private Boolean inhaltBefund;

		public Builder inhaltBefund(final Boolean v) {
			this.inhaltBefund = v;
			return this;
		}

		private KBVVSAWKrebsfrueherkennungFrauenBefundDiverse befund;

		public Builder befund(final KBVVSAWKrebsfrueherkennungFrauenBefundDiverse v) {
			this.befund = v;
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

		public KbvPrAwKrebsfrueherkennungFrauenBefundDiverseSkeleton build() {
			return new KbvPrAwKrebsfrueherkennungFrauenBefundDiverseSkeleton(this);
		}

	}

}
