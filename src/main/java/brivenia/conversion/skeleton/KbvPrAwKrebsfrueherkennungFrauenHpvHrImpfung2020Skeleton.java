/*
 * Holds one record made of a code from the KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung value set,
 * an aufnahmezeitpunkt date, a patient reference and an id, exposed only through the interface
 * getters. Records are made either by copying another implementation of the interface or through
 * the nested Builder, whose chained setters collect values until build. Only the Builder path
 * gives a null id a random UUID; nothing else is checked or defaulted.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020Skeleton
		implements
		KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020 {

	private KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung code;

	@Override
	public KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung getCode() {
		return code;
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
	 * Uses orig's values directly, including a null id, so a copy of a record that has no id also
	 * has none.
	 */
	public KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020Skeleton(final KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020 orig) {
		this.code = orig.getCode();
		this.aufnahmezeitpunkt = orig.getAufnahmezeitpunkt();
		this.patientRef = orig.getPatientRef();
		this.id = orig.getId();
	}

	private KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020Skeleton(final Builder builder) {
		this.code = builder.code;
		this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
		this.patientRef = builder.patientRef;
		// A null id becomes UUID.randomUUID().toString(), so each build without id(...) yields a
		// distinct id, even from the same Builder. An id that was set, whether empty or not, is
		// kept.
		this.id = builder.id == null ? UUID.randomUUID().toString() : builder.id;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("code: ").append(getCode()).append(",\n");
		sb.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",\n");
		sb.append("id: ").append(getId()).append(",\n");
		return sb.toString();
	}

	/**
	 * Changing the Builder after build does not alter records already built, because the
	 * constructor reads its fields once.
	 */
	public static class Builder {

		private KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung code;

		public Builder code(final KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung v) {
			this.code = v;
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

		public KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020Skeleton build() {
			return new KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020Skeleton(this);
		}

	}

}
