/*
 * Carries one outpatient-operation record that can point to a parent operation, and implements
 * KbvPrAwAmbulanteOperation. The public constructor copies every getter of another
 * KbvPrAwAmbulanteOperation, while the nested Builder collects chained values and build() hands
 * itself to the private constructor. The complications, billing positions and side localisations
 * are kept as hash sets, so duplicates collapse and order is not fixed. When the builder has no
 * id, a random UUID is assigned; a copy keeps the source's id.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;
import brivenia.conversion.KbvPrAwAmbulanteOperation;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class KbvPrAwAmbulanteOperationSkeleton implements KbvPrAwAmbulanteOperation {
	private String beschreibungOpsCode;
	private Date datum;
	private Set<Gebuehrenordnungsposition> gebuehrenordnungspositionen = new HashSet<>();
	private String id;
	private Set<String> komplikationen = new HashSet<>();
	private String opsCode;
	private FhirReference2 patientRef;
	private Set<KBVVSSFHIRICDSEITENLOKALISATION> seitenlokalisation = new HashSet<>();
	/**
	 * Stored as given with no check that the reference resolves or points to an operation; null
	 * means the field is unset.
	 */
	private FhirReference2 uebergeordneteAmbulanteOperationRef;

	/**
	 * Each field takes the source's reference, so the Date and the three sets are shared with the
	 * source, and a null id is carried over unchanged.
	 */
	public KbvPrAwAmbulanteOperationSkeleton(KbvPrAwAmbulanteOperation otherKbvPrAwAmbulanteOperation) {
		this.beschreibungOpsCode = otherKbvPrAwAmbulanteOperation.getBeschreibungOpsCode();
		this.datum = otherKbvPrAwAmbulanteOperation.getDatum();
		this.gebuehrenordnungspositionen = otherKbvPrAwAmbulanteOperation.getGebuehrenordnungspositionen();
		this.komplikationen = otherKbvPrAwAmbulanteOperation.getKomplikationen();
		this.opsCode = otherKbvPrAwAmbulanteOperation.getOpsCode();
		this.seitenlokalisation = otherKbvPrAwAmbulanteOperation.getSeitenlokalisation();
		this.uebergeordneteAmbulanteOperationRef = otherKbvPrAwAmbulanteOperation.getUebergeordneteAmbulanteOperationRef();
		this.patientRef = otherKbvPrAwAmbulanteOperation.getPatientRef();
		this.id = otherKbvPrAwAmbulanteOperation.getId();

	}

	private KbvPrAwAmbulanteOperationSkeleton(Builder builder) {
		this.beschreibungOpsCode = builder.beschreibungOpsCode;
		this.datum = builder.datum;
		this.gebuehrenordnungspositionen = builder.gebuehrenordnungspositionen;
		this.komplikationen = builder.komplikationen;
		this.opsCode = builder.opsCode;
		this.seitenlokalisation = builder.seitenlokalisation;
		this.uebergeordneteAmbulanteOperationRef = builder.uebergeordneteAmbulanteOperationRef;
		this.patientRef = builder.patientRef;
		// A builder id wins; otherwise each build() creates its own random UUID, so repeated
		// builds from one id-less builder differ only in id.
		this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
	}

	/**
	 * Setters assign without validation and return the builder for chaining; the sets start empty
	 * so the addTo methods work without any setup call.
	 */
	public static class Builder {
		private String beschreibungOpsCode;
		private Date datum;
		private Set<Gebuehrenordnungsposition> gebuehrenordnungspositionen = new HashSet<>();
		private String id;
		private Set<String> komplikationen = new HashSet<>();
		private String opsCode;
		private FhirReference2 patientRef;
		private Set<KBVVSSFHIRICDSEITENLOKALISATION> seitenlokalisation = new HashSet<>();
		private FhirReference2 uebergeordneteAmbulanteOperationRef;

		public Builder beschreibungOpsCode(String beschreibungOpsCodeValue) {
			this.beschreibungOpsCode = beschreibungOpsCodeValue;
			return this;
		}

		public Builder datum(Date datumValue) {
			this.datum = datumValue;
			return this;
		}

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

		public Builder komplikationen(Set<String> komplikationenValue) {
			this.komplikationen = komplikationenValue;
			return this;
		}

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

		/**
		 * Replaces the set, discarding values added earlier; subsequent addToSeitenlokalisation
		 * calls then write into the caller's set.
		 */
		public Builder seitenlokalisation(Set<KBVVSSFHIRICDSEITENLOKALISATION> seitenlokalisationValue) {
			this.seitenlokalisation = seitenlokalisationValue;
			return this;
		}

		/**
		 * Adding the same side value twice keeps one entry; fails if the set was replaced with
		 * null or an unmodifiable set.
		 */
		public Builder addToSeitenlokalisation(KBVVSSFHIRICDSEITENLOKALISATION seitenlokalisationValue) {
			this.seitenlokalisation.add(seitenlokalisationValue);
			return this;
		}
		
		public Builder uebergeordneteAmbulanteOperationRef(FhirReference2 uebergeordneteAmbulanteOperationRefValue) {
			this.uebergeordneteAmbulanteOperationRef = uebergeordneteAmbulanteOperationRefValue;
			return this;
		}

		/**
		 * Hands the builder's own sets to the new object, so it and the builder stay linked until
		 * a setter replaces a set.
		 */
		public KbvPrAwAmbulanteOperationSkeleton build() {
			return new KbvPrAwAmbulanteOperationSkeleton(this);
		}
	}

	@Override
	public String getBeschreibungOpsCode() {
		return beschreibungOpsCode;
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
	public Set<KBVVSSFHIRICDSEITENLOKALISATION> getSeitenlokalisation() {
		return seitenlokalisation;
	}
	
	@Override
	public FhirReference2 getUebergeordneteAmbulanteOperationRef() {
		return uebergeordneteAmbulanteOperationRef;
	}

	/**
	 * Emits "name: value,\n" for each field with a trailing ",\n" after id; null values print as
	 * "null" and set contents appear in hash order.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("beschreibungOpsCode: ").append(getBeschreibungOpsCode()).append(",\n");
		sb.append("datum: ").append(getDatum()).append(",\n");
		sb.append("gebuehrenordnungspositionen: ").append(getGebuehrenordnungspositionen()).append(",\n");
		sb.append("komplikationen: ").append(getKomplikationen()).append(",\n");
		sb.append("opsCode: ").append(getOpsCode()).append(",\n");
		sb.append("seitenlokalisation: ").append(getSeitenlokalisation()).append(",\n");
		sb.append("uebergeordneteAmbulanteOperationRef: ").append(getUebergeordneteAmbulanteOperationRef()).append(",\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",\n");
		sb.append("id: ").append(getId()).append(",\n");
		return sb.toString();
	}
}
