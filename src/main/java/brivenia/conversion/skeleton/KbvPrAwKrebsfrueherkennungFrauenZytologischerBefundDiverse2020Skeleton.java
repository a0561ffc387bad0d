/*
 * Keeps five values behind the KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020
 * interface and returns each one unchanged from its getter. Values come in one of two ways: the
 * public constructor copies every getter of another implementation, or the nested Builder collects
 * them and build() passes it to the private constructor. Only the Builder path fills in a random
 * UUID when no id is given. No setters exist, so the fields keep their construction values, and
 * toString prints them as labelled lines.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Skeleton
		implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 {

	private Date aufnahmezeitpunkt;

	private String id;

	/**
	 * This is a primitive, so it has no unset state: an instance built without a call to
	 * inhaltBefund(...) reports false.
	 */
	private boolean inhaltBefund;

	private FhirReference2 patientRef;

	private KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 zytologischerBefund;

	public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Skeleton(
			KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020) {
		// Keeps whatever each source getter returns and does not copy it. A null source throws
		// NullPointerException here, before any field is set.
		this.inhaltBefund = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020.getInhaltBefund();
		this.zytologischerBefund = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020
				.getZytologischerBefund();
		this.aufnahmezeitpunkt = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020.getAufnahmezeitpunkt();
		this.patientRef = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020.getPatientRef();
		// This path has no UUID fallback, so a source with a null id yields a copy with a null id.
		this.id = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020.getId();
	}

	private KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Skeleton(final Builder builder) {
		this.inhaltBefund = builder.inhaltBefund;
		this.zytologischerBefund = builder.zytologischerBefund;
		this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
		this.patientRef = builder.patientRef;
		// Only null triggers the fallback, so an empty id string is kept. Each build() without
		// id(...) draws a new UUID, so two calls on one Builder give two different ids.
		this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
	}

	public static class Builder {

		private Date aufnahmezeitpunkt;

		private String id;

		private boolean inhaltBefund;

		private FhirReference2 patientRef;

		private KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 zytologischerBefund;

		public Builder aufnahmezeitpunkt(final Date aufnahmezeitpunkt) {
			this.aufnahmezeitpunkt = aufnahmezeitpunkt;
			return this;
		}

		public Builder id(final String id) {
			this.id = id;
			return this;
		}

		public Builder inhaltBefund(final boolean inhaltBefund) {
			this.inhaltBefund = inhaltBefund;
			return this;
		}

		public Builder patientRef(final FhirReference2 patientRef) {
			this.patientRef = patientRef;
			return this;
		}

		public Builder zytologischerBefund(
				final KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 zytologischerBefund) {
			this.zytologischerBefund = zytologischerBefund;
			return this;
		}

		public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Skeleton build() {
			return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Skeleton(this);
		}

	}

	@Override
	public Date getAufnahmezeitpunkt() {
		return this.aufnahmezeitpunkt;
	}

	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public boolean getInhaltBefund() {
		return this.inhaltBefund;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return this.patientRef;
	}

	@Override
	public KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 getZytologischerBefund() {
		return this.zytologischerBefund;
	}

	@Override
	public String toString() {
		// Fields appear in constructor order, not declaration order. Each is written as label,
		// colon, value, comma and newline, and the last entry gets the comma too. A null field
		// prints as null, so an unset patientRef gives "patientRef: null,".
		final StringBuilder sb = new StringBuilder();

		sb.append("inhaltBefund: ");
		sb.append(this.getInhaltBefund());
		sb.append(",\n");

		sb.append("zytologischerBefund: ");
		sb.append(this.getZytologischerBefund());
		sb.append(",\n");

		sb.append("aufnahmezeitpunkt: ");
		sb.append(this.getAufnahmezeitpunkt());
		sb.append(",\n");

		sb.append("patientRef: ");
		sb.append(this.getPatientRef());
		sb.append(",\n");

		sb.append("id: ");
		sb.append(this.getId());
		sb.append(",\n");

		return sb.toString();
	}

}
