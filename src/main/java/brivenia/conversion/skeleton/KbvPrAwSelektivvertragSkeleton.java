/*
 * Holds one fixed set of values for the KbvPrAwSelektivvertrag interface: dates, an
 * Einschreibestatus, a KBVVSAWGebuehrenordnung, Kostentraeger data and FhirReference2 links to a
 * patient and to a set of Rechnungsempfaenger. The values come either from the copy constructor,
 * which reads each getter of another KbvPrAwSelektivvertrag, or from the nested Builder through
 * its private constructor. Only the build path fills a missing id with a random UUID. The Set of
 * Rechnungsempfaenger references passes by reference from the source or Builder into the instance
 * and out through its getter, so all of these hold the same Set object.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.own.Einschreibestatus;
import brivenia.constant.codesystem.valueset.KBVVSAWGebuehrenordnung;
import brivenia.conversion.KbvPrAwSelektivvertrag;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class KbvPrAwSelektivvertragSkeleton implements KbvPrAwSelektivvertrag {

	private Date datumAntragstellung;

	private Einschreibestatus einschreibestatus;

	private Date enddatum;

	private KBVVSAWGebuehrenordnung gebuehrenordnung;

	private String id;

	private String kostentraegerName;

	private FhirReference2 kostentraegerRef;

	private FhirReference2 patientRef;

	/**
	 * Starts empty, but both constructors overwrite it with whatever Set they receive, so null is
	 * possible after copying from a source whose getter returns null.
	 */
	private Set<FhirReference2> rechnungsempfaengerRefs = new HashSet<>();

	private Date startdatum;

	private String vertragskennzeichen;

	/**
	 * Reads every value from the source, id included; a null id stays null here. The Set from
	 * getRechnungsempfaengerRefs is stored as returned, without copying it here, so later changes
	 * made through either object's reference show in both.
	 */
	public KbvPrAwSelektivvertragSkeleton(KbvPrAwSelektivvertrag kbvPrAwSelektivvertrag) {
		this.vertragskennzeichen = kbvPrAwSelektivvertrag.getVertragskennzeichen();
		this.datumAntragstellung = kbvPrAwSelektivvertrag.getDatumAntragstellung();
		this.einschreibestatus = kbvPrAwSelektivvertrag.getEinschreibestatus();
		this.enddatum = kbvPrAwSelektivvertrag.getEnddatum();
		this.gebuehrenordnung = kbvPrAwSelektivvertrag.getGebuehrenordnung();
		this.kostentraegerName = kbvPrAwSelektivvertrag.getKostentraegerName();
		this.kostentraegerRef = kbvPrAwSelektivvertrag.getKostentraegerRef();
		this.rechnungsempfaengerRefs = kbvPrAwSelektivvertrag.getRechnungsempfaengerRefs();
		this.startdatum = kbvPrAwSelektivvertrag.getStartdatum();
		this.patientRef = kbvPrAwSelektivvertrag.getPatientRef();
		this.id = kbvPrAwSelektivvertrag.getId();
	}

	/**
	 * The id line is the only derived value: a null builder id becomes
	 * UUID.randomUUID().toString(), any other value is kept. The builder's Set instance itself
	 * becomes this object's Set, so adding through the Builder after build() also changes the
	 * built object.
	 */
	private KbvPrAwSelektivvertragSkeleton(Builder builder) {
		this.vertragskennzeichen = builder.vertragskennzeichen;
		this.datumAntragstellung = builder.datumAntragstellung;
		this.einschreibestatus = builder.einschreibestatus;
		this.enddatum = builder.enddatum;
		this.gebuehrenordnung = builder.gebuehrenordnung;
		this.kostentraegerName = builder.kostentraegerName;
		this.kostentraegerRef = builder.kostentraegerRef;
		this.rechnungsempfaengerRefs = builder.rechnungsempfaengerRefs;
		this.startdatum = builder.startdatum;
		this.patientRef = builder.patientRef;
		this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
	}

	/**
	 * Setters overwrite and return the same Builder for chaining; the last call for a field wins.
	 * Several build() calls on one Builder give objects that share one Rechnungsempfaenger Set.
	 */
	public static class Builder {
		private Date datumAntragstellung;

		private Einschreibestatus einschreibestatus;

		private Date enddatum;

		private KBVVSAWGebuehrenordnung gebuehrenordnung;

		private String id;

		private String kostentraegerName;

		private FhirReference2 kostentraegerRef;

		private FhirReference2 patientRef;

		private Set<FhirReference2> rechnungsempfaengerRefs = new HashSet<>();

		private Date startdatum;

		private String vertragskennzeichen;

		public Builder() {
		}

		public Builder datumAntragstellung(Date datumAntragstellung) {
			this.datumAntragstellung = datumAntragstellung;
			return this;
		}

		public Builder einschreibestatus(Einschreibestatus einschreibestatus) {
			this.einschreibestatus = einschreibestatus;
			return this;
		}

		public Builder enddatum(Date enddatum) {
			this.enddatum = enddatum;
			return this;
		}

		public Builder gebuehrenordnung(KBVVSAWGebuehrenordnung gebuehrenordnung) {
			this.gebuehrenordnung = gebuehrenordnung;
			return this;
		}

		public Builder id(String id) {
			this.id = id;
			return this;
		}

		public Builder kostentraegerName(String kostentraegerName) {
			this.kostentraegerName = kostentraegerName;
			return this;
		}

		public Builder kostentraegerRef(FhirReference2 kostentraegerRef) {
			this.kostentraegerRef = kostentraegerRef;
			return this;
		}

		public Builder patientRef(FhirReference2 patientRef) {
			this.patientRef = patientRef;
			return this;
		}

		/**
		 * Replaces the whole default Set with the caller's Set, discarding anything added before.
		 * Later addToRechnungsempfaengerRefs calls then write into the caller's Set.
		 */
		public Builder rechnungsempfaengerRefs(Set<FhirReference2> rechnungsempfaengerRefs) {
			this.rechnungsempfaengerRefs = rechnungsempfaengerRefs;
			return this;
		}

		/**
		 * Adds one reference to the current Set. HashSet drops an element equal to one already
		 * present, so two equal references leave a single entry. If rechnungsempfaengerRefs(null)
		 * was called first, this throws NullPointerException; it also throws if the caller's Set
		 * does not support add.
		 */
		public Builder addToRechnungsempfaengerRefs(FhirReference2 rechnungsempfaengerRefs) {
			this.rechnungsempfaengerRefs.add(rechnungsempfaengerRefs);
			return this;
		}

		public Builder startdatum(Date startdatum) {
			this.startdatum = startdatum;
			return this;
		}

		public Builder vertragskennzeichen(String vertragskennzeichen) {
			this.vertragskennzeichen = vertragskennzeichen;
			return this;
		}

		/**
		 * Each call constructs a new instance from the Builder's current state; the Builder stays
		 * usable afterwards.
		 */
		public KbvPrAwSelektivvertragSkeleton build() {
			return new KbvPrAwSelektivvertragSkeleton(this);
		}
	}

	@Override
	public Date getDatumAntragstellung() {
		return (this.datumAntragstellung);
	}

	@Override
	public Einschreibestatus getEinschreibestatus() {
		return (this.einschreibestatus);
	}

	@Override
	public Date getEnddatum() {
		return (this.enddatum);
	}

	@Override
	public KBVVSAWGebuehrenordnung getGebuehrenordnung() {
		return (this.gebuehrenordnung);
	}

	@Override
	public String getId() {
		return (this.id);
	}

	@Override
	public String getKostentraegerName() {
		return (this.kostentraegerName);
	}

	@Override
	public FhirReference2 getKostentraegerRef() {
		return (this.kostentraegerRef);
	}

	@Override
	public FhirReference2 getPatientRef() {
		return (this.patientRef);
	}

	/**
	 * Returns the stored Set itself, not a copy, so callers that modify it modify this instance.
	 */
	@Override
	public Set<FhirReference2> getRechnungsempfaengerRefs() {
		return (this.rechnungsempfaengerRefs);
	}

	@Override
	public Date getStartdatum() {
		return (this.startdatum);
	}

	@Override
	public String getVertragskennzeichen() {
		return (this.vertragskennzeichen);
	}

	/**
	 * Writes one "name: value," line per field in a fixed order starting with vertragskennzeichen
	 * and ending with id, each followed by a newline. The Set prints through its own toString, so
	 * an empty set shows as "rechnungsempfaengerRefs: []," and an unset date shows as "null,".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("vertragskennzeichen: ").append(getVertragskennzeichen()).append(",").append("\n");
		sb.append("datumAntragstellung: ").append(getDatumAntragstellung()).append(",").append("\n");
		sb.append("einschreibestatus: ").append(getEinschreibestatus()).append(",").append("\n");
		sb.append("enddatum: ").append(getEnddatum()).append(",").append("\n");
		sb.append("gebuehrenordnung: ").append(getGebuehrenordnung()).append(",").append("\n");
		sb.append("kostentraegerName: ").append(getKostentraegerName()).append(",").append("\n");
		sb.append("kostentraegerRef: ").append(getKostentraegerRef()).append(",").append("\n");
		sb.append("rechnungsempfaengerRefs: ").append(getRechnungsempfaengerRefs()).append(",").append("\n");
		sb.append("startdatum: ").append(getStartdatum()).append(",").append("\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",").append("\n");
		sb.append("id: ").append(getId()).append(",").append("\n");

		return (sb.toString());
	}
}
