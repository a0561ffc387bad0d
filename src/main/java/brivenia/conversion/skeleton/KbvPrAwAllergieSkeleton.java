/*
 * Carries one allergy record as plain values and implements KbvPrAwAllergie so other code can read
 * it through that interface. An instance comes from one of two routes: the public constructor
 * copies every getter value from another KbvPrAwAllergie, and the nested Builder gathers values
 * through chained setters before build() passes it to the private constructor. After that the
 * object holds its values and has no other behaviour than the getters and a multi-line toString.
 * The only logic is the id rule: a builder without an id gets a random UUID, while the copy
 * constructor keeps whatever id the source has.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWBefundart;
import brivenia.conversion.KbvPrAwAllergie;

import fhir.base.FhirReference2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceClinical;
import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceVerification;

public class KbvPrAwAllergieSkeleton implements KbvPrAwAllergie {
	private KBVVSAWBefundart befundErfassungsart;
	private FhirReference2 begegnungRef;
	private Date festgestelltAm;
	private String id;
	private AllergyintoleranceClinical klinischerStatus;
	private FhirReference2 patientRef;
	/**
	 * Ordered and allows duplicates, unlike the sets in the sibling classes. Both constructors
	 * replace this initial empty list with the source's list object, so the field holds exactly
	 * what the source or builder supplied, including null.
	 */
	private List<String> reaktionen = new ArrayList<>();
	private String verantwortlicheSubstanzAtc;
	private String verantwortlicheSubstanzEdqm;
	private String verantwortlicheSubstanzName;
	private String verantwortlicheSubstanzPzn;
	private AllergyintoleranceVerification verificationStatus;

	/**
	 * Each field takes the reference the source returns, so the Date and the reaktionen list are
	 * the same objects in both instances, and changing one is seen through the other. The id is
	 * taken as is, so a source with a null id gives a copy with a null id; no UUID is made here.
	 */
	public KbvPrAwAllergieSkeleton(KbvPrAwAllergie otherKbvPrAwAllergie) {
		this.begegnungRef = otherKbvPrAwAllergie.getBegegnungRef();
		this.befundErfassungsart = otherKbvPrAwAllergie.getBefundErfassungsart();
		this.festgestelltAm = otherKbvPrAwAllergie.getFestgestelltAm();
		this.klinischerStatus = otherKbvPrAwAllergie.getKlinischerStatus();
		this.reaktionen = otherKbvPrAwAllergie.getReaktionen();
		this.verantwortlicheSubstanzAtc = otherKbvPrAwAllergie.getVerantwortlicheSubstanzAtc();
		this.verantwortlicheSubstanzEdqm = otherKbvPrAwAllergie.getVerantwortlicheSubstanzEdqm();
		this.verantwortlicheSubstanzName = otherKbvPrAwAllergie.getVerantwortlicheSubstanzName();
		this.verantwortlicheSubstanzPzn = otherKbvPrAwAllergie.getVerantwortlicheSubstanzPzn();
		this.verificationStatus = otherKbvPrAwAllergie.getVerificationStatus();
		this.patientRef = otherKbvPrAwAllergie.getPatientRef();
		this.id = otherKbvPrAwAllergie.getId();

	}

	/**
	 * Reached only through Builder.build(), and the builder's list is handed over as is, so later
	 * addToReaktionen calls on the same builder also change this object's list.
	 */
	private KbvPrAwAllergieSkeleton(Builder builder) {
		this.begegnungRef = builder.begegnungRef;
		this.befundErfassungsart = builder.befundErfassungsart;
		this.festgestelltAm = builder.festgestelltAm;
		this.klinischerStatus = builder.klinischerStatus;
		this.reaktionen = builder.reaktionen;
		this.verantwortlicheSubstanzAtc = builder.verantwortlicheSubstanzAtc;
		this.verantwortlicheSubstanzEdqm = builder.verantwortlicheSubstanzEdqm;
		this.verantwortlicheSubstanzName = builder.verantwortlicheSubstanzName;
		this.verantwortlicheSubstanzPzn = builder.verantwortlicheSubstanzPzn;
		this.verificationStatus = builder.verificationStatus;
		this.patientRef = builder.patientRef;
		// An id set on the builder wins; otherwise each build() draws a new random UUID, so two
		// build() calls on one id-less builder give objects with different ids that still share
		// the same reaktionen list.
		this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
	}

	/**
	 * Every setter returns the builder so calls can be chained, and nothing is checked, so any
	 * field may stay null at build time except id, which the private constructor fills.
	 */
	public static class Builder {
		private KBVVSAWBefundart befundErfassungsart;
		private FhirReference2 begegnungRef;
		private Date festgestelltAm;
		private String id;
		private AllergyintoleranceClinical klinischerStatus;
		private FhirReference2 patientRef;
		private List<String> reaktionen = new ArrayList<>();
		private String verantwortlicheSubstanzAtc;
		private String verantwortlicheSubstanzEdqm;
		private String verantwortlicheSubstanzName;
		private String verantwortlicheSubstanzPzn;
		private AllergyintoleranceVerification verificationStatus;

		public Builder befundErfassungsart(KBVVSAWBefundart befundErfassungsartValue) {
			this.befundErfassungsart = befundErfassungsartValue;
			return this;
		}

		public Builder begegnungRef(FhirReference2 begegnungRefValue) {
			this.begegnungRef = begegnungRefValue;
			return this;
		}

		public Builder festgestelltAm(Date festgestelltAmValue) {
			this.festgestelltAm = festgestelltAmValue;
			return this;
		}

		public Builder id(String idValue) {
			this.id = idValue;
			return this;
		}

		public Builder klinischerStatus(AllergyintoleranceClinical klinischerStatusValue) {
			this.klinischerStatus = klinischerStatusValue;
			return this;
		}

		public Builder patientRef(FhirReference2 patientRefValue) {
			this.patientRef = patientRefValue;
			return this;
		}

		/**
		 * Replaces the whole list, dropping anything added before; from then on addToReaktionen
		 * appends to the list passed here, so the caller's list grows too.
		 */
		public Builder reaktionen(List<String> reaktionenValue) {
			this.reaktionen = reaktionenValue;
			return this;
		}

		/**
		 * Needs the current list to be non-null and modifiable: after reaktionen(List.of()) this
		 * throws UnsupportedOperationException, and after reaktionen(null) a NullPointerException.
		 */
		public Builder addToReaktionen(String reaktionenValue) {
			this.reaktionen.add(reaktionenValue);
			return this;
		}

		public Builder verantwortlicheSubstanzAtc(String verantwortlicheSubstanzAtcValue) {
			this.verantwortlicheSubstanzAtc = verantwortlicheSubstanzAtcValue;
			return this;
		}

		public Builder verantwortlicheSubstanzEdqm(String verantwortlicheSubstanzEdqmValue) {
			this.verantwortlicheSubstanzEdqm = verantwortlicheSubstanzEdqmValue;
			return this;
		}

		public Builder verantwortlicheSubstanzName(String verantwortlicheSubstanzNameValue) {
			this.verantwortlicheSubstanzName = verantwortlicheSubstanzNameValue;
			return this;
		}

		public Builder verantwortlicheSubstanzPzn(String verantwortlicheSubstanzPznValue) {
			this.verantwortlicheSubstanzPzn = verantwortlicheSubstanzPznValue;
			return this;
		}

		public Builder verificationStatus(AllergyintoleranceVerification verificationStatusValue) {
			this.verificationStatus = verificationStatusValue;
			return this;
		}

		public KbvPrAwAllergieSkeleton build() {
			return new KbvPrAwAllergieSkeleton(this);
		}
	}

	@Override
	public KBVVSAWBefundart getBefundErfassungsart() {
		return befundErfassungsart;
	}

	@Override
	public FhirReference2 getBegegnungRef() {
		return begegnungRef;
	}

	@Override
	public Date getFestgestelltAm() {
		return festgestelltAm;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public AllergyintoleranceClinical getKlinischerStatus() {
		return klinischerStatus;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	/**
	 * Returns the stored list itself, not a copy, so callers can change this object's reactions
	 * through it.
	 */
	@Override
	public List<String> getReaktionen() {
		return reaktionen;
	}

	@Override
	public String getVerantwortlicheSubstanzAtc() {
		return verantwortlicheSubstanzAtc;
	}

	@Override
	public String getVerantwortlicheSubstanzEdqm() {
		return verantwortlicheSubstanzEdqm;
	}

	@Override
	public String getVerantwortlicheSubstanzName() {
		return verantwortlicheSubstanzName;
	}

	@Override
	public String getVerantwortlicheSubstanzPzn() {
		return verantwortlicheSubstanzPzn;
	}

	@Override
	public AllergyintoleranceVerification getVerificationStatus() {
		return verificationStatus;
	}

	/**
	 * Writes one "name: value,\n" line per field, in a fixed order that differs from the field
	 * order, ending with a trailing ",\n" after id; a null field prints as "null", e.g.
	 * "festgestelltAm: null,\n".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
		sb.append("befundErfassungsart: ").append(getBefundErfassungsart()).append(",\n");
		sb.append("festgestelltAm: ").append(getFestgestelltAm()).append(",\n");
		sb.append("klinischerStatus: ").append(getKlinischerStatus()).append(",\n");
		sb.append("reaktionen: ").append(getReaktionen()).append(",\n");
		sb.append("verantwortlicheSubstanzAtc: ").append(getVerantwortlicheSubstanzAtc()).append(",\n");
		sb.append("verantwortlicheSubstanzEdqm: ").append(getVerantwortlicheSubstanzEdqm()).append(",\n");
		sb.append("verantwortlicheSubstanzName: ").append(getVerantwortlicheSubstanzName()).append(",\n");
		sb.append("verantwortlicheSubstanzPzn: ").append(getVerantwortlicheSubstanzPzn()).append(",\n");
		sb.append("verificationStatus: ").append(getVerificationStatus()).append(",\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",\n");
		sb.append("id: ").append(getId()).append(",\n");
		return sb.toString();
	}
}
