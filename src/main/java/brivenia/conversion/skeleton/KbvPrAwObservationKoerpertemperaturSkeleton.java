/*
 * Represents a koerpertemperaturInGradCelsius reading with its recording time, encounter and
 * patient references and an id, all held in fields that only the constructors write. The copy
 * constructor reads each value from another implementation of the interface. The nested Builder
 * instead gathers values through setters, callable in any order and repeatedly with the last call
 * winning, and build turns the collected state into a new object. Only the builder path supplies
 * an id of its own, a random UUID, when none was given.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwObservationKoerpertemperatur;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

public class KbvPrAwObservationKoerpertemperaturSkeleton
    implements KbvPrAwObservationKoerpertemperatur {

  private Date aufnahmezeitpunkt;
  private FhirReference2 begegnungRef;
  private String id;
  private BigDecimal koerpertemperaturInGradCelsius;
  private FhirReference2 patientRef;

  /**
   * Stores the references returned by the source's getters directly, so a Date is shared with the
   * source rather than cloned, and a null source id is kept as null. A null source throws
   * NullPointerException.
   */
  public KbvPrAwObservationKoerpertemperaturSkeleton(
      KbvPrAwObservationKoerpertemperatur kbvPrAwObservationKoerpertemperatur) {
    this.koerpertemperaturInGradCelsius =
        kbvPrAwObservationKoerpertemperatur.getKoerpertemperaturInGradCelsius();
    this.aufnahmezeitpunkt = kbvPrAwObservationKoerpertemperatur.getAufnahmezeitpunkt();
    this.begegnungRef = kbvPrAwObservationKoerpertemperatur.getBegegnungRef();
    this.patientRef = kbvPrAwObservationKoerpertemperatur.getPatientRef();
    this.id = kbvPrAwObservationKoerpertemperatur.getId();
  }

  private KbvPrAwObservationKoerpertemperaturSkeleton(Builder builder) {
    this.koerpertemperaturInGradCelsius = builder.koerpertemperaturInGradCelsius;
    this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
    this.begegnungRef = builder.begegnungRef;
    this.patientRef = builder.patientRef;
    // The UUID is drawn inside the constructor, so every build without an id produces a new one,
    // and two builds of the same id-less builder differ in id.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  /**
   * No setter or build validates input, so any field except id can end up null.
   */
  public static class Builder {
    private Date aufnahmezeitpunkt;
    private FhirReference2 begegnungRef;
    private String id;
    private BigDecimal koerpertemperaturInGradCelsius;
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

    public Builder koerpertemperaturInGradCelsius(BigDecimal koerpertemperaturInGradCelsius) {
      this.koerpertemperaturInGradCelsius = koerpertemperaturInGradCelsius;
      return this;
    }

    public Builder patientRef(FhirReference2 patientRef) {
      this.patientRef = patientRef;
      return this;
    }

    public KbvPrAwObservationKoerpertemperaturSkeleton build() {
      return new KbvPrAwObservationKoerpertemperaturSkeleton(this);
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
  public BigDecimal getKoerpertemperaturInGradCelsius() {
    return koerpertemperaturInGradCelsius;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  /**
   * Each of the five lines ends in ",\n", including the id line, and nulls print as "null".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("koerpertemperaturInGradCelsius: ")
        .append(getKoerpertemperaturInGradCelsius())
        .append(",\n");
    sb.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
    sb.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
    sb.append("patientRef: ").append(getPatientRef()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");
    return sb.toString();
  }
}
