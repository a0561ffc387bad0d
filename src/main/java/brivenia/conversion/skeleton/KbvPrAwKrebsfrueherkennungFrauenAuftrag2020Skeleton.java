/*
 * Holds the order data of KbvPrAwKrebsfrueherkennungFrauenAuftrag2020, including an
 * Alterskategorie value, as a plain in-memory object. It is built either by copying every getter
 * of another instance or by setting values on the nested Builder and calling build(). The copy
 * constructor keeps the source id unchanged, null included, while build() puts in a random UUID
 * string when no id was set. No field is validated or checked against another, so dates, numbers
 * and flags may be null or disagree with each other. The getters and toString hand the stored
 * values back as they are.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenAuftragAlterskategorie;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenAuftrag2020;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungFrauenAuftrag2020Skeleton
    implements KbvPrAwKrebsfrueherkennungFrauenAuftrag2020 {
  /**
   * Holds the KBVVSAWKrebsfrueherkennungFrauenAuftragAlterskategorie value as given. Null is
   * allowed, and nothing ties it to the dates or other fields.
   */
  private KBVVSAWKrebsfrueherkennungFrauenAuftragAlterskategorie alterskategorie;
  /**
   * The two Date fields keep the objects that were passed in, without cloning, and no check makes
   * ausgangsdatum fall before or after eingangsdatum.
   */
  private Date ausgangsdatum;
  private Date eingangsdatum;
  private String gruppeDesLetztenBefundes;
  private String id;
  private Boolean istWiederholungsuntersuchung;
  /**
   * A boxed Integer, so null means not set. There is no range check, so a value such as 0 or a
   * negative year is stored unchanged.
   */
  private Integer jahrDerLetztenUntersuchung;
  private String nummerLetzterZytologischerBefund;
  private FhirReference2 patientRef;
  private String untersuchungsnummer;

  /**
   * Calls the ten getters of the source in the same order as the builder constructor assigns
   * fields. A null source throws a NullPointerException at getAusgangsdatum(), and a null source
   * id stays null here.
   */
  public KbvPrAwKrebsfrueherkennungFrauenAuftrag2020Skeleton(
      KbvPrAwKrebsfrueherkennungFrauenAuftrag2020 kbvPrAwKrebsfrueherkennungFrauenAuftrag2020) {
    ausgangsdatum = kbvPrAwKrebsfrueherkennungFrauenAuftrag2020.getAusgangsdatum();
    eingangsdatum = kbvPrAwKrebsfrueherkennungFrauenAuftrag2020.getEingangsdatum();
    gruppeDesLetztenBefundes =
        kbvPrAwKrebsfrueherkennungFrauenAuftrag2020.getGruppeDesLetztenBefundes();
    istWiederholungsuntersuchung =
        kbvPrAwKrebsfrueherkennungFrauenAuftrag2020.getIstWiederholungsuntersuchung();
    jahrDerLetztenUntersuchung =
        kbvPrAwKrebsfrueherkennungFrauenAuftrag2020.getJahrDerLetztenUntersuchung();
    nummerLetzterZytologischerBefund =
        kbvPrAwKrebsfrueherkennungFrauenAuftrag2020.getNummerLetzterZytologischerBefund();
    untersuchungsnummer = kbvPrAwKrebsfrueherkennungFrauenAuftrag2020.getUntersuchungsnummer();
    alterskategorie = kbvPrAwKrebsfrueherkennungFrauenAuftrag2020.getAlterskategorie();
    patientRef = kbvPrAwKrebsfrueherkennungFrauenAuftrag2020.getPatientRef();
    id = kbvPrAwKrebsfrueherkennungFrauenAuftrag2020.getId();
  }

  /**
   * Private and called only from Builder.build(), so every field comes from the builder's current
   * state at the moment of that call.
   */
  private KbvPrAwKrebsfrueherkennungFrauenAuftrag2020Skeleton(Builder builder) {
    ausgangsdatum = builder.ausgangsdatum;
    eingangsdatum = builder.eingangsdatum;
    gruppeDesLetztenBefundes = builder.gruppeDesLetztenBefundes;
    istWiederholungsuntersuchung = builder.istWiederholungsuntersuchung;
    jahrDerLetztenUntersuchung = builder.jahrDerLetztenUntersuchung;
    nummerLetzterZytologischerBefund = builder.nummerLetzterZytologischerBefund;
    untersuchungsnummer = builder.untersuchungsnummer;
    alterskategorie = builder.alterskategorie;
    patientRef = builder.patientRef;
    // The fallback runs only when the builder has no id: id("A1") keeps "A1", while leaving it
    // unset gives a new random UUID on each build() call.
    id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  @Override
  public KBVVSAWKrebsfrueherkennungFrauenAuftragAlterskategorie getAlterskategorie() {
    return alterskategorie;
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
    sb.append("alterskategorie: ").append(getAlterskategorie()).append(",\n");
    sb.append("patientRef: ").append(getPatientRef()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");
    return sb.toString();
  }

  /**
   * Holds the ten values until build() is called. Each setter returns the same builder for
   * chaining and overwrites any earlier value, and a field that is never set stays null.
   */
  public static class Builder {
    private KBVVSAWKrebsfrueherkennungFrauenAuftragAlterskategorie alterskategorie;
    private Date ausgangsdatum;
    private Date eingangsdatum;
    private String gruppeDesLetztenBefundes;
    private String id;
    private Boolean istWiederholungsuntersuchung;
    private Integer jahrDerLetztenUntersuchung;
    private String nummerLetzterZytologischerBefund;
    private FhirReference2 patientRef;
    private String untersuchungsnummer;

    public Builder alterskategorie(
        KBVVSAWKrebsfrueherkennungFrauenAuftragAlterskategorie alterskategorie) {
      this.alterskategorie = alterskategorie;
      return this;
    }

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
     * Each call makes a new independent instance from the current builder state, so later setter
     * calls do not affect objects that were already built.
     */
    public KbvPrAwKrebsfrueherkennungFrauenAuftrag2020Skeleton build() {
      return new KbvPrAwKrebsfrueherkennungFrauenAuftrag2020Skeleton(this);
    }
  }
}
