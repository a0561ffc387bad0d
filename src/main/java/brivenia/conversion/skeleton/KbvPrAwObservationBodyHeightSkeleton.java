/*
 * Holds one KbvPrAwObservationBodyHeight as plain fields: a koerpergroesseInCm BigDecimal, a
 * timestamp, two references and an id. An instance comes from copying another instance of the
 * interface or from the nested Builder, whose build() passes the builder to the private
 * constructor. Values are stored exactly as supplied, with no unit conversion or range check. The
 * builder path alone replaces a missing id with a random UUID string.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwObservationBodyHeight;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

public class KbvPrAwObservationBodyHeightSkeleton implements KbvPrAwObservationBodyHeight {

  private Date aufnahmezeitpunkt;
  private FhirReference2 begegnungRef;
  private String id;
  private BigDecimal koerpergroesseInCm;
  private FhirReference2 patientRef;

  /**
   * Takes every value from base by reference, the Date included; the id is copied as is, so a null
   * id stays null.
   */
  public KbvPrAwObservationBodyHeightSkeleton(KbvPrAwObservationBodyHeight base) {
    this.koerpergroesseInCm = base.getKoerpergroesseInCm();
    this.aufnahmezeitpunkt = base.getAufnahmezeitpunkt();
    this.begegnungRef = base.getBegegnungRef();
    this.patientRef = base.getPatientRef();
    this.id = base.getId();
  }

  private KbvPrAwObservationBodyHeightSkeleton(Builder builder) {
    this.koerpergroesseInCm = builder.koerpergroesseInCm;
    this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
    this.begegnungRef = builder.begegnungRef;
    this.patientRef = builder.patientRef;
    // Example: building with only koerpergroesseInCm(new BigDecimal("178")) leaves the other
    // references and the timestamp null and assigns a newly generated UUID string as the id.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  /**
   * No field is required before build(); the builder keeps its values afterwards, so it can
   * produce several objects, each with its own generated id when none was set.
   */
  public static class Builder {

    private Date aufnahmezeitpunkt;
    private FhirReference2 begegnungRef;
    private String id;
    private BigDecimal koerpergroesseInCm;
    private FhirReference2 patientRef;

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

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder koerpergroesseInCm(BigDecimal koerpergroesseInCm) {
      this.koerpergroesseInCm = koerpergroesseInCm;
      return this;
    }

    public Builder patientRef(FhirReference2 patientRef) {
      this.patientRef = patientRef;
      return this;
    }

    public KbvPrAwObservationBodyHeightSkeleton build() {
      return new KbvPrAwObservationBodyHeightSkeleton(this);
    }

  }

  @Override
  public Date getAufnahmezeitpunkt() {
    return this.aufnahmezeitpunkt;
  }

  @Override
  public FhirReference2 getBegegnungRef() {
    return this.begegnungRef;
  }

  @Override
  public String getId() {
    return this.id;
  }

  /**
   * Returns the BigDecimal unchanged; because BigDecimal is immutable, sharing it exposes no way
   * to alter this object.
   */
  @Override
  public BigDecimal getKoerpergroesseInCm() {
    return this.koerpergroesseInCm;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return this.patientRef;
  }

  @Override
  public String toString() {
    // Emits one "name: value," line per field, the last one included, starting with
    // koerpergroesseInCm and ending with id; null values print as "null".
    StringBuilder builder = new StringBuilder();
    builder.append("koerpergroesseInCm: ").append(getKoerpergroesseInCm()).append(",\n");
    builder.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
    builder.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
    builder.append("patientRef: ").append(getPatientRef()).append(",\n");
    builder.append("id: ").append(getId()).append(",\n");
    return builder.toString();
  }

}
