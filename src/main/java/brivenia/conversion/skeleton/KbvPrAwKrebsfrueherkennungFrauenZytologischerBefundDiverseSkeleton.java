/*
 * Stores five values for the KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse interface
 * and returns each unchanged from its getter. The public constructor copies the values from any
 * other implementation. The nested Builder instead collects them one call at a time, and build()
 * passes the Builder to the private constructor. A random UUID is generated only on the Builder
 * path, and only when no id was set. toString lists the fields as labelled lines.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverseSkeleton
		implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse {

	private Date aufnahmezeitpunkt;

	private String id;

	/**
	 * This is a String rather than a flag, so it is null when the Builder never received
	 * inhaltBefund(...). The getter and toString pass that null through.
	 */
	private String inhaltBefund;

	private FhirReference2 patientRef;

	private KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse zytologischerBefund;

	public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverseSkeleton(
			KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse) {
		// The source is read once per field, in this order. A null argument fails with
		// NullPointerException on this line.
		this.inhaltBefund = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse.getInhaltBefund();
		this.zytologischerBefund = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse.getZytologischerBefund();
		this.aufnahmezeitpunkt = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse.getAufnahmezeitpunkt();
		this.patientRef = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse.getPatientRef();
		// The source id is taken as it is, even when null; no UUID is generated on this path.
		this.id = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse.getId();
	}

	private KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverseSkeleton(final Builder builder) {
		this.inhaltBefund = builder.inhaltBefund;
		this.zytologischerBefund = builder.zytologischerBefund;
		this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
		this.patientRef = builder.patientRef;
		// Falls back to a new random UUID string only when builder.id is null. A blank or empty id
		// passes through unchanged.
		this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
	}

	public static class Builder {

		private Date aufnahmezeitpunkt;

		private String id;

		private String inhaltBefund;

		private FhirReference2 patientRef;

		private KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse zytologischerBefund;

		public Builder aufnahmezeitpunkt(final Date aufnahmezeitpunkt) {
			this.aufnahmezeitpunkt = aufnahmezeitpunkt;
			return this;
		}

		public Builder id(final String id) {
			this.id = id;
			return this;
		}

		public Builder inhaltBefund(final String inhaltBefund) {
			this.inhaltBefund = inhaltBefund;
			return this;
		}

		public Builder patientRef(final FhirReference2 patientRef) {
			this.patientRef = patientRef;
			return this;
		}

		public Builder zytologischerBefund(
				final KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse zytologischerBefund) {
			this.zytologischerBefund = zytologischerBefund;
			return this;
		}

		/**
		 * The Builder keeps its values after build(), so repeated calls give instances with equal
		 * fields. Without id(...), each of those instances gets a distinct UUID.
		 */
		public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverseSkeleton build() {
			return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverseSkeleton(this);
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
	public String getInhaltBefund() {
		return this.inhaltBefund;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return this.patientRef;
	}

	@Override
	public KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse getZytologischerBefund() {
		return this.zytologischerBefund;
	}

	@Override
	public String toString() {
		// Every entry ends with a comma and a newline, the last one too. For an inhaltBefund of
		// "x", the text starts with "inhaltBefund: x," followed by a newline.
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
