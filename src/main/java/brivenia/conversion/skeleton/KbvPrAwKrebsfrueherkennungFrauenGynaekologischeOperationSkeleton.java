/*
 * Holds one record made of an operationsdatum date, a free-text spezifizierungDerOp, a patient
 * reference and an id, readable only through the interface getters. It has no aufnahmezeitpunkt
 * field; operationsdatum is its only date. Instances come either from copying another
 * implementation of the interface or from the nested Builder. Only the Builder path replaces a
 * null id with a random UUID, and no value is checked.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperationSkeleton
		implements
		KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation {

	private Date operationsdatum;

	@Override
	public Date getOperationsdatum() {
		return operationsdatum;
	}

	private String spezifizierungDerOp;

	@Override
	public String getSpezifizierungDerOp() {
		return spezifizierungDerOp;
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
	 * Copies the four getter results of orig as they are, so the copy shares orig's Date object. A
	 * null orig throws NullPointerException before any field is set.
	 */
	public KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperationSkeleton(final KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation orig) {
		this.operationsdatum = orig.getOperationsdatum();
		this.spezifizierungDerOp = orig.getSpezifizierungDerOp();
		this.patientRef = orig.getPatientRef();
		this.id = orig.getId();
	}

	private KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperationSkeleton(final Builder builder) {
		this.operationsdatum = builder.operationsdatum;
		this.spezifizierungDerOp = builder.spezifizierungDerOp;
		this.patientRef = builder.patientRef;
		// For example, new Builder().operationsdatum(d).build() leaves spezifizierungDerOp and
		// patientRef null but gets a 36-character UUID string as its id.
		this.id = builder.id == null ? UUID.randomUUID().toString() : builder.id;
	}

	/**
	 * Lists the fields in declaration order as name: value lines, each followed by a comma and
	 * newline. Null fields print as null.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("operationsdatum: ").append(getOperationsdatum()).append(",\n");
		sb.append("spezifizierungDerOp: ").append(getSpezifizierungDerOp()).append(",\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",\n");
		sb.append("id: ").append(getId()).append(",\n");
		return sb.toString();
	}

	public static class Builder {

		private Date operationsdatum;

		public Builder operationsdatum(final Date v) {
			this.operationsdatum = v;
			return this;
		}

		private String spezifizierungDerOp;

		public Builder spezifizierungDerOp(final String v) {
			this.spezifizierungDerOp = v;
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

		public KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperationSkeleton build() {
			return new KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperationSkeleton(this);
		}

	}

}
