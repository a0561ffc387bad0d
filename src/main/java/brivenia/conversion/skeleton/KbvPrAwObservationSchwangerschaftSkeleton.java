/*
 * Holds the values of a KbvPrAwObservationSchwangerschaft in private fields and returns them
 * unchanged from the interface getters. The fields are filled in one of two ways: by copying
 * another instance through its getters, or through the nested Builder. The copy constructor takes
 * the source's id as it is, while build() creates a random UUID when no id was set, so only
 * builder-made objects are sure to carry an id. There are no setters, but Date and FhirReference2
 * values are held by reference, so changes made to those objects elsewhere show through here.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwObservationSchwangerschaft;

import fhir.base.FhirReference2;

import java.util.Date;

public class KbvPrAwObservationSchwangerschaftSkeleton implements KbvPrAwObservationSchwangerschaft {

  /**
   * Boxed types let every field stay null when no value is supplied, and the getters and toString
   * pass that null straight through.
   */
  private Integer anzahlDerSchwangerschaften;
  private Date aufnahmezeitpunkt;
  private FhirReference2 begegnungRef;
  private Date ersterTagLetzterZyklus;
  private Date erwarteterGeburtstermin;
  private String id;
  private Boolean istSchwanger;
  private FhirReference2 patientRef;

  /**
   * Copies each value from another implementation, possibly a different class, by calling its
   * getters once each; a null argument throws NullPointerException on the first call.
   */
  public KbvPrAwObservationSchwangerschaftSkeleton(KbvPrAwObservationSchwangerschaft kbvPrAwObservationSchwangerschaft) {
    anzahlDerSchwangerschaften = kbvPrAwObservationSchwangerschaft.getAnzahlDerSchwangerschaften();
    ersterTagLetzterZyklus = kbvPrAwObservationSchwangerschaft.getErsterTagLetzterZyklus();
    erwarteterGeburtstermin = kbvPrAwObservationSchwangerschaft.getErwarteterGeburtstermin();
    istSchwanger = kbvPrAwObservationSchwangerschaft.getIstSchwanger();
    aufnahmezeitpunkt = kbvPrAwObservationSchwangerschaft.getAufnahmezeitpunkt();
    begegnungRef = kbvPrAwObservationSchwangerschaft.getBegegnungRef();
    patientRef = kbvPrAwObservationSchwangerschaft.getPatientRef();
    // Unlike the Builder path, there is no UUID fallback here, so a source with a null id yields a
    // skeleton with a null id.
    id = kbvPrAwObservationSchwangerschaft.getId();
  }

  private KbvPrAwObservationSchwangerschaftSkeleton(
    Builder builder
  ) {
    anzahlDerSchwangerschaften = builder.anzahlDerSchwangerschaften;
    ersterTagLetzterZyklus = builder.ersterTagLetzterZyklus;
    erwarteterGeburtstermin = builder.erwarteterGeburtstermin;
    istSchwanger = builder.istSchwanger;
    aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
    begegnungRef = builder.begegnungRef;
    patientRef = builder.patientRef;
    // An explicit id, even an empty string, is kept; only null triggers a fresh random UUID
    // string.
    id = builder.id != null ? builder.id : java.util.UUID.randomUUID().toString();
  }

  /**
   * Collects optional values through chained calls; every setter returns the same Builder, so
   * unset fields simply stay null.
   */
  public static class Builder {

    private Integer anzahlDerSchwangerschaften;
    private Date aufnahmezeitpunkt;
    private FhirReference2 begegnungRef;
    private Date ersterTagLetzterZyklus;
    private Date erwarteterGeburtstermin;
    private String id;
    private Boolean istSchwanger;
    private FhirReference2 patientRef;

    public Builder anzahlDerSchwangerschaften(
      Integer anzahlDerSchwangerschaften
    ) {
      this.anzahlDerSchwangerschaften = anzahlDerSchwangerschaften;
      return this;
    }

    public Builder aufnahmezeitpunkt(
      Date aufnahmezeitpunkt
    ) {
      this.aufnahmezeitpunkt = aufnahmezeitpunkt;
      return this;
    }

    public Builder begegnungRef(
      FhirReference2 begegnungRef
    ) {
      this.begegnungRef = begegnungRef;
      return this;
    }

    public Builder ersterTagLetzterZyklus(
      Date ersterTagLetzterZyklus
    ) {
      this.ersterTagLetzterZyklus = ersterTagLetzterZyklus;
      return this;
    }

    public Builder erwarteterGeburtstermin(
      Date erwarteterGeburtstermin
    ) {
      this.erwarteterGeburtstermin = erwarteterGeburtstermin;
      return this;
    }

    public Builder id(
      String id
    ) {
      this.id = id;
      return this;
    }

    public Builder istSchwanger(
      Boolean istSchwanger
    ) {
      this.istSchwanger = istSchwanger;
      return this;
    }

    public Builder patientRef(
      FhirReference2 patientRef
    ) {
      this.patientRef = patientRef;
      return this;
    }

    /**
     * Each call makes a new object from the builder's current values, so two build() calls on a
     * builder without an id give two objects with different random ids.
     */
    public KbvPrAwObservationSchwangerschaftSkeleton build() {
      return new KbvPrAwObservationSchwangerschaftSkeleton(this);
    }
  }

  @Override
  public Integer getAnzahlDerSchwangerschaften() {
    return anzahlDerSchwangerschaften;
  }

  @Override
  public Date getAufnahmezeitpunkt() {
    return aufnahmezeitpunkt;
  }

  @Override
  public FhirReference2 getBegegnungRef() {
    return begegnungRef;
  }

  @Override
  public Date getErsterTagLetzterZyklus() {
    return ersterTagLetzterZyklus;
  }

  @Override
  public Date getErwarteterGeburtstermin() {
    return erwarteterGeburtstermin;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public Boolean getIstSchwanger() {
    return istSchwanger;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  @Override
  public String toString() {
    // Produces one "name: value," line per field, in this fixed order rather than declaration
    // order, with a trailing comma and newline even after the last entry; for example, a null flag
    // prints as "istSchwanger: null,".
    StringBuilder sb = new StringBuilder();
    sb.append("anzahlDerSchwangerschaften: ").append(getAnzahlDerSchwangerschaften()).append(","+"\n");
    sb.append("ersterTagLetzterZyklus: ").append(getErsterTagLetzterZyklus()).append(","+"\n");
    sb.append("erwarteterGeburtstermin: ").append(getErwarteterGeburtstermin()).append(","+"\n");
    sb.append("istSchwanger: ").append(getIstSchwanger()).append(","+"\n");
    sb.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(","+"\n");
    sb.append("begegnungRef: ").append(getBegegnungRef()).append(","+"\n");
    sb.append("patientRef: ").append(getPatientRef()).append(","+"\n");
    sb.append("id: ").append(getId()).append(","+"\n");
    return sb.toString();
  }
}
