/*
 * Holds a provisional billing record behind the KbvPrAwAbrechnungVorlaeufig interface: a list of
 * Abrechnungsposition entries, a status, a creation date, patient and versorger references and an
 * id. Instances come from copying another implementation's getters or from the nested Builder,
 * whose build() passes its values to a private constructor that fills in a random UUID when no id
 * was set. Getters return fields as stored, so the positions list is shared with whoever supplied
 * it.
 */
package brivenia.conversion.skeleton;

import brivenia.container.abrechnung.position.Abrechnungsposition;
import brivenia.conversion.KbvPrAwAbrechnungVorlaeufig;

import fhir.base.FhirReference2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class KbvPrAwAbrechnungVorlaeufigSkeleton implements KbvPrAwAbrechnungVorlaeufig {

  /**
   * Both constructors assign this field, so the initializer's empty list never survives; the field
   * is null if null was supplied.
   */
  private List<Abrechnungsposition> abrechnungspositionen = new ArrayList<>();
  private KbvPrAwAbrechnungVorlaeufig.Status abrechnungsstatus;
  private Date erstellungsdatum;
  private String id;
  private FhirReference2 patientRef;
  private FhirReference2 versorgerRef;

  /**
   * Copies each getter result without checks: a null id stays null, and the positions list is
   * stored as returned rather than copied here. A null argument throws NullPointerException on the
   * first getter call.
   */
  public KbvPrAwAbrechnungVorlaeufigSkeleton(KbvPrAwAbrechnungVorlaeufig kbvPrAwAbrechnungVorlaeufig) {
    abrechnungspositionen = kbvPrAwAbrechnungVorlaeufig.getAbrechnungspositionen();
    abrechnungsstatus = kbvPrAwAbrechnungVorlaeufig.getAbrechnungsstatus();
    erstellungsdatum = kbvPrAwAbrechnungVorlaeufig.getErstellungsdatum();
    versorgerRef = kbvPrAwAbrechnungVorlaeufig.getVersorgerRef();
    patientRef = kbvPrAwAbrechnungVorlaeufig.getPatientRef();
    id = kbvPrAwAbrechnungVorlaeufig.getId();
  }

  private KbvPrAwAbrechnungVorlaeufigSkeleton(Builder builder) {
    abrechnungspositionen = builder.abrechnungspositionen;
    abrechnungsstatus = builder.abrechnungsstatus;
    erstellungsdatum = builder.erstellungsdatum;
    versorgerRef = builder.versorgerRef;
    patientRef = builder.patientRef;
    // An id of "x" is kept; with null, each build gets its own UUID string.
    id = (builder.id != null) ? builder.id : UUID.randomUUID().toString();
  }

  public static class Builder {

    private List<Abrechnungsposition> abrechnungspositionen = new ArrayList<>();
    private KbvPrAwAbrechnungVorlaeufig.Status abrechnungsstatus;
    private Date erstellungsdatum;
    private String id;
    private FhirReference2 patientRef;
    private FhirReference2 versorgerRef;

    /**
     * Replaces the list, so positions added earlier through addToAbrechnungspositionen are lost.
     * Passing null makes later adds throw NullPointerException.
     */
    public Builder abrechnungspositionen(List<Abrechnungsposition> abrechnungspositionen) {
      this.abrechnungspositionen = abrechnungspositionen;
      return this;
    }

    /**
     * Appends to the current list with no duplicate check, after any list set through the setter
     * above.
     */
    public Builder addToAbrechnungspositionen(Abrechnungsposition abrechnungspositionen) {
      this.abrechnungspositionen.add(abrechnungspositionen);
      return this;
    }

    public Builder abrechnungsstatus(KbvPrAwAbrechnungVorlaeufig.Status abrechnungsstatus) {
      this.abrechnungsstatus = abrechnungsstatus;
      return this;
    }

    public Builder erstellungsdatum(Date erstellungsdatum) {
      this.erstellungsdatum = erstellungsdatum;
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

    public Builder versorgerRef(FhirReference2 versorgerRef) {
      this.versorgerRef = versorgerRef;
      return this;
    }

    /**
     * The new object shares this builder's positions list, so adds made after build() also show in
     * objects already built.
     */
    public KbvPrAwAbrechnungVorlaeufigSkeleton build() {
      return new KbvPrAwAbrechnungVorlaeufigSkeleton(this);
    }
  }

  @Override
  public List<Abrechnungsposition> getAbrechnungspositionen() {
    return abrechnungspositionen;
  }

  @Override
  public KbvPrAwAbrechnungVorlaeufig.Status getAbrechnungsstatus() {
    return abrechnungsstatus;
  }

  @Override
  public Date getErstellungsdatum() {
    return erstellungsdatum;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  @Override
  public FhirReference2 getVersorgerRef() {
    return versorgerRef;
  }

  /**
   * Each value goes on its own line ending in ",\n", including the last one; null fields print as
   * "null".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("abrechnungspositionen: ").append(getAbrechnungspositionen()).append(",\n");
    sb.append("abrechnungsstatus: ").append(getAbrechnungsstatus()).append(",\n");
    sb.append("erstellungsdatum: ").append(getErstellungsdatum()).append(",\n");
    sb.append("versorgerRef: ").append(getVersorgerRef()).append(",\n");
    sb.append("patientRef: ").append(getPatientRef()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");
    return sb.toString();
  }
}
