/*
 * Holds the data of a KbvPrAwGenetischeUntersuchung as a plain object with getters only, filled
 * either by copying another implementation of that interface or through the nested Builder. Both
 * paths store references directly, so the omimPCodesErkrankung set belongs to whoever supplied it
 * and is not duplicated here. Only the Builder path supplies a random UUID when no id was given.
 * The copy path keeps the source id as it is, null included. toString prints every field for
 * debugging.
 */
package brivenia.conversion.skeleton;

import brivenia.container.omim.OmimCode;
import brivenia.conversion.KbvPrAwGenetischeUntersuchung;

import fhir.base.FhirReference2;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class KbvPrAwGenetischeUntersuchungSkeleton implements KbvPrAwGenetischeUntersuchung {

	private FhirReference2 begegnungRef;
	private String id;
	private OmimCode omimCode;
	private String omimName;
	/**
	 * Both constructors reassign this, so it holds whatever set the source or builder supplied,
	 * which may be null.
	 */
	private Set<String> omimPCodesErkrankung = new HashSet<>();
	private FhirReference2 patientRef;

	/**
	 * Copies each getter result as is, with no null checks and no id fallback, so a source whose
	 * getId() returns null gives a skeleton with a null id.
	 */
	public KbvPrAwGenetischeUntersuchungSkeleton(
			final KbvPrAwGenetischeUntersuchung kbvPrAwGenetischeUntersuchung) {
		this.begegnungRef = kbvPrAwGenetischeUntersuchung.getBegegnungRef();
		this.omimCode = kbvPrAwGenetischeUntersuchung.getOmimCode();
		this.omimName = kbvPrAwGenetischeUntersuchung.getOmimName();
		this.omimPCodesErkrankung = kbvPrAwGenetischeUntersuchung.getOmimPCodesErkrankung();
		this.patientRef = kbvPrAwGenetischeUntersuchung.getPatientRef();
		this.id = kbvPrAwGenetischeUntersuchung.getId();
	}

	private KbvPrAwGenetischeUntersuchungSkeleton(final Builder builder) {
		this.begegnungRef = builder.begegnungRef;
		this.omimCode = builder.omimCode;
		this.omimName = builder.omimName;
		this.omimPCodesErkrankung = builder.omimPCodesErkrankung;
		this.patientRef = builder.patientRef;
		// A missing builder id becomes a fresh random UUID string, so two build() calls on one
		// id-less builder give objects with different ids.
		this.id = builder.id != null
				? builder.id
				: UUID.randomUUID().toString();
	}

	public static class Builder {

		private FhirReference2 begegnungRef;
		private String id;
		private OmimCode omimCode;
		private String omimName;
		/**
		 * Starts empty so addToOmimPCodesErkrankung works without an earlier setter call. The
		 * built object keeps this same set, so codes added after build() also appear in it.
		 */
		private Set<String> omimPCodesErkrankung = new HashSet<>();
		private FhirReference2 patientRef;

		public Builder begegnungRef(final FhirReference2 begegnungRef) {
			this.begegnungRef = begegnungRef;
			return this;
		}

		public Builder id(final String id) {
			this.id = id;
			return this;
		}

		public Builder omimCode(final OmimCode omimCode) {
			this.omimCode = omimCode;
			return this;
		}

		public Builder omimName(final String omimName) {
			this.omimName = omimName;
			return this;
		}

		/**
		 * Replaces the whole set and drops codes added before. Later addToOmimPCodesErkrankung
		 * calls write into the caller's set, and passing null here makes them throw
		 * NullPointerException.
		 */
		public Builder omimPCodesErkrankung(final Set<String> omimPCodesErkrankung) {
			this.omimPCodesErkrankung = omimPCodesErkrankung;
			return this;
		}

		public Builder addToOmimPCodesErkrankung(final String omimPCodesErkrankung) {
			this.omimPCodesErkrankung.add(omimPCodesErkrankung);
			return this;
		}

		public Builder patientRef(final FhirReference2 patientRef) {
			this.patientRef = patientRef;
			return this;
		}

		public KbvPrAwGenetischeUntersuchungSkeleton build() {
			return new KbvPrAwGenetischeUntersuchungSkeleton(this);
		}

	}

	@Override
	public FhirReference2 getBegegnungRef() {
		return begegnungRef;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public OmimCode getOmimCode() {
		return omimCode;
	}

	@Override
	public String getOmimName() {
		return omimName;
	}

	@Override
	public Set<String> getOmimPCodesErkrankung() {
		return omimPCodesErkrankung;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	/**
	 * Writes one "name: value,\n" entry per field, with id last and a trailing separator after it.
	 * Null fields print as "null".
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("begegnungRef: ").append(this.getBegegnungRef()).append(",\n");
		sb.append("omimCode: ").append(this.getOmimCode()).append(",\n");
		sb.append("omimName: ").append(this.getOmimName()).append(",\n");
		sb.append("omimPCodesErkrankung: ").append(this.getOmimPCodesErkrankung()).append(",\n");
		sb.append("patientRef: ").append(this.getPatientRef()).append(",\n");
		sb.append("id: ").append(this.getId()).append(",\n");
		return sb.toString();
	}

}
