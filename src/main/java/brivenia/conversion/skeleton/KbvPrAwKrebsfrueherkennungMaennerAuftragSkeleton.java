/*
 * Holds one KbvPrAwKrebsfrueherkennungMaennerAuftrag record as seven plain fields, filled either
 * from another implementation through its getters or through the nested Builder, and afterwards
 * only read back through the overridden getters. No value is validated, so the Integer year, the
 * Boolean flag, the strings and the reference may each be null. Only the Builder path fills a
 * missing id, with a random UUID string; the copy constructor keeps the source id as it is.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwKrebsfrueherkennungMaennerAuftrag;

import fhir.base.FhirReference2;

import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungMaennerAuftragSkeleton implements KbvPrAwKrebsfrueherkennungMaennerAuftrag {
	private String gruppeDesLetztenBefundes;
	private String id;
	private Boolean istWiederholungsuntersuchung;
	private Integer jahrDerLetztenUntersuchung;
	private String nummerLetzterZytologischerBefund;
	private FhirReference2 patientRef;
	private String untersuchungsnummer;

	/**
	 * Reads each getter of the source once and stores the result; the strings, the Integer and the
	 * Boolean are immutable, so only the FhirReference2 is held as the very object the source
	 * returned.
	 */
	public KbvPrAwKrebsfrueherkennungMaennerAuftragSkeleton(
			final KbvPrAwKrebsfrueherkennungMaennerAuftrag elem) {
		this.gruppeDesLetztenBefundes = elem.getGruppeDesLetztenBefundes();
		this.istWiederholungsuntersuchung = elem.getIstWiederholungsuntersuchung();
		this.jahrDerLetztenUntersuchung = elem.getJahrDerLetztenUntersuchung();
		this.nummerLetzterZytologischerBefund = elem.getNummerLetzterZytologischerBefund();
		this.untersuchungsnummer = elem.getUntersuchungsnummer();
		this.patientRef = elem.getPatientRef();
		this.id = elem.getId();
	}

	private KbvPrAwKrebsfrueherkennungMaennerAuftragSkeleton(final Builder builder) {
		gruppeDesLetztenBefundes = builder.gruppeDesLetztenBefundes;
		istWiederholungsuntersuchung = builder.istWiederholungsuntersuchung;
		jahrDerLetztenUntersuchung = builder.jahrDerLetztenUntersuchung;
		nummerLetzterZytologischerBefund = builder.nummerLetzterZytologischerBefund;
		untersuchungsnummer = builder.untersuchungsnummer;
		patientRef = builder.patientRef;
		// Example: new Builder().untersuchungsnummer("7").build() gets a 36-character random UUID
		// as its id, while adding .id("A1") keeps A1 unchanged.
		id = builder.id != null ? builder.id : UUID.randomUUID().toString();
	}

	/**
	 * Mirrors the seven fields; each setter overwrites the previous value and returns the same
	 * Builder for chaining, and build may be called again to create further objects from the
	 * current values.
	 */
	public static class Builder {
		private String gruppeDesLetztenBefundes;
		private String id;
		private Boolean istWiederholungsuntersuchung;
		private Integer jahrDerLetztenUntersuchung;
		private String nummerLetzterZytologischerBefund;
		private FhirReference2 patientRef;
		private String untersuchungsnummer;

		public Builder() {}

		public Builder gruppeDesLetztenBefundes(final String value) {
			gruppeDesLetztenBefundes = value;
			return this;
		}

		public Builder id(final String value) {
			id = value;
			return this;
		}

		public Builder istWiederholungsuntersuchung(final Boolean value) {
			istWiederholungsuntersuchung = value;
			return this;
		}

		public Builder jahrDerLetztenUntersuchung(final Integer value) {
			jahrDerLetztenUntersuchung = value;
			return this;
		}

		public Builder nummerLetzterZytologischerBefund(final String value) {
			nummerLetzterZytologischerBefund = value;
			return this;
		}

		public Builder patientRef(final FhirReference2 value) {
			patientRef = value;
			return this;
		}

		public Builder untersuchungsnummer(final String value) {
			untersuchungsnummer = value;
			return this;
		}

		public KbvPrAwKrebsfrueherkennungMaennerAuftragSkeleton build() {
			return new KbvPrAwKrebsfrueherkennungMaennerAuftragSkeleton(this);
		}
	}

	@Override
	public String getGruppeDesLetztenBefundes() {
		return gruppeDesLetztenBefundes;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public Boolean getIstWiederholungsuntersuchung() {
		return istWiederholungsuntersuchung;
	}

	/**
	 * Returned boxed, so a caller that unboxes it to int gets a NullPointerException when the year
	 * was never set; the same holds for the Boolean flag.
	 */
	@Override
	public Integer getJahrDerLetztenUntersuchung() {
		return jahrDerLetztenUntersuchung;
	}

	@Override
	public String getNummerLetzterZytologischerBefund() {
		return nummerLetzterZytologischerBefund;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	@Override
	public String getUntersuchungsnummer() {
		return untersuchungsnummer;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("gruppeDesLetztenBefundes: ").append(getGruppeDesLetztenBefundes()).append(",\n");
		sb.append("istWiederholungsuntersuchung: ").append(getIstWiederholungsuntersuchung()).append(",\n");
		sb.append("jahrDerLetztenUntersuchung: ").append(getJahrDerLetztenUntersuchung()).append(",\n");
		sb.append("nummerLetzterZytologischerBefund: ").append(getNummerLetzterZytologischerBefund()).append(",\n");
		sb.append("untersuchungsnummer: ").append(getUntersuchungsnummer()).append(",\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",\n");
		sb.append("id: ").append(getId()).append(",\n");
		return sb.toString();
	}
}
