/*
 * Bundles a pulsschlaegeProMinute value with the recording time, the encounter and patient
 * references and an id. The fields are set once in a constructor and exposed only through getters.
 * Callers either copy an existing implementation of the interface through the public constructor,
 * or they chain the nested Builder's setters and finish with build, which passes the builder to
 * the private constructor.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwObservationPuls;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

public class KbvPrAwObservationPulsSkeleton implements KbvPrAwObservationPuls {

  private Date aufnahmezeitpunkt;
  private FhirReference2 begegnungRef;
  private String id;
  private FhirReference2 patientRef;
  private BigDecimal pulsschlaegeProMinute;

  /**
   * Takes every value, id included, straight from the source's getters. A null id is not replaced,
   * and a null source raises NullPointerException.
   */
  public KbvPrAwObservationPulsSkeleton(KbvPrAwObservationPuls kbvPrAwObservationPuls) {
    this.pulsschlaegeProMinute = kbvPrAwObservationPuls.getPulsschlaegeProMinute();
    this.aufnahmezeitpunkt = kbvPrAwObservationPuls.getAufnahmezeitpunkt();
    this.begegnungRef = kbvPrAwObservationPuls.getBegegnungRef();
    this.patientRef = kbvPrAwObservationPuls.getPatientRef();
    this.id = kbvPrAwObservationPuls.getId();
  }

  private KbvPrAwObservationPulsSkeleton(Builder builder) {
    this.pulsschlaegeProMinute = builder.pulsschlaegeProMinute;
    this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
    this.begegnungRef = builder.begegnungRef;
    this.patientRef = builder.patientRef;
    // Only a null builder id triggers the fallback: building twice without an id gives two
    // different UUID strings, while id("p1") gives "p1" both times.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  /**
   * Nothing is validated here, so build succeeds with every field except id left null; setters
   * chain, and the last value set wins.
   */
  public static class Builder {
    private Date aufnahmezeitpunkt;
    private FhirReference2 begegnungRef;
    private String id;
    private FhirReference2 patientRef;
    private BigDecimal pulsschlaegeProMinute;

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

    public Builder patientRef(FhirReference2 patientRef) {
      this.patientRef = patientRef;
      return this;
    }

    public Builder pulsschlaegeProMinute(BigDecimal pulsschlaegeProMinute) {
      this.pulsschlaegeProMinute = pulsschlaegeProMinute;
      return this;
    }

    public KbvPrAwObservationPulsSkeleton build() {
      return new KbvPrAwObservationPulsSkeleton(this);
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
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  @Override
  public BigDecimal getPulsschlaegeProMinute() {
    return pulsschlaegeProMinute;
  }

  /**
   * Starts with pulsschlaegeProMinute, then time, encounter, patient and id, each followed by
   * ",\n"; nulls print as "null".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("pulsschlaegeProMinute: ").append(getPulsschlaegeProMinute()).append(",\n");
    sb.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
    sb.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
    sb.append("patientRef: ").append(getPatientRef()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");
    return sb.toString();
  }
}
