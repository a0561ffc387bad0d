/*
 * Holds the values of a KbvPrAwKur as a plain object: start, end and break-off dates, a billing
 * flag, two optional yes/no flags, three FhirReference2 links and an id. Values arrive either by
 * copying each getter of another KbvPrAwKur or through the nested Builder. After construction, no
 * method of the class changes them. Only build() generates an id when none was set; copying keeps
 * the source id as returned, null included.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwKur;

import fhir.base.FhirReference2;

import java.util.Date;

public class KbvPrAwKurSkeleton implements KbvPrAwKur {

  private FhirReference2 antragRef;

  private FhirReference2 begegnungRef;

  private Date datumKurabruch;

  private Date ende;

  private String id;

  private boolean istAbrechnungsrelevant;

  /**
   * This flag and the next one are boxed Booleans, so each has three states: true, false, or null
   * when no value was given. istAbrechnungsrelevant is a primitive and falls back to false
   * instead.
   */
  private Boolean istVerhaltenspraeventitiveMassnahmenAngeregt;

  private Boolean istVerhaltenspraeventitiveMassnahmenDurchgefuehrt;

  private FhirReference2 patientRef;

  /**
   * Nothing ties start to ende or datumKurabruch. Any order, and null for any of them, is stored
   * exactly as given.
   */
  private Date start;

  /**
   * Reads every value once from the source's getters and keeps the returned object without copying
   * it, so Date instances are shared with the source. A null argument throws a
   * NullPointerException at the first getter call.
   */
  public KbvPrAwKurSkeleton(KbvPrAwKur kbvPrAwKur) {

    ende = kbvPrAwKur.getEnde();

    start = kbvPrAwKur.getStart();

    begegnungRef = kbvPrAwKur.getBegegnungRef();

    antragRef = kbvPrAwKur.getAntragRef();

    datumKurabruch = kbvPrAwKur.getDatumKurabruch();

    istAbrechnungsrelevant = kbvPrAwKur.getIstAbrechnungsrelevant();

    istVerhaltenspraeventitiveMassnahmenAngeregt =
        kbvPrAwKur.getIstVerhaltenspraeventitiveMassnahmenAngeregt();

    istVerhaltenspraeventitiveMassnahmenDurchgefuehrt =
        kbvPrAwKur.getIstVerhaltenspraeventitiveMassnahmenDurchgefuehrt();

    patientRef = kbvPrAwKur.getPatientRef();

    id = kbvPrAwKur.getId();

  }

  /**
   * Only build() uses this. A builder id of null is replaced with a freshly generated random UUID
   * string, so each build() without id(...) yields a different id, while an explicit id is kept as
   * is.
   */
  private KbvPrAwKurSkeleton(Builder builder) {
    this.ende = builder.ende;

    this.start = builder.start;

    this.begegnungRef = builder.begegnungRef;

    this.antragRef = builder.antragRef;

    this.datumKurabruch = builder.datumKurabruch;

    this.istAbrechnungsrelevant = builder.istAbrechnungsrelevant;

    this.istVerhaltenspraeventitiveMassnahmenAngeregt =
        builder.istVerhaltenspraeventitiveMassnahmenAngeregt;

    this.istVerhaltenspraeventitiveMassnahmenDurchgefuehrt =
        builder.istVerhaltenspraeventitiveMassnahmenDurchgefuehrt;

    this.patientRef = builder.patientRef;

    this.id = builder.id != null ? builder.id : java.util.UUID.randomUUID().toString();
  }

  /**
   * Each setter stores its argument and returns the same builder for chaining. A later call for
   * the same field overwrites the earlier one. Fields that are never set stay null, or false for
   * istAbrechnungsrelevant. The builder can be reused after build().
   */
  public static class Builder{
    private FhirReference2 antragRef;

    private FhirReference2 begegnungRef;

    private Date datumKurabruch;

    private Date ende;

    private String id;

    private boolean istAbrechnungsrelevant;

    private Boolean istVerhaltenspraeventitiveMassnahmenAngeregt;

    private Boolean istVerhaltenspraeventitiveMassnahmenDurchgefuehrt;

    private FhirReference2 patientRef;

    private Date start;

    public Builder antragRef(FhirReference2 antragRef) {
      this.antragRef = antragRef;
      return this;
    }

    public Builder begegnungRef(FhirReference2 begegnungRef) {
      this.begegnungRef = begegnungRef;
      return this;
    }

    public Builder datumKurabruch(Date datumKurabruch) {
      this.datumKurabruch = datumKurabruch;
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

    public Builder istAbrechnungsrelevant(boolean istAbrechnungsrelevant) {
      this.istAbrechnungsrelevant = istAbrechnungsrelevant;
      return this;
    }

    public Builder istVerhaltenspraeventitiveMassnahmenAngeregt(Boolean istVerhaltenspraeventitiveMassnahmenAngeregt) {
      this.istVerhaltenspraeventitiveMassnahmenAngeregt = istVerhaltenspraeventitiveMassnahmenAngeregt;
      return this;
    }

    public Builder istVerhaltenspraeventitiveMassnahmenDurchgefuehrt(Boolean istVerhaltenspraeventitiveMassnahmenDurchgefuehrt) {
      this.istVerhaltenspraeventitiveMassnahmenDurchgefuehrt = istVerhaltenspraeventitiveMassnahmenDurchgefuehrt;
      return this;
    }

    public Builder patientRef(FhirReference2 patientRef) {
      this.patientRef = patientRef;
      return this;
    }

    public Builder start(Date start) {
      this.start = start;
      return this;
    }

    public KbvPrAwKurSkeleton build() {
      return new KbvPrAwKurSkeleton(this);
    }
  }

  @Override
  public FhirReference2 getAntragRef() {
    return antragRef;
  }

  @Override
  public FhirReference2 getBegegnungRef() {
    return begegnungRef;
  }

  @Override
  public Date getDatumKurabruch() {
    return datumKurabruch;
  }

  @Override
  public Date getEnde() {
    return ende;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public boolean getIstAbrechnungsrelevant() {
    return istAbrechnungsrelevant;
  }

  @Override
  public Boolean getIstVerhaltenspraeventitiveMassnahmenAngeregt() {
    return istVerhaltenspraeventitiveMassnahmenAngeregt;
  }

  @Override
  public Boolean getIstVerhaltenspraeventitiveMassnahmenDurchgefuehrt() {
    return istVerhaltenspraeventitiveMassnahmenDurchgefuehrt;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  @Override
  public Date getStart() {
    return start;
  }
  //spotless:off
    @Override public String toString() {
        // Lists every field as a "name: value" line ending in a comma and newline, in assignment
        // order starting with ende and ending with id. Unset Booleans and dates print as null, so
        // a minimal built object shows "istAbrechnungsrelevant: false," next to "datumKurabruch:
        // null,".
        final StringBuilder sb = new StringBuilder();
      sb.append("ende: ").append(getEnde()).append(",\n");
      sb.append("start: ").append(getStart()).append(",\n");
      sb.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
      sb.append("antragRef: ").append(getAntragRef()).append(",\n");
      sb.append("datumKurabruch: ").append(getDatumKurabruch()).append(",\n");
      sb.append("istAbrechnungsrelevant: ").append(getIstAbrechnungsrelevant()).append(",\n");
      sb.append("istVerhaltenspraeventitiveMassnahmenAngeregt: ").append(getIstVerhaltenspraeventitiveMassnahmenAngeregt()).append(",\n");
      sb.append("istVerhaltenspraeventitiveMassnahmenDurchgefuehrt: ").append(getIstVerhaltenspraeventitiveMassnahmenDurchgefuehrt()).append(",\n");
      sb.append("patientRef: ").append(getPatientRef()).append(",\n");
      sb.append("id: ").append(getId()).append(",\n");
        return sb.toString();
    }
    //spotless:on
}
