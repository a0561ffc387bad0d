/*
 * Holds a Date, two FhirReference2 links and an id behind the KbvPrAwWeiterbehandlungDurch
 * interface, with getters only. Values arrive in one of two ways: taken from another
 * implementation through the public constructor, or through the chained Builder. The Builder's
 * build() feeds the private constructor, which fills a missing id with a random UUID string.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwWeiterbehandlungDurch;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwWeiterbehandlungDurchSkeleton implements KbvPrAwWeiterbehandlungDurch {

	/**
	 * Takes the values unchanged, nulls included. A null source id stays null here, because only
	 * the Builder path makes a UUID.
	 */
	public KbvPrAwWeiterbehandlungDurchSkeleton(KbvPrAwWeiterbehandlungDurch kbvPrAwWeiterbehandlungDurch) {
		this.verweisdatum = kbvPrAwWeiterbehandlungDurch.getVerweisdatum();
		this.verwiesenAn = kbvPrAwWeiterbehandlungDurch.getVerwiesenAn();
		this.patientRef = kbvPrAwWeiterbehandlungDurch.getPatientRef();
		this.id = kbvPrAwWeiterbehandlungDurch.getId();
	}

	/**
	 * Stores the Builder's Date instance itself, so changing that Date object later also changes
	 * what getVerweisdatum returns.
	 */
	private KbvPrAwWeiterbehandlungDurchSkeleton(Builder builder) {
		this.verweisdatum = builder.verweisdatum;
		this.verwiesenAn = builder.verwiesenAn;
		this.patientRef = builder.patientRef;
		this.id = (builder.id != null) ? builder.id : UUID.randomUUID().toString();
	}

	public static class Builder {

		private String id;
		private FhirReference2 patientRef;
		private Date verweisdatum;
		private FhirReference2 verwiesenAn;

		public Builder id(String id) {
			this.id = id;
			return this;
		}

		public Builder patientRef(FhirReference2 patientRef) {
			this.patientRef = patientRef;
			return this;
		}

		public Builder verweisdatum(Date verweisdatum) {
			this.verweisdatum = verweisdatum;
			return this;
		}

		public Builder verwiesenAn(FhirReference2 verwiesenAn) {
			this.verwiesenAn = verwiesenAn;
			return this;
		}

		public KbvPrAwWeiterbehandlungDurchSkeleton build() {
			return new KbvPrAwWeiterbehandlungDurchSkeleton(this);
		}

	}

	private String id;

	private FhirReference2 patientRef;

	private Date verweisdatum;

	private FhirReference2 verwiesenAn;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	@Override
	public Date getVerweisdatum() {
		return verweisdatum;
	}

	@Override
	public FhirReference2 getVerwiesenAn() {
		return verwiesenAn;
	}

	/**
	 * Prints the fields in the order date, referral target, patient, id, each on a line ending
	 * with ",\n". Null values show as "null".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("verweisdatum: " + getVerweisdatum() + ",\n");
		sb.append("verwiesenAn: " + getVerwiesenAn() + ",\n");
		sb.append("patientRef: " + getPatientRef() + ",\n");
		sb.append("id: " + getId() + ",\n");
		return sb.toString();
	}

}
