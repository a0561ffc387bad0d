/*
 * Keeps one hueftumfangInCm reading together with its recording time, encounter reference, patient
 * reference and id. Objects arise in two ways: the public constructor copies every value from
 * another implementation of the interface, and the nested Builder collects values through chained
 * setters and hands itself to the private constructor on build. Neither path checks any value, so
 * every field may be null except the id of a built object.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwObservationHueftumfang;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

public class KbvPrAwObservationHueftumfangSkeleton implements KbvPrAwObservationHueftumfang {

  private Date aufnahmezeitpunkt;
  private FhirReference2 begegnungRef;
  private BigDecimal hueftumfangInCm;
  private String id;
  private FhirReference2 patientRef;

  /**
   * Copies the source's id unchanged, even when it is null, unlike the builder path. A null
   * argument throws NullPointerException on the first getter call.
   */
  public KbvPrAwObservationHueftumfangSkeleton(
      KbvPrAwObservationHueftumfang kbvPrAwObservationHueftumfang) {
    this.hueftumfangInCm = kbvPrAwObservationHueftumfang.getHueftumfangInCm();
    this.aufnahmezeitpunkt = kbvPrAwObservationHueftumfang.getAufnahmezeitpunkt();
    this.begegnungRef = kbvPrAwObservationHueftumfang.getBegegnungRef();
    this.patientRef = kbvPrAwObservationHueftumfang.getPatientRef();
    this.id = kbvPrAwObservationHueftumfang.getId();
  }

  private KbvPrAwObservationHueftumfangSkeleton(Builder builder) {
    this.hueftumfangInCm = builder.hueftumfangInCm;
    this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
    this.begegnungRef = builder.begegnungRef;
    this.patientRef = builder.patientRef;
    // With no id set, each build call draws its own random UUID, so one builder built twice gives
    // two objects with different ids; with id("h1") both carry "h1".
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  /**
   * Each setter returns the builder for chaining, and the last call for a field wins.
   */
  public static class Builder {
    private Date aufnahmezeitpunkt;
    private FhirReference2 begegnungRef;
    private BigDecimal hueftumfangInCm;
    private String id;
    private FhirReference2 patientRef;

    public Builder aufnahmezeitpunkt(Date aufnahmezeitpunkt) {
      this.aufnahmezeitpunkt = aufnahmezeitpunkt;
      return this;
    }

    public Builder begegnungRef(FhirReference2 begegnungRef) {
      this.begegnungRef = begegnungRef;
      return this;
    }

    public Builder hueftumfangInCm(BigDecimal hueftumfangInCm) {
      this.hueftumfangInCm = hueftumfangInCm;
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

    public KbvPrAwObservationHueftumfangSkeleton build() {
      return new KbvPrAwObservationHueftumfangSkeleton(this);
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
  public BigDecimal getHueftumfangInCm() {
    return hueftumfangInCm;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  /**
   * Puts hueftumfangInCm first, then time, encounter, patient and id, each line ending in ",\n";
   * null values show as "null" through StringBuilder.append.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("hueftumfangInCm: ").append(getHueftumfangInCm()).append(",\n");
    sb.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
    sb.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
    sb.append("patientRef: ").append(getPatientRef()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");
    return sb.toString();
  }
}
