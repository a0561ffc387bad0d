/*
 * Carries a body weight reading with its recording time, encounter and patient references and an
 * id. These fields are set only in the constructors and read back through the getters. Instances
 * come either from copying another implementation of the interface or from the nested Builder,
 * whose setters can run in any order before build hands the builder to the private constructor.
 * Only id differs between the two paths: a copy keeps the source's id, while build replaces a
 * missing id with a random UUID.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwObservationBodyWeight;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

public class KbvPrAwObservationBodyWeightSkeleton implements KbvPrAwObservationBodyWeight {

  private Date aufnahmezeitpunkt;
  private FhirReference2 begegnungRef;
  private String id;
  private BigDecimal koerpergewichtInKg;
  private FhirReference2 patientRef;

  /**
   * Reads each value through the source's getters and stores the returned references without
   * cloning them, so a null id on the source stays null here. A null source fails with
   * NullPointerException at the first getter call.
   */
  public KbvPrAwObservationBodyWeightSkeleton(
      KbvPrAwObservationBodyWeight kbvPrAwObservationBodyWeight) {
    this.koerpergewichtInKg = kbvPrAwObservationBodyWeight.getKoerpergewichtInKg();
    this.aufnahmezeitpunkt = kbvPrAwObservationBodyWeight.getAufnahmezeitpunkt();
    this.begegnungRef = kbvPrAwObservationBodyWeight.getBegegnungRef();
    this.patientRef = kbvPrAwObservationBodyWeight.getPatientRef();
    this.id = kbvPrAwObservationBodyWeight.getId();
  }

  private KbvPrAwObservationBodyWeightSkeleton(Builder builder) {
    this.koerpergewichtInKg = builder.koerpergewichtInKg;
    this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
    this.begegnungRef = builder.begegnungRef;
    this.patientRef = builder.patientRef;
    // The UUID is drawn inside the constructor, so every build without an id draws a fresh one,
    // and building one id-less builder twice gives two distinct ids. A builder given id("w1")
    // yields "w1" each time.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  /**
   * Setters return this for chaining, and a repeated call replaces the earlier value; neither the
   * setters nor build check their input, so unset fields stay null.
   */
  public static class Builder {
    private Date aufnahmezeitpunkt;
    private FhirReference2 begegnungRef;
    private String id;
    private BigDecimal koerpergewichtInKg;
    private FhirReference2 patientRef;

    public Builder aufnahmezeitpunkt(Date aufnahmezeitpunkt) {
      this.aufnahmezeitpunkt = aufnahmezeitpunkt;
      return this;
    }

    public Builder begegnungRef(FhirReference2 begegnungRef) {
      this.begegnungRef = begegnungRef;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder koerpergewichtInKg(BigDecimal koerpergewichtInKg) {
      this.koerpergewichtInKg = koerpergewichtInKg;
      return this;
    }

    public Builder patientRef(FhirReference2 patientRef) {
      this.patientRef = patientRef;
      return this;
    }

    public KbvPrAwObservationBodyWeightSkeleton build() {
      return new KbvPrAwObservationBodyWeightSkeleton(this);
    }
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
  public String getId() {
    return id;
  }

  @Override
  public BigDecimal getKoerpergewichtInKg() {
    return koerpergewichtInKg;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  /**
   * Prints koerpergewichtInKg first, then time, encounter, patient and id, each ending in ",\n",
   * the last line included; null values print as "null".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("koerpergewichtInKg: ").append(getKoerpergewichtInKg()).append(",\n");
    sb.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
    sb.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
    sb.append("patientRef: ").append(getPatientRef()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");
    return sb.toString();
  }
}
