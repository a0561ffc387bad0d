/*
 * Holds the order data of KbvPrAwKrebsfrueherkennungFrauenAuftrag as a plain in-memory object. It
 * has nine fields covering dates, previous-finding details, the examination number, the patient
 * reference and an id. It is filled either by copying every getter of another instance or through
 * the nested Builder and build(). Only the builder path fills in a missing id, using a random UUID
 * string, while the copy constructor passes a null id through. Nothing is validated, so the
 * getters and toString return whatever was supplied, null included.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenAuftrag;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungFrauenAuftragSkeleton
    implements KbvPrAwKrebsfrueherkennungFrauenAuftrag {
  private Date ausgangsdatum;
  private Date eingangsdatum;
  private String gruppeDesLetztenBefundes;
  private String id;
  private Boolean istWiederholungsuntersuchung;
  /**
   * Null means not set. No range check is applied, so any Integer, including 0 or a negative
   * value, is kept.
   */
  private Integer jahrDerLetztenUntersuchung;
  private String nummerLetzterZytologischerBefund;
  private FhirReference2 patientRef;
  private String untersuchungsnummer;

  /**
   * Reads the nine getters of the source once each. A null source throws a NullPointerException at
   * the first call, and the Date and FhirReference2 objects are kept as references, not copies.
   */
  public KbvPrAwKrebsfrueherkennungFrauenAuftragSkeleton(
      KbvPrAwKrebsfrueherkennungFrauenAuftrag kbvPrAwKrebsfrueherkennungFrauenAuftrag) {
    ausgangsdatum = kbvPrAwKrebsfrueherkennungFrauenAuftrag.getAusgangsdatum();
    eingangsdatum = kbvPrAwKrebsfrueherkennungFrauenAuftrag.getEingangsdatum();
    gruppeDesLetztenBefundes =
        kbvPrAwKrebsfrueherkennungFrauenAuftrag.getGruppeDesLetztenBefundes();
    istWiederholungsuntersuchung =
        kbvPrAwKrebsfrueherkennungFrauenAuftrag.getIstWiederholungsuntersuchung();
    jahrDerLetztenUntersuchung =
        kbvPrAwKrebsfrueherkennungFrauenAuftrag.getJahrDerLetztenUntersuchung();
    nummerLetzterZytologischerBefund =
        kbvPrAwKrebsfrueherkennungFrauenAuftrag.getNummerLetzterZytologischerBefund();
    untersuchungsnummer = kbvPrAwKrebsfrueherkennungFrauenAuftrag.getUntersuchungsnummer();
    patientRef = kbvPrAwKrebsfrueherkennungFrauenAuftrag.getPatientRef();
    id = kbvPrAwKrebsfrueherkennungFrauenAuftrag.getId();
  }

  /**
   * Private, so instances are made either by the copy constructor or through Builder.build(),
   * which passes itself here.
   */
  private KbvPrAwKrebsfrueherkennungFrauenAuftragSkeleton(Builder builder) {
    ausgangsdatum = builder.ausgangsdatum;
    eingangsdatum = builder.eingangsdatum;
    gruppeDesLetztenBefundes = builder.gruppeDesLetztenBefundes;
    istWiederholungsuntersuchung = builder.istWiederholungsuntersuchung;
    jahrDerLetztenUntersuchung = builder.jahrDerLetztenUntersuchung;
    nummerLetzterZytologischerBefund = builder.nummerLetzterZytologischerBefund;
    untersuchungsnummer = builder.untersuchungsnummer;
    patientRef = builder.patientRef;
    // When the builder has no id, UUID.randomUUID() supplies one, so two build() calls on the same
    // builder without id(...) produce objects with different ids.
    id = builder.id!=null ? builder.id : UUID.randomUUID().toString();
  }

  @Override
  public Date getAusgangsdatum() {
    return ausgangsdatum;
  }

  @Override
  public Date getEingangsdatum() {
    return eingangsdatum;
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
    StringBuilder sb = new StringBuilder();
    sb.append("ausgangsdatum: ").append(getAusgangsdatum()).append(",\n");
    sb.append("eingangsdatum: ").append(getEingangsdatum()).append(",\n");
    sb.append("gruppeDesLetztenBefundes: ")
        .append(getGruppeDesLetztenBefundes())
        .append(",\n");
    sb.append("istWiederholungsuntersuchung: ")
        .append(getIstWiederholungsuntersuchung())
        .append(",\n");
    sb.append("jahrDerLetztenUntersuchung: ")
        .append(getJahrDerLetztenUntersuchung())
        .append(",\n");
    sb.append("nummerLetzterZytologischerBefund: ")
        .append(getNummerLetzterZytologischerBefund())
        .append(",\n");
    sb.append("untersuchungsnummer: ").append(getUntersuchungsnummer()).append(",\n");
    sb.append("patientRef: ").append(getPatientRef()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");
    return sb.toString();
  }

  /**
   * Gathers the nine values through chainable setters. Repeated calls keep only the last value,
   * and an unset field reaches the built object as null, except id, which gets a generated value.
   */
  public static class Builder {
    private Date ausgangsdatum;
    private Date eingangsdatum;
    private String gruppeDesLetztenBefundes;
    private String id;
    private Boolean istWiederholungsuntersuchung;
    private Integer jahrDerLetztenUntersuchung;
    private String nummerLetzterZytologischerBefund;
    private FhirReference2 patientRef;
    private String untersuchungsnummer;

    public Builder ausgangsdatum(Date ausgangsdatum) {
      this.ausgangsdatum = ausgangsdatum;
      return this;
    }

    public Builder eingangsdatum(Date eingangsdatum) {
      this.eingangsdatum = eingangsdatum;
      return this;
    }

    public Builder gruppeDesLetztenBefundes(String gruppeDesLetztenBefundes) {
      this.gruppeDesLetztenBefundes = gruppeDesLetztenBefundes;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder istWiederholungsuntersuchung(Boolean istWiederholungsuntersuchung) {
      this.istWiederholungsuntersuchung = istWiederholungsuntersuchung;
      return this;
    }

    public Builder jahrDerLetztenUntersuchung(Integer jahrDerLetztenUntersuchung) {
      this.jahrDerLetztenUntersuchung = jahrDerLetztenUntersuchung;
      return this;
    }

    public Builder nummerLetzterZytologischerBefund(String nummerLetzterZytologischerBefund) {
      this.nummerLetzterZytologischerBefund = nummerLetzterZytologischerBefund;
      return this;
    }

    public Builder patientRef(FhirReference2 patientRef) {
      this.patientRef = patientRef;
      return this;
    }

    public Builder untersuchungsnummer(String untersuchungsnummer) {
      this.untersuchungsnummer = untersuchungsnummer;
      return this;
    }

    /**
     * Can be called more than once. Each call returns a separate instance holding the builder's
     * values at that moment.
     */
    public KbvPrAwKrebsfrueherkennungFrauenAuftragSkeleton build() {
      return new KbvPrAwKrebsfrueherkennungFrauenAuftragSkeleton(this);
    }
  }
}
