/*
 * Holds one fixed set of values for the KbvPrAwStationaereBehandlung interface: a beginning and
 * end Date, a description, and FhirReference2 links to the treating party, an organisation, the
 * patient and a higher-level encounter. The public constructor copies every getter of another
 * KbvPrAwStationaereBehandlung. The nested Builder collects values through chained setters, and
 * build() passes it to the private constructor. Nothing compares beginn with ende or requires any
 * reference to be set. The only derived value is the id, generated on the build path when absent.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwStationaereBehandlung;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwStationaereBehandlungSkeleton implements KbvPrAwStationaereBehandlung {

	private Date beginn;

	private FhirReference2 behandelnderRef;

	private String beschreibung;

	private Date ende;

	private String id;

	private FhirReference2 organisationRef;

	private FhirReference2 patientRef;

	private FhirReference2 uebergeordneteBegegnungRef;

	/**
	 * Copies all eight values as the source returns them, id included; a null id is kept as null
	 * rather than replaced.
	 */
	public KbvPrAwStationaereBehandlungSkeleton(KbvPrAwStationaereBehandlung kbvPrAwStationaereBehandlung) {
		this.ende = kbvPrAwStationaereBehandlung.getEnde();
		this.behandelnderRef = kbvPrAwStationaereBehandlung.getBehandelnderRef();
		this.beschreibung = kbvPrAwStationaereBehandlung.getBeschreibung();
		this.organisationRef = kbvPrAwStationaereBehandlung.getOrganisationRef();
		this.beginn = kbvPrAwStationaereBehandlung.getBeginn();
		this.uebergeordneteBegegnungRef = kbvPrAwStationaereBehandlung.getUebergeordneteBegegnungRef();
		this.patientRef = kbvPrAwStationaereBehandlung.getPatientRef();
		this.id = kbvPrAwStationaereBehandlung.getId();
	}

	/**
	 * A null builder id becomes UUID.randomUUID().toString(), so every built instance has a
	 * non-null id. The other seven fields are taken over unchanged, null included.
	 */
	private KbvPrAwStationaereBehandlungSkeleton(Builder builder) {
		this.ende = builder.ende;
		this.behandelnderRef = builder.behandelnderRef;
		this.beschreibung = builder.beschreibung;
		this.organisationRef = builder.organisationRef;
		this.beginn = builder.beginn;
		this.uebergeordneteBegegnungRef = builder.uebergeordneteBegegnungRef;
		this.patientRef = builder.patientRef;
		this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
	}

	/**
	 * Each setter overwrites one field and returns this Builder. A repeated call keeps the last
	 * value, and fields never set stay null.
	 */
	public static class Builder {
		private Date beginn;

		private FhirReference2 behandelnderRef;

		private String beschreibung;

		private Date ende;

		private String id;

		private FhirReference2 organisationRef;

		private FhirReference2 patientRef;

		private FhirReference2 uebergeordneteBegegnungRef;

		public Builder() {
		}

		public Builder beginn(Date beginn) {
			this.beginn = beginn;
			return this;
		}

		public Builder behandelnderRef(FhirReference2 behandelnderRef) {
			this.behandelnderRef = behandelnderRef;
			return this;
		}

		public Builder beschreibung(String beschreibung) {
			this.beschreibung = beschreibung;
			return this;
		}

		public Builder ende(Date ende) {
			this.ende = ende;
			return this;
		}

		public Builder id(String id) {
			this.id = id;
			return this;
		}

		public Builder organisationRef(FhirReference2 organisationRef) {
			this.organisationRef = organisationRef;
			return this;
		}

		public Builder patientRef(FhirReference2 patientRef) {
			this.patientRef = patientRef;
			return this;
		}

		public Builder uebergeordneteBegegnungRef(FhirReference2 uebergeordneteBegegnungRef) {
			this.uebergeordneteBegegnungRef = uebergeordneteBegegnungRef;
			return this;
		}

		/**
		 * Returns a new instance on each call; with no id set, two calls on the same Builder yield
		 * objects with different UUIDs.
		 */
		public KbvPrAwStationaereBehandlungSkeleton build() {
			return new KbvPrAwStationaereBehandlungSkeleton(this);
		}
	}

	@Override
	public Date getBeginn() {
		return (this.beginn);
	}

	@Override
	public FhirReference2 getBehandelnderRef() {
		return (this.behandelnderRef);
	}

	@Override
	public String getBeschreibung() {
		return (this.beschreibung);
	}

	@Override
	public Date getEnde() {
		return (this.ende);
	}

	@Override
	public String getId() {
		return (this.id);
	}

	@Override
	public FhirReference2 getOrganisationRef() {
		return (this.organisationRef);
	}

	@Override
	public FhirReference2 getPatientRef() {
		return (this.patientRef);
	}

	@Override
	public FhirReference2 getUebergeordneteBegegnungRef() {
		return (this.uebergeordneteBegegnungRef);
	}

	/**
	 * Produces one "name: value," line per field, each ending in a newline, in the order ende,
	 * behandelnderRef, beschreibung, organisationRef, beginn, uebergeordneteBegegnungRef,
	 * patientRef, id. Unset values print as null, and references print through FhirReference2's
	 * own toString.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("ende: ").append(getEnde()).append(",").append("\n");
		sb.append("behandelnderRef: ").append(getBehandelnderRef()).append(",").append("\n");
		sb.append("beschreibung: ").append(getBeschreibung()).append(",").append("\n");
		sb.append("organisationRef: ").append(getOrganisationRef()).append(",").append("\n");
		sb.append("beginn: ").append(getBeginn()).append(",").append("\n");
		sb.append("uebergeordneteBegegnungRef: ").append(getUebergeordneteBegegnungRef()).append(",").append("\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",").append("\n");
		sb.append("id: ").append(getId()).append(",").append("\n");

		return (sb.toString());
	}
}
