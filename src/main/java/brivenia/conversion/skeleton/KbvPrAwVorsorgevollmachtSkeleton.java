/*
 * Stores four FhirReference2 links and an id behind the KbvPrAwVorsorgevollmacht interface and
 * gives them back only through getters. The public constructor takes each value from another
 * implementation of the interface. The nested Builder gathers values through chained setters, and
 * build() passes it to the private constructor. Only that Builder path supplies a random UUID
 * string when no id was set.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwVorsorgevollmacht;

import fhir.base.FhirReference2;

import java.util.UUID;

public class KbvPrAwVorsorgevollmachtSkeleton implements KbvPrAwVorsorgevollmacht {

	/**
	 * Takes each value unchanged. There is no id default here, so a null id in the source stays
	 * null, unlike the Builder path.
	 */
	public KbvPrAwVorsorgevollmachtSkeleton(KbvPrAwVorsorgevollmacht kbvPrAwVorsorgevollmacht) {
		this.anlageRef = kbvPrAwVorsorgevollmacht.getAnlageRef();
		this.aufbewahrtVonRef = kbvPrAwVorsorgevollmacht.getAufbewahrtVonRef();
		this.betreuerRef = kbvPrAwVorsorgevollmacht.getBetreuerRef();
		this.patientRef = kbvPrAwVorsorgevollmacht.getPatientRef();
		this.id = kbvPrAwVorsorgevollmacht.getId();
	}

	private KbvPrAwVorsorgevollmachtSkeleton(Builder builder) {
		this.anlageRef = builder.anlageRef;
		this.aufbewahrtVonRef = builder.aufbewahrtVonRef;
		this.betreuerRef = builder.betreuerRef;
		this.patientRef = builder.patientRef;
		// Each build() with no id set draws a new UUID, so building twice from one Builder gives
		// two different ids.
		this.id = (builder.id != null) ? builder.id : UUID.randomUUID().toString();
	}

	/**
	 * Each setter overwrites the earlier value and returns the same Builder, so one Builder can be
	 * reused for several builds.
	 */
	public static class Builder {

		private FhirReference2 anlageRef;
		private FhirReference2 aufbewahrtVonRef;
		private FhirReference2 betreuerRef;
		private String id;
		private FhirReference2 patientRef;

		public Builder anlageRef(FhirReference2 anlageRef) {
			this.anlageRef = anlageRef;
			return this;
		}

		public Builder aufbewahrtVonRef(FhirReference2 aufbewahrtVonRef) {
			this.aufbewahrtVonRef = aufbewahrtVonRef;
			return this;
		}

		public Builder betreuerRef(FhirReference2 betreuerRef) {
			this.betreuerRef = betreuerRef;
			return this;
		}

		public Builder id(String id) {
			this.id = id;
			return this;
		}

		public Builder patientRef(FhirReference2 patientRef) {
			this.patientRef = patientRef;
			return this;
		}

		public KbvPrAwVorsorgevollmachtSkeleton build() {
			return new KbvPrAwVorsorgevollmachtSkeleton(this);
		}

	}

	private FhirReference2 anlageRef;

	private FhirReference2 aufbewahrtVonRef;

	private FhirReference2 betreuerRef;

	private String id;

	private FhirReference2 patientRef;

	@Override
	public FhirReference2 getAnlageRef() {
		return anlageRef;
	}

	@Override
	public FhirReference2 getAufbewahrtVonRef() {
		return aufbewahrtVonRef;
	}

	@Override
	public FhirReference2 getBetreuerRef() {
		return betreuerRef;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	/**
	 * Puts one "name: value" line per field, the last one included, each ending with ",\n". Null
	 * references show as "null".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("anlageRef: " + getAnlageRef() + ",\n");
		sb.append("aufbewahrtVonRef: " + getAufbewahrtVonRef() + ",\n");
		sb.append("betreuerRef: " + getBetreuerRef() + ",\n");
		sb.append("patientRef: " + getPatientRef() + ",\n");
		sb.append("id: " + getId() + ",\n");
		return sb.toString();
	}

}
