/*
 * Carries one outpatient-operation record and implements KbvPrAwAmbulanteOperationGeneral for
 * readers of that interface. Values arrive either by copying every getter of another
 * KbvPrAwAmbulanteOperationGeneral in the public constructor or by chaining Builder setters and
 * calling build(), which passes the builder to the private constructor. The three collections are
 * hash sets, so repeated entries collapse and element order is not fixed. A builder without an id
 * gets a random UUID, while a copy keeps the source's id.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;
import brivenia.conversion.KbvPrAwAmbulanteOperationGeneral;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class KbvPrAwAmbulanteOperationGeneralSkeleton implements KbvPrAwAmbulanteOperationGeneral {
	private FhirReference2 begegnungRef;
	private String beschreibungDerOp;
	private Date datum;
	/**
	 * Hash set: adding an equal position twice leaves one entry, which depends on
	 * Gebuehrenordnungsposition's equals and hashCode.
	 */
	private Set<Gebuehrenordnungsposition> gebuehrenordnungspositionen = new HashSet<>();
	private String id;
	private Set<KBVVSSFHIRICDSEITENLOKALISATION> koerperseiten = new HashSet<>();
	private Set<String> komplikationen = new HashSet<>();
	private String opsCode;
	private FhirReference2 patientRef;
	/**
	 * Kept exactly as given, with no rounding or scale change: 45.50 stays at scale 2 and prints
	 * as "45.50", unlike 45.5.
	 */
	private BigDecimal schnittNahtZeitInMinuten;

	/**
	 * Copies references, not contents, so all three sets and the Date are shared with the source
	 * object. A null id in the source stays null here.
	 */
	public KbvPrAwAmbulanteOperationGeneralSkeleton(KbvPrAwAmbulanteOperationGeneral otherKbvPrAwAmbulanteOperationGeneral) {
		this.begegnungRef = otherKbvPrAwAmbulanteOperationGeneral.getBegegnungRef();
		this.datum = otherKbvPrAwAmbulanteOperationGeneral.getDatum();
		this.gebuehrenordnungspositionen = otherKbvPrAwAmbulanteOperationGeneral.getGebuehrenordnungspositionen();
		this.komplikationen = otherKbvPrAwAmbulanteOperationGeneral.getKomplikationen();
		this.opsCode = otherKbvPrAwAmbulanteOperationGeneral.getOpsCode();
		this.beschreibungDerOp = otherKbvPrAwAmbulanteOperationGeneral.getBeschreibungDerOp();
		this.koerperseiten = otherKbvPrAwAmbulanteOperationGeneral.getKoerperseiten();
		this.schnittNahtZeitInMinuten = otherKbvPrAwAmbulanteOperationGeneral.getSchnittNahtZeitInMinuten();
		this.patientRef = otherKbvPrAwAmbulanteOperationGeneral.getPatientRef();
		this.id = otherKbvPrAwAmbulanteOperationGeneral.getId();

	}

	private KbvPrAwAmbulanteOperationGeneralSkeleton(Builder builder) {
		this.begegnungRef = builder.begegnungRef;
		this.datum = builder.datum;
		this.gebuehrenordnungspositionen = builder.gebuehrenordnungspositionen;
		this.komplikationen = builder.komplikationen;
		this.opsCode = builder.opsCode;
		this.beschreibungDerOp = builder.beschreibungDerOp;
		this.koerperseiten = builder.koerperseiten;
		this.schnittNahtZeitInMinuten = builder.schnittNahtZeitInMinuten;
		this.patientRef = builder.patientRef;
		// A builder id takes precedence; without one, every build() call creates a different
		// random UUID.
		this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
	}

	/**
	 * Setters store values unchecked and return the builder for chaining; all fields but id may
	 * still be null when build() runs.
	 */
	public static class Builder {
		private FhirReference2 begegnungRef;
		private String beschreibungDerOp;
		private Date datum;
		private Set<Gebuehrenordnungsposition> gebuehrenordnungspositionen = new HashSet<>();
		private String id;
		private Set<KBVVSSFHIRICDSEITENLOKALISATION> koerperseiten = new HashSet<>();
		private Set<String> komplikationen = new HashSet<>();
		private String opsCode;
		private FhirReference2 patientRef;
		private BigDecimal schnittNahtZeitInMinuten;

		public Builder begegnungRef(FhirReference2 begegnungRefValue) {
			this.begegnungRef = begegnungRefValue;
			return this;
		}

		public Builder beschreibungDerOp(String beschreibungDerOpValue) {
			this.beschreibungDerOp = beschreibungDerOpValue;
			return this;
		}

		public Builder datum(Date datumValue) {
			this.datum = datumValue;
			return this;
		}

		/**
		 * Replaces the builder's set, so earlier addTo calls are lost; later
		 * addToGebuehrenordnungspositionen calls then modify the caller's set.
		 */
		public Builder gebuehrenordnungspositionen(Set<Gebuehrenordnungsposition> gebuehrenordnungspositionenValue) {
			this.gebuehrenordnungspositionen = gebuehrenordnungspositionenValue;
			return this;
		}

		public Builder addToGebuehrenordnungspositionen(Gebuehrenordnungsposition gebuehrenordnungspositionenValue) {
			this.gebuehrenordnungspositionen.add(gebuehrenordnungspositionenValue);
			return this;
		}

		public Builder id(String idValue) {
			this.id = idValue;
			return this;
		}

		public Builder koerperseiten(Set<KBVVSSFHIRICDSEITENLOKALISATION> koerperseitenValue) {
			this.koerperseiten = koerperseitenValue;
			return this;
		}

		public Builder addToKoerperseiten(KBVVSSFHIRICDSEITENLOKALISATION koerperseitenValue) {
			this.koerperseiten.add(koerperseitenValue);
			return this;
		}

		public Builder komplikationen(Set<String> komplikationenValue) {
			this.komplikationen = komplikationenValue;
			return this;
		}

		/**
		 * Duplicates collapse: adding "Blutung" twice leaves a set of size 1. Needs a non-null,
		 * modifiable current set.
		 */
		public Builder addToKomplikationen(String komplikationenValue) {
			this.komplikationen.add(komplikationenValue);
			return this;
		}

		public Builder opsCode(String opsCodeValue) {
			this.opsCode = opsCodeValue;
			return this;
		}

		public Builder patientRef(FhirReference2 patientRefValue) {
			this.patientRef = patientRefValue;
			return this;
		}

		public Builder schnittNahtZeitInMinuten(BigDecimal schnittNahtZeitInMinutenValue) {
			this.schnittNahtZeitInMinuten = schnittNahtZeitInMinutenValue;
			return this;
		}

		/**
		 * The new object gets the builder's sets themselves, so further addTo calls on this
		 * builder also change the built object.
		 */
		public KbvPrAwAmbulanteOperationGeneralSkeleton build() {
			return new KbvPrAwAmbulanteOperationGeneralSkeleton(this);
		}
	}

	@Override
	public FhirReference2 getBegegnungRef() {
		return begegnungRef;
	}

	@Override
	public String getBeschreibungDerOp() {
		return beschreibungDerOp;
	}

	@Override
	public Date getDatum() {
		return datum;
	}

	@Override
	public Set<Gebuehrenordnungsposition> getGebuehrenordnungspositionen() {
		return gebuehrenordnungspositionen;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public Set<KBVVSSFHIRICDSEITENLOKALISATION> getKoerperseiten() {
		return koerperseiten;
	}

	@Override
	public Set<String> getKomplikationen() {
		return komplikationen;
	}

	@Override
	public String getOpsCode() {
		return opsCode;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	@Override
	public BigDecimal getSchnittNahtZeitInMinuten() {
		return schnittNahtZeitInMinuten;
	}

	/**
	 * One "name: value,\n" line per field, including a trailing ",\n" after id; the order of
	 * elements within a printed set follows hash order, so it can differ between equal records.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
		sb.append("datum: ").append(getDatum()).append(",\n");
		sb.append("gebuehrenordnungspositionen: ").append(getGebuehrenordnungspositionen()).append(",\n");
		sb.append("komplikationen: ").append(getKomplikationen()).append(",\n");
		sb.append("opsCode: ").append(getOpsCode()).append(",\n");
		sb.append("beschreibungDerOp: ").append(getBeschreibungDerOp()).append(",\n");
		sb.append("koerperseiten: ").append(getKoerperseiten()).append(",\n");
		sb.append("schnittNahtZeitInMinuten: ").append(getSchnittNahtZeitInMinuten()).append(",\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",\n");
		sb.append("id: ").append(getId()).append(",\n");
		return sb.toString();
	}
}
