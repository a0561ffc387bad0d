/*
 * Holds one KbvPrAwObservationBauchumfang as plain fields, filled by copying another instance of
 * the interface or through the nested Builder. The measured value is kept as a BigDecimal exactly
 * as supplied, with no rounding, scaling or range check. The private constructor behind build() is
 * the only place that replaces a missing id with a random UUID string. The getters and toString
 * read the stored fields back without changing them.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwObservationBauchumfang;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

public class KbvPrAwObservationBauchumfangSkeleton implements KbvPrAwObservationBauchumfang {

  private Date aufnahmezeitpunkt;
  private BigDecimal bauchumfangInCm;
  private FhirReference2 begegnungRef;
  private String id;
  private FhirReference2 patientRef;

  /**
   * Copies base field by field by reference; the id stays exactly as base returns it, null
   * included.
   */
  public KbvPrAwObservationBauchumfangSkeleton(KbvPrAwObservationBauchumfang base) {
    this.bauchumfangInCm = base.getBauchumfangInCm();
    this.aufnahmezeitpunkt = base.getAufnahmezeitpunkt();
    this.begegnungRef = base.getBegegnungRef();
    this.patientRef = base.getPatientRef();
    this.id = base.getId();
  }

  private KbvPrAwObservationBauchumfangSkeleton(Builder builder) {
    this.bauchumfangInCm = builder.bauchumfangInCm;
    this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
    this.begegnungRef = builder.begegnungRef;
    this.patientRef = builder.patientRef;
    // Example: new Builder().bauchumfangInCm(new BigDecimal("92.5")).build() keeps 92.5 with its
    // scale of 1 and receives a freshly generated UUID string as its id.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  /**
   * Each setter overwrites its field and returns the builder, so calling one twice keeps only the
   * last value.
   */
  public static class Builder {

    private Date aufnahmezeitpunkt;
    private BigDecimal bauchumfangInCm;
    private FhirReference2 begegnungRef;
    private String id;
    private FhirReference2 patientRef;

    public Builder() {
    }

    public Builder aufnahmezeitpunkt(Date aufnahmezeitpunkt) {
      this.aufnahmezeitpunkt = aufnahmezeitpunkt;
      return this;
    }

    public Builder bauchumfangInCm(BigDecimal bauchumfangInCm) {
      this.bauchumfangInCm = bauchumfangInCm;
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

    public KbvPrAwObservationBauchumfangSkeleton build() {
      return new KbvPrAwObservationBauchumfangSkeleton(this);
    }

  }

  @Override
  public Date getAufnahmezeitpunkt() {
    return this.aufnahmezeitpunkt;
  }

  /**
   * Returns the BigDecimal as stored; since BigDecimal is immutable, callers cannot change the
   * value through it.
   */
  @Override
  public BigDecimal getBauchumfangInCm() {
    return this.bauchumfangInCm;
  }

  @Override
  public FhirReference2 getBegegnungRef() {
    return this.begegnungRef;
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
  public String toString() {
    // Lists the fields as "name: value," lines, each ending in a newline; a BigDecimal prints
    // through its toString, so 92.50 keeps both decimal places.
    StringBuilder builder = new StringBuilder();
    builder.append("bauchumfangInCm: ").append(getBauchumfangInCm()).append(",\n");
    builder.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
    builder.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
    builder.append("patientRef: ").append(getPatientRef()).append(",\n");
    builder.append("id: ").append(getId()).append(",\n");
    return builder.toString();
  }

}
