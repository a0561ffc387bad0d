/*
 * Holds one KbvPrAwObservationAnamnese as plain fields, built either by copying another instance
 * of the interface or through the nested Builder. Builder setters each assign one field and return
 * the builder for chaining; build() hands the builder to the private constructor, which takes
 * every value over as is. An id is generated only on the builder path, when none was given. No
 * field is validated, so any of them may be null.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwObservationAnamnese;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwObservationAnamneseSkeleton implements KbvPrAwObservationAnamnese {

  private Date aufnahmezeitpunkt;
  private FhirReference2 begegnungRef;
  private String id;
  private String inhaltDerAnamnese;
  private String loinc;
  private FhirReference2 patientRef;

  /**
   * Takes every value from base by reference, the Date included, so later changes to that Date
   * object show up here too. The id is copied even when null, because this path generates none.
   */
  public KbvPrAwObservationAnamneseSkeleton(KbvPrAwObservationAnamnese base) {
    this.inhaltDerAnamnese = base.getInhaltDerAnamnese();
    this.loinc = base.getLoinc();
    this.aufnahmezeitpunkt = base.getAufnahmezeitpunkt();
    this.begegnungRef = base.getBegegnungRef();
    this.patientRef = base.getPatientRef();
    this.id = base.getId();
  }

  private KbvPrAwObservationAnamneseSkeleton(Builder builder) {
    this.inhaltDerAnamnese = builder.inhaltDerAnamnese;
    this.loinc = builder.loinc;
    this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
    this.begegnungRef = builder.begegnungRef;
    this.patientRef = builder.patientRef;
    // Falls back to UUID.randomUUID().toString() only when id() was never called or was given
    // null. For example, a builder with only loinc set yields an object whose id is a fresh
    // 36-character UUID string.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  /**
   * Nothing is required before build(); unset fields simply stay null in the result, and the
   * builder can be reused, since build() does not reset it.
   */
  public static class Builder {

    private Date aufnahmezeitpunkt;
    private FhirReference2 begegnungRef;
    private String id;
    private String inhaltDerAnamnese;
    private String loinc;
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

    public Builder inhaltDerAnamnese(String inhaltDerAnamnese) {
      this.inhaltDerAnamnese = inhaltDerAnamnese;
      return this;
    }

    public Builder loinc(String loinc) {
      this.loinc = loinc;
      return this;
    }

    public Builder patientRef(FhirReference2 patientRef) {
      this.patientRef = patientRef;
      return this;
    }

    public KbvPrAwObservationAnamneseSkeleton build() {
      return new KbvPrAwObservationAnamneseSkeleton(this);
    }

  }

  /**
   * Returns the stored Date object itself rather than a copy, so a caller that changes it also
   * changes this observation.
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
  public String getId() {
    return this.id;
  }

  @Override
  public String getInhaltDerAnamnese() {
    return this.inhaltDerAnamnese;
  }

  @Override
  public String getLoinc() {
    return this.loinc;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return this.patientRef;
  }

  @Override
  public String toString() {
    // Writes one line per field in the form "name: value," with a trailing comma on the last line
    // too; null fields print as "null", and the Date uses its default toString format.
    StringBuilder builder = new StringBuilder();
    builder.append("inhaltDerAnamnese: ").append(getInhaltDerAnamnese()).append(",\n");
    builder.append("loinc: ").append(getLoinc()).append(",\n");
    builder.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
    builder.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
    builder.append("patientRef: ").append(getPatientRef()).append(",\n");
    builder.append("id: ").append(getId()).append(",\n");
    return builder.toString();
  }

}
