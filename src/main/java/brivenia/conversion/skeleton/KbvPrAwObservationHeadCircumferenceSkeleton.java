/*
 * Holds a head circumference value with a recording time, encounter and patient references and an
 * id; the fields are assigned only in the two constructors, and the getters return them unchanged.
 * A copy is made by reading another implementation of the interface field by field. A new object
 * is assembled by calling the nested Builder's setters in any order and then build, which passes
 * the builder itself to the private constructor. The id rule is the one difference: copies keep
 * whatever id the source reports, while built objects get a random UUID when none was set.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwObservationHeadCircumference;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

public class KbvPrAwObservationHeadCircumferenceSkeleton
    implements KbvPrAwObservationHeadCircumference {

  private Date aufnahmezeitpunkt;
  private FhirReference2 begegnungRef;
  private String id;
  private BigDecimal kopfumfangInCm;
  private FhirReference2 patientRef;

  /**
   * Takes the source's values through its getters exactly as returned, without cloning the Date.
   * No UUID fallback applies here, so a null source id stays null.
   */
  public KbvPrAwObservationHeadCircumferenceSkeleton(
      KbvPrAwObservationHeadCircumference kbvPrAwObservationHeadCircumference) {
    this.kopfumfangInCm = kbvPrAwObservationHeadCircumference.getKopfumfangInCm();
    this.aufnahmezeitpunkt = kbvPrAwObservationHeadCircumference.getAufnahmezeitpunkt();
    this.begegnungRef = kbvPrAwObservationHeadCircumference.getBegegnungRef();
    this.patientRef = kbvPrAwObservationHeadCircumference.getPatientRef();
    this.id = kbvPrAwObservationHeadCircumference.getId();
  }

  private KbvPrAwObservationHeadCircumferenceSkeleton(Builder builder) {
    this.kopfumfangInCm = builder.kopfumfangInCm;
    this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
    this.begegnungRef = builder.begegnungRef;
    this.patientRef = builder.patientRef;
    // The fallback applies per built object: two builds of a builder with no id give two different
    // UUID strings, while id("k1") gives "k1" both times.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  /**
   * Setters return this for chaining and overwrite earlier values; nothing is validated, so unset
   * fields stay null after build.
   */
  public static class Builder {
    private Date aufnahmezeitpunkt;
    private FhirReference2 begegnungRef;
    private String id;
    private BigDecimal kopfumfangInCm;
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

    public Builder kopfumfangInCm(BigDecimal kopfumfangInCm) {
      this.kopfumfangInCm = kopfumfangInCm;
      return this;
    }

    public Builder patientRef(FhirReference2 patientRef) {
      this.patientRef = patientRef;
      return this;
    }

    public KbvPrAwObservationHeadCircumferenceSkeleton build() {
      return new KbvPrAwObservationHeadCircumferenceSkeleton(this);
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
  public BigDecimal getKopfumfangInCm() {
    return kopfumfangInCm;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  /**
   * Output begins with kopfumfangInCm, and every line, the last one too, ends in ",\n"; nulls
   * print as "null".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("kopfumfangInCm: ").append(getKopfumfangInCm()).append(",\n");
    sb.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
    sb.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
    sb.append("patientRef: ").append(getPatientRef()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");
    return sb.toString();
  }
}
