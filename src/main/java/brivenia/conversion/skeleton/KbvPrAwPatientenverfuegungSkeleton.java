/*
 * Holds two FhirReference2 values and an id for the KbvPrAwPatientenverfuegung interface. It is
 * filled either by copying another implementation's getter results or through the nested fluent
 * Builder. The getters return the stored fields unchanged.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwPatientenverfuegung;

import fhir.base.FhirReference2;

import java.util.UUID;

public class KbvPrAwPatientenverfuegungSkeleton implements KbvPrAwPatientenverfuegung {

  private FhirReference2 anlageRef;
  private String id;
  private FhirReference2 patientRef;

  /**
   * Copies the three getter results as they are. Unlike the builder path, a null id from the
   * source stays null here.
   */
  public KbvPrAwPatientenverfuegungSkeleton(KbvPrAwPatientenverfuegung kbvPrAwPatientenverfuegung) {
    this.anlageRef = kbvPrAwPatientenverfuegung.getAnlageRef();
    this.patientRef = kbvPrAwPatientenverfuegung.getPatientRef();
    this.id = kbvPrAwPatientenverfuegung.getId();
  }

  private KbvPrAwPatientenverfuegungSkeleton(Builder builder) {
    this.anlageRef = builder.anlageRef;
    this.patientRef = builder.patientRef;
    // An id that was never set, or was set to null, gets a fresh random UUID string. So two
    // build() calls on one builder without an id yield different ids.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  public static class Builder {

    private FhirReference2 anlageRef;
    private String id;
    private FhirReference2 patientRef;

    public Builder anlageRef(FhirReference2 anlageRef) {
      this.anlageRef = anlageRef;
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

    public KbvPrAwPatientenverfuegungSkeleton build() {
      return new KbvPrAwPatientenverfuegungSkeleton(this);
    }
  }

  @Override public FhirReference2 getAnlageRef() {
    return anlageRef;
  }

  @Override public String getId() {
    return id;
  }

  @Override public FhirReference2 getPatientRef() {
    return patientRef;
  }

  /**
   * Each field becomes a labelled line ending in a comma and newline, the last one included. For
   * example, id "a1" with both references null gives "anlageRef: null,\npatientRef: null,\nid:
   * a1,\n".
   */
  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("anlageRef: ").append(getAnlageRef()).append(",\n");
    sb.append("patientRef: ").append(getPatientRef()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");

    return sb.toString();
  }
}
