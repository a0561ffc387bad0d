/*
 * Keeps five values for the KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen
 * interface and returns them unchanged from its getters. The public constructor fills them by
 * copying every getter of another implementation. Alternatively, chained calls on the nested
 * Builder set them, and build() hands the Builder to the private constructor. Only the Builder
 * path supplies a random UUID when no id is set. With no setters, the fields stay as constructed,
 * and toString prints each one.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenSkeleton
		implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen {

	private Date aufnahmezeitpunkt;

	private String id;

	/**
	 * This is a boxed Boolean, so it has three states: true, false, and null when never set.
	 * Unboxing a null value throws NullPointerException.
	 */
	private Boolean istEndozervikaleZellenVorhanden;

	private FhirReference2 patientRef;

	/**
	 * Stored as free text; nothing here checks its content.
	 */
	private String proliferationsgrad;

	public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenSkeleton(
			KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen) {
		// Keeps the references each source getter returns, in the same order the Builder
		// constructor uses. A null source throws NullPointerException here.
		this.istEndozervikaleZellenVorhanden = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen
				.getIstEndozervikaleZellenVorhanden();
		this.proliferationsgrad = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen
				.getProliferationsgrad();
		this.aufnahmezeitpunkt = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen
				.getAufnahmezeitpunkt();
		this.patientRef = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen.getPatientRef();
		// This path does not generate an id, so a null source id remains null.
		this.id = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen.getId();
	}

	private KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenSkeleton(final Builder builder) {
		this.istEndozervikaleZellenVorhanden = builder.istEndozervikaleZellenVorhanden;
		this.proliferationsgrad = builder.proliferationsgrad;
		this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
		this.patientRef = builder.patientRef;
		// A null id yields a new random UUID string. Any non-null id, including an empty one, is
		// stored as given.
		this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
	}

	public static class Builder {

		private Date aufnahmezeitpunkt;

		private String id;

		private Boolean istEndozervikaleZellenVorhanden;

		private FhirReference2 patientRef;

		private String proliferationsgrad;

		public Builder aufnahmezeitpunkt(final Date aufnahmezeitpunkt) {
			this.aufnahmezeitpunkt = aufnahmezeitpunkt;
			return this;
		}

		public Builder id(final String id) {
			this.id = id;
			return this;
		}

		/**
		 * Passing null puts the flag back into its unset state.
		 */
		public Builder istEndozervikaleZellenVorhanden(final Boolean istEndozervikaleZellenVorhanden) {
			this.istEndozervikaleZellenVorhanden = istEndozervikaleZellenVorhanden;
			return this;
		}

		public Builder patientRef(final FhirReference2 patientRef) {
			this.patientRef = patientRef;
			return this;
		}

		public Builder proliferationsgrad(final String proliferationsgrad) {
			this.proliferationsgrad = proliferationsgrad;
			return this;
		}

		public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenSkeleton build() {
			return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenSkeleton(this);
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
	public Boolean getIstEndozervikaleZellenVorhanden() {
		return this.istEndozervikaleZellenVorhanden;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return this.patientRef;
	}

	@Override
	public String getProliferationsgrad() {
		return this.proliferationsgrad;
	}

	@Override
	public String toString() {
		// Each entry ends with a comma and a newline, the last one included. For a flag set to
		// true, the first line reads "istEndozervikaleZellenVorhanden: true,".
		final StringBuilder sb = new StringBuilder();

		sb.append("istEndozervikaleZellenVorhanden: ");
		sb.append(this.getIstEndozervikaleZellenVorhanden());
		sb.append(",\n");

		sb.append("proliferationsgrad: ");
		sb.append(this.getProliferationsgrad());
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
