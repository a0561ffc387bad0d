/*
 * Holds one KbvPrAwObservationBlutdruck with separate systolic and diastolic BigDecimal values, a
 * timestamp, a begegnung and a patient reference, and an id. Instances come from copying another
 * instance of the interface or from the nested Builder, whose build() hands the builder to the
 * private constructor. Both pressure values are stored as given, independently of each other, and
 * either may be null. An id is generated only on the builder path when none was set.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwObservationBlutdruck;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

public class KbvPrAwObservationBlutdruckSkeleton implements KbvPrAwObservationBlutdruck {

  private Date aufnahmezeitpunkt;
  private FhirReference2 begegnungRef;
  private BigDecimal diastolischerBlutdruck;
  private String id;
  private FhirReference2 patientRef;
  private BigDecimal systolischerBlutdruck;

  /**
   * Copies all six values from base by reference; a null id is carried over unchanged, because
   * only the builder path creates ids.
   */
  public KbvPrAwObservationBlutdruckSkeleton(KbvPrAwObservationBlutdruck base) {
    this.diastolischerBlutdruck = base.getDiastolischerBlutdruck();
    this.systolischerBlutdruck = base.getSystolischerBlutdruck();
    this.aufnahmezeitpunkt = base.getAufnahmezeitpunkt();
    this.begegnungRef = base.getBegegnungRef();
    this.patientRef = base.getPatientRef();
    this.id = base.getId();
  }

  private KbvPrAwObservationBlutdruckSkeleton(Builder builder) {
    this.diastolischerBlutdruck = builder.diastolischerBlutdruck;
    this.systolischerBlutdruck = builder.systolischerBlutdruck;
    this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
    this.begegnungRef = builder.begegnungRef;
    this.patientRef = builder.patientRef;
    // Example: new Builder().systolischerBlutdruck(new
    // BigDecimal("120")).diastolischerBlutdruck(new BigDecimal("80")).build() stores 120 and 80
    // unchanged and gives the object a fresh UUID string as its id.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  /**
   * The setters can be called in any order and as often as needed, with the last call for a field
   * winning; build() may be called repeatedly, and each call generates a new id if none was set.
   */
  public static class Builder {

    private Date aufnahmezeitpunkt;
    private FhirReference2 begegnungRef;
    private BigDecimal diastolischerBlutdruck;
    private String id;
    private FhirReference2 patientRef;
    private BigDecimal systolischerBlutdruck;

    public Builder() {
    }

    public Builder aufnahmezeitpunkt(Date aufnahmezeitpunkt) {
      this.aufnahmezeitpunkt = aufnahmezeitpunkt;
      return this;
    }

    public Builder begegnungRef(FhirReference2 begegnungRef) {
      this.begegnungRef = begegnungRef;
      return this;
    }

    public Builder diastolischerBlutdruck(BigDecimal diastolischerBlutdruck) {
      this.diastolischerBlutdruck = diastolischerBlutdruck;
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

    public Builder systolischerBlutdruck(BigDecimal systolischerBlutdruck) {
      this.systolischerBlutdruck = systolischerBlutdruck;
      return this;
    }

    public KbvPrAwObservationBlutdruckSkeleton build() {
      return new KbvPrAwObservationBlutdruckSkeleton(this);
    }

  }

  /**
   * Returns the stored Date object itself, so changes a caller makes to it also affect this
   * observation.
   */
  @Override
  public Date getAufnahmezeitpunkt() {
    return this.aufnahmezeitpunkt;
  }

  @Override
  public FhirReference2 getBegegnungRef() {
    return this.begegnungRef;
  }

  @Override
  public BigDecimal getDiastolischerBlutdruck() {
    return this.diastolischerBlutdruck;
  }

  @Override
  public String getId() {
    return this.id;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return this.patientRef;
  }

  @Override
  public BigDecimal getSystolischerBlutdruck() {
    return this.systolischerBlutdruck;
  }

  @Override
  public String toString() {
    // Prints diastolic before systolic, each as a "name: value," line; a missing value prints as
    // "null" instead of being skipped.
    StringBuilder builder = new StringBuilder();
    builder.append("diastolischerBlutdruck: ").append(getDiastolischerBlutdruck()).append(",\n");
    builder.append("systolischerBlutdruck: ").append(getSystolischerBlutdruck()).append(",\n");
    builder.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
    builder.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
    builder.append("patientRef: ").append(getPatientRef()).append(",\n");
    builder.append("id: ").append(getId()).append(",\n");
    return builder.toString();
  }

}
