/*
 * Holds one record made of inhaltDiagnose as free text, an aufnahmezeitpunkt date, a patient
 * reference and an id, exposed only through the interface getters. A record can be copied from any
 * other implementation of the interface or assembled through the nested Builder. The two paths
 * differ only in the id: building gives a null id a random UUID, while copying keeps it null. No
 * value is checked.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnoseSkeleton
		implements
		KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose {

	private String inhaltDiagnose;

	@Override
	public String getInhaltDiagnose() {
		return inhaltDiagnose;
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
	 * Copies field by field from orig's getters, sharing the Date and reference objects rather
	 * than cloning them. A null id remains null.
	 */
	public KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnoseSkeleton(final KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose orig) {
		this.inhaltDiagnose = orig.getInhaltDiagnose();
		this.aufnahmezeitpunkt = orig.getAufnahmezeitpunkt();
		this.patientRef = orig.getPatientRef();
		this.id = orig.getId();
	}

	private KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnoseSkeleton(final Builder builder) {
		this.inhaltDiagnose = builder.inhaltDiagnose;
		this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
		this.patientRef = builder.patientRef;
		this.id = builder.id == null ? UUID.randomUUID().toString() : builder.id;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("inhaltDiagnose: ").append(getInhaltDiagnose()).append(",\n");
		sb.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",\n");
		sb.append("id: ").append(getId()).append(",\n");
		return sb.toString();
	}

	/**
	 * Each setter stores its argument and returns this Builder, so a later call for the same field
	 * overwrites the earlier one. Fields never set reach the instance as null.
	 */
	public static class Builder {

		private String inhaltDiagnose;

		public Builder inhaltDiagnose(final String v) {
			this.inhaltDiagnose = v;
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
		 * Each call creates a new instance from the current Builder state, so one Builder can
		 * produce several instances, each with its own random id if none was set.
		 */
		public KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnoseSkeleton build() {
			return new KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnoseSkeleton(this);
		}

	}

}
