/*
 * Represents a Dauermedikation entry: medication and patient references, issue date, a start and
 * end date, an active flag, a description and extra notes. It implements KbvPrAwDauermedikation as
 * a plain value object. A maintainer can copy another implementation field by field through its
 * getters, or set values on the nested Builder and call build(). The private constructor then
 * takes the builder's values and assigns a random UUID when no id was set. No member changes state
 * after construction, and the getters return the stored values as they are.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwDauermedikation;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwDauermedikationSkeleton implements KbvPrAwDauermedikation {
	
	private Date ausgestelltAm;
	private String beschreibung;
	private Date dauermedikationBis;
	private Date dauermedikationSeit;
	private String id;
	/**
	 * This is a primitive boolean, so there is no unset state. A Builder that never calls
	 * istAktiv(...) builds an entry with false.
	 */
	private boolean istAktiv;
	private FhirReference2 medikamentRef;
	private FhirReference2 patientRef;
	private String weitereAngaben;
	
	// Instantiation from Copy
	public KbvPrAwDauermedikationSkeleton(KbvPrAwDauermedikation kbvPrAwDauermedikation) {
		
		// Each getter of the source is read once. The Date and FhirReference2 objects are stored
		// as returned with no copy made here, so mutating a returned Date later affects both
		// objects when the source returns its own field.
		this.medikamentRef = kbvPrAwDauermedikation.getMedikamentRef();
		this.ausgestelltAm = kbvPrAwDauermedikation.getAusgestelltAm();
		this.beschreibung = kbvPrAwDauermedikation.getBeschreibung();
		this.dauermedikationBis = kbvPrAwDauermedikation.getDauermedikationBis();
		this.dauermedikationSeit = kbvPrAwDauermedikation.getDauermedikationSeit();
		this.istAktiv = kbvPrAwDauermedikation.getIstAktiv();
		this.weitereAngaben = kbvPrAwDauermedikation.getWeitereAngaben();
		this.patientRef = kbvPrAwDauermedikation.getPatientRef();
		this.id = kbvPrAwDauermedikation.getId();
		
	}
	
	//Instantiation from Builder
	private KbvPrAwDauermedikationSkeleton(Builder builder) {
		
		this.medikamentRef = builder.medikamentRef;
		this.ausgestelltAm = builder.ausgestelltAm;
		this.beschreibung = builder.beschreibung;
		this.dauermedikationBis = builder.dauermedikationBis;
		this.dauermedikationSeit = builder.dauermedikationSeit;
		this.istAktiv = builder.istAktiv;
		this.weitereAngaben = builder.weitereAngaben;
		this.patientRef = builder.patientRef;
		// When id(...) was not called, or was called with null, the UUID.randomUUID() string
		// becomes the id. The copy constructor keeps the source's id unchanged, even a null one.
		this.id = builder.id != null
			? builder.id
			: UUID.randomUUID().toString();
		
	}
	
	// Builder
	public static class Builder {
		
		private Date ausgestelltAm;
		private String beschreibung;
		private Date dauermedikationBis;
		private Date dauermedikationSeit;
		private String id;
		private boolean istAktiv;
		private FhirReference2 medikamentRef;
		private FhirReference2 patientRef;
		private String weitereAngaben;
		
		/**
		 * Each setter overwrites the previous value and returns the same builder for chaining, so
		 * calling one twice keeps the last value. None of them checks its argument, including
		 * whether dauermedikationSeit comes before dauermedikationBis.
		 */
		public Builder ausgestelltAm(Date ausgestelltAm) {
			this.ausgestelltAm = ausgestelltAm;
			return this;
		}
		
		public Builder beschreibung(String beschreibung) {
			this.beschreibung = beschreibung;
			return this;
		}
		
		public Builder dauermedikationBis(Date dauermedikationBis) {
			this.dauermedikationBis = dauermedikationBis;
			return this;
		}
		
		public Builder dauermedikationSeit(Date dauermedikationSeit) {
			this.dauermedikationSeit = dauermedikationSeit;
			return this;
		}
		
		public Builder id(String id) {
			this.id = id;
			return this;
		}
		
		public Builder istAktiv(boolean istAktiv) {
			this.istAktiv = istAktiv;
			return this;
		}
		
		public Builder medikamentRef(FhirReference2 medikamentRef) {
			this.medikamentRef = medikamentRef;
			return this;
		}
		
		public Builder patientRef(FhirReference2 patientRef) {
			this.patientRef = patientRef;
			return this;
		}
		
		public Builder weitereAngaben(String weitereAngaben) {
			this.weitereAngaben = weitereAngaben;
			return this;
		}
		
		public KbvPrAwDauermedikationSkeleton build() {
			
			// build() can be called more than once. Each call creates a new object from the
			// builder's current values, and without an id each result gets its own UUID.
			return new KbvPrAwDauermedikationSkeleton(this);
			
		}
		
	}
	
	@Override
	public Date getAusgestelltAm() {
		return ausgestelltAm;
	}
	
	@Override
	public String getBeschreibung() {
		return beschreibung;
	}
	
	@Override
	public Date getDauermedikationBis() {
		return dauermedikationBis;
	}
	
	@Override
	public Date getDauermedikationSeit() {
		return dauermedikationSeit;
	}
	
	@Override
	public String getId() {
		return id;
	}
	
	@Override
	public boolean getIstAktiv() {
		return istAktiv;
	}
	
	@Override
	public FhirReference2 getMedikamentRef() {
		return medikamentRef;
	}
	
	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}
	
	@Override
	public String getWeitereAngaben() {
		return weitereAngaben;
	}
	
	@Override
	public String toString() {
		// Fields are printed in constructor order, not declaration order, one per line ending in
		// ",\n". Null references print as "null".
		final StringBuilder sb = new StringBuilder();
		sb.append("medikamentRef: ").append(getMedikamentRef()).append(",\n");
		sb.append("ausgestelltAm: ").append(getAusgestelltAm()).append(",\n");
		sb.append("beschreibung: ").append(getBeschreibung()).append(",\n");
		sb.append("dauermedikationBis: ").append(getDauermedikationBis()).append(",\n");
		sb.append("dauermedikationSeit: ").append(getDauermedikationSeit()).append(",\n");
		sb.append("istAktiv: ").append(getIstAktiv()).append(",\n");
		sb.append("weitereAngaben: ").append(getWeitereAngaben()).append(",\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",\n");
		sb.append("id: ").append(getId()).append(",\n");
		return sb.toString();
	}
	
}
