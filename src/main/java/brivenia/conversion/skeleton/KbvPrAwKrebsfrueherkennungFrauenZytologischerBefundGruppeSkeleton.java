/*
 * Stores inhaltDerGruppe, aufnahmezeitpunkt, patientRef and id for the
 * KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe interface and returns them unchanged.
 * Instances come either from copying another implementation through the public constructor or from
 * the nested Builder via build(). Only the Builder path generates a random UUID when no id is set.
 * No setters change the fields afterwards.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppeSkeleton
		implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe {

	private Date aufnahmezeitpunkt;

	private String id;

	/**
	 * A plain String with no validation; it is null when the Builder never set it.
	 */
	private String inhaltDerGruppe;

	private FhirReference2 patientRef;

	public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppeSkeleton(
			KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe) {
		// Takes each getter result without copying it. A null source throws NullPointerException
		// here, and a null source id is kept as null.
		this.inhaltDerGruppe = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe.getInhaltDerGruppe();
		this.aufnahmezeitpunkt = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe.getAufnahmezeitpunkt();
		this.patientRef = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe.getPatientRef();
		this.id = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe.getId();
	}

	private KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppeSkeleton(final Builder builder) {
		this.inhaltDerGruppe = builder.inhaltDerGruppe;
		this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
		this.patientRef = builder.patientRef;
		// Only a null id is replaced by a fresh random UUID, so every build() without id(...)
		// yields a different id.
		this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
	}

	public static class Builder {

		private Date aufnahmezeitpunkt;

		private String id;

		private String inhaltDerGruppe;

		private FhirReference2 patientRef;

		public Builder aufnahmezeitpunkt(final Date aufnahmezeitpunkt) {
			this.aufnahmezeitpunkt = aufnahmezeitpunkt;
			return this;
		}

		public Builder id(final String id) {
			this.id = id;
			return this;
		}

		public Builder inhaltDerGruppe(final String inhaltDerGruppe) {
			this.inhaltDerGruppe = inhaltDerGruppe;
			return this;
		}

		public Builder patientRef(final FhirReference2 patientRef) {
			this.patientRef = patientRef;
			return this;
		}

		/**
		 * The Builder's state survives the call, so further build() calls reuse the same values.
		 */
		public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppeSkeleton build() {
			return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppeSkeleton(this);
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
	public String getInhaltDerGruppe() {
		return this.inhaltDerGruppe;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return this.patientRef;
	}

	@Override
	public String toString() {
		// Four entries are written in constructor order, each ending with a comma and a newline.
		// An unset inhaltDerGruppe prints "inhaltDerGruppe: null,".
		final StringBuilder sb = new StringBuilder();

		sb.append("inhaltDerGruppe: ");
		sb.append(this.getInhaltDerGruppe());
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
