/*
 * Holds one KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse record as plain fields, filled either
 * by copying every getter of another implementation or through the nested Builder. Fields are set
 * only in the constructors and there are no setters, so afterwards the object only hands back what
 * it was given. The two routes differ in one rule: the Builder path replaces a null id with a
 * random UUID string, while the copy path keeps the source id exactly, null included.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverseSkeleton implements KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse {
	private Date aufnahmezeitpunkt;
	private KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse beobachtung;
	private String id;
	private Boolean inhaltAnamnese;
	private FhirReference2 patientRef;

	/**
	 * Stores each value the source's getters return as the same object, so a mutable Date stays
	 * shared with the source; no field is checked for null.
	 */
	public KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverseSkeleton(
			final KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse elem) {
		this.beobachtung = elem.getBeobachtung();
		this.inhaltAnamnese = elem.getInhaltAnamnese();
		this.aufnahmezeitpunkt = elem.getAufnahmezeitpunkt();
		this.patientRef = elem.getPatientRef();
		this.id = elem.getId();
	}

	private KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverseSkeleton(final Builder builder) {
		beobachtung = builder.beobachtung;
		inhaltAnamnese = builder.inhaltAnamnese;
		aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
		patientRef = builder.patientRef;
		// A caller-supplied id wins; without one, each build gets a fresh random UUID, so two
		// builds from the same Builder with no id set yield different ids.
		id = builder.id != null ? builder.id : UUID.randomUUID().toString();
	}

	/**
	 * Collects values in any order through chained setters; setting a field twice keeps the last
	 * value, and fields never set stay null in the built object.
	 */
	public static class Builder {
		private Date aufnahmezeitpunkt;
		private KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse beobachtung;
		private String id;
		private Boolean inhaltAnamnese;
		private FhirReference2 patientRef;

		public Builder() {}

		public Builder aufnahmezeitpunkt(final Date value) {
			aufnahmezeitpunkt = value;
			return this;
		}

		public Builder beobachtung(final KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse value) {
			beobachtung = value;
			return this;
		}

		public Builder id(final String value) {
			id = value;
			return this;
		}

		public Builder inhaltAnamnese(final Boolean value) {
			inhaltAnamnese = value;
			return this;
		}

		public Builder patientRef(final FhirReference2 value) {
			patientRef = value;
			return this;
		}

		public KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverseSkeleton build() {
			return new KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverseSkeleton(this);
		}
	}

	@Override
	public Date getAufnahmezeitpunkt() {
		return aufnahmezeitpunkt;
	}

	@Override
	public KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse getBeobachtung() {
		return beobachtung;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public Boolean getInhaltAnamnese() {
		return inhaltAnamnese;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("beobachtung: ").append(getBeobachtung()).append(",\n");
		sb.append("inhaltAnamnese: ").append(getInhaltAnamnese()).append(",\n");
		sb.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",\n");
		sb.append("id: ").append(getId()).append(",\n");
		return sb.toString();
	}
}
