/*
 * Stores nine values (a Date, four FhirReference2 links, two string lists, a string set and an id)
 * behind the KbvPrAwVerordnungHilfsmittel interface and gives them back only through getters, with
 * no setters. Instances come from two paths: the public constructor takes each value from another
 * implementation of the interface, while the nested Builder gathers values through chained calls
 * and build() hands the Builder to the private constructor. Only the Builder path fills in a
 * missing id, with a random UUID string. toString prints every value.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwVerordnungHilfsmittel;

import fhir.base.FhirReference2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class KbvPrAwVerordnungHilfsmittelSkeleton implements KbvPrAwVerordnungHilfsmittel {

	/**
	 * Takes each getter result as it is, nulls included, and makes no new collection here, so the
	 * lists and set are whatever the source returned. The id is not defaulted on this path, so a
	 * source with a null id gives a null id.
	 */
	public KbvPrAwVerordnungHilfsmittelSkeleton(KbvPrAwVerordnungHilfsmittel kbvPrAwVerordnungHilfsmittel) {
		this.icd10gm = kbvPrAwVerordnungHilfsmittel.getIcd10gm();
		this.diagnoseRef = kbvPrAwVerordnungHilfsmittel.getDiagnoseRef();
		this.erlaeuterungen = kbvPrAwVerordnungHilfsmittel.getErlaeuterungen();
		this.gruende = kbvPrAwVerordnungHilfsmittel.getGruende();
		this.hilfsmittelRef = kbvPrAwVerordnungHilfsmittel.getHilfsmittelRef();
		this.begegnungRef = kbvPrAwVerordnungHilfsmittel.getBegegnungRef();
		this.ausstellungsdatum = kbvPrAwVerordnungHilfsmittel.getAusstellungsdatum();
		this.patientRef = kbvPrAwVerordnungHilfsmittel.getPatientRef();
		this.id = kbvPrAwVerordnungHilfsmittel.getId();
	}

	/**
	 * The Builder's collection instances are stored directly, so calling an addTo method on the
	 * same Builder after build() also changes the built object's collections.
	 */
	private KbvPrAwVerordnungHilfsmittelSkeleton(Builder builder) {
		this.icd10gm = builder.icd10gm;
		this.diagnoseRef = builder.diagnoseRef;
		this.erlaeuterungen = builder.erlaeuterungen;
		this.gruende = builder.gruende;
		this.hilfsmittelRef = builder.hilfsmittelRef;
		this.begegnungRef = builder.begegnungRef;
		this.ausstellungsdatum = builder.ausstellungsdatum;
		this.patientRef = builder.patientRef;
		// A null id becomes a fresh random UUID string, so two builds from one Builder with no id
		// set get different ids.
		this.id = (builder.id != null) ? builder.id : UUID.randomUUID().toString();
	}

	/**
	 * The three collection fields start empty, so addTo calls work without a collection being set
	 * first.
	 */
	public static class Builder {

		private Date ausstellungsdatum;
		private FhirReference2 begegnungRef;
		private FhirReference2 diagnoseRef;
		private List<String> erlaeuterungen = new ArrayList<String>();
		private List<String> gruende = new ArrayList<String>();
		private FhirReference2 hilfsmittelRef;
		private Set<String> icd10gm = new HashSet<String>();
		private String id;
		private FhirReference2 patientRef;

		public Builder ausstellungsdatum(Date ausstellungsdatum) {
			this.ausstellungsdatum = ausstellungsdatum;
			return this;
		}

		public Builder begegnungRef(FhirReference2 begegnungRef) {
			this.begegnungRef = begegnungRef;
			return this;
		}

		public Builder diagnoseRef(FhirReference2 diagnoseRef) {
			this.diagnoseRef = diagnoseRef;
			return this;
		}

		/**
		 * Replaces the list rather than appending to it. Later addToErlaeuterungen calls then add
		 * into the caller's own list, and passing null makes them throw NullPointerException.
		 */
		public Builder erlaeuterungen(List<String> erlaeuterungen) {
			this.erlaeuterungen = erlaeuterungen;
			return this;
		}

		public Builder addToErlaeuterungen(String erlaeuterungen) {
			this.erlaeuterungen.add(erlaeuterungen);
			return this;
		}

		public Builder gruende(List<String> gruende) {
			this.gruende = gruende;
			return this;
		}

		public Builder addToGruende(String gruende) {
			this.gruende.add(gruende);
			return this;
		}

		public Builder hilfsmittelRef(FhirReference2 hilfsmittelRef) {
			this.hilfsmittelRef = hilfsmittelRef;
			return this;
		}

		/**
		 * Replaces the set, like the list setters do. Because it is a set, adding the same code
		 * twice leaves one entry.
		 */
		public Builder icd10gm(Set<String> icd10gm) {
			this.icd10gm = icd10gm;
			return this;
		}

		public Builder addToIcd10gm(String icd10gm) {
			this.icd10gm.add(icd10gm);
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

		public KbvPrAwVerordnungHilfsmittelSkeleton build() {
			return new KbvPrAwVerordnungHilfsmittelSkeleton(this);
		}

	}

	private Date ausstellungsdatum;

	private FhirReference2 begegnungRef;

	private FhirReference2 diagnoseRef;

	/**
	 * Both constructors always overwrite these empty initial collections, so a field can still end
	 * up null when the source or Builder held null.
	 */
	private List<String> erlaeuterungen = new ArrayList<String>();

	private List<String> gruende = new ArrayList<String>();

	private FhirReference2 hilfsmittelRef;

	private Set<String> icd10gm = new HashSet<String>();

	private String id;

	private FhirReference2 patientRef;

	@Override
	public Date getAusstellungsdatum() {
		return ausstellungsdatum;
	}

	@Override
	public FhirReference2 getBegegnungRef() {
		return begegnungRef;
	}

	@Override
	public FhirReference2 getDiagnoseRef() {
		return diagnoseRef;
	}

	@Override
	public List<String> getErlaeuterungen() {
		return erlaeuterungen;
	}

	@Override
	public List<String> getGruende() {
		return gruende;
	}

	@Override
	public FhirReference2 getHilfsmittelRef() {
		return hilfsmittelRef;
	}

	@Override
	public Set<String> getIcd10gm() {
		return icd10gm;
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
	 * Puts one "name: value" line per field, in an order that differs from the declarations. Every
	 * line ends with ",\n", the last one too, and null values print as "null".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("icd10gm: " + getIcd10gm() + ",\n");
		sb.append("diagnoseRef: " + getDiagnoseRef() + ",\n");
		sb.append("erlaeuterungen: " + getErlaeuterungen() + ",\n");
		sb.append("gruende: " + getGruende() + ",\n");
		sb.append("hilfsmittelRef: " + getHilfsmittelRef() + ",\n");
		sb.append("begegnungRef: " + getBegegnungRef() + ",\n");
		sb.append("ausstellungsdatum: " + getAusstellungsdatum() + ",\n");
		sb.append("patientRef: " + getPatientRef() + ",\n");
		sb.append("id: " + getId() + ",\n");
		return sb.toString();
	}

}
