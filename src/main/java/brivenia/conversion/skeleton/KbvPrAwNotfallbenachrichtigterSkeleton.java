/*
 * Holds one KbvPrAwNotfallbenachrichtigter as plain fields, filled either by copying another
 * instance of the interface or through the nested Builder. The Builder collects values through
 * chained setters and passes itself to the private constructor in build(). That constructor is the
 * only place where a missing id is replaced by a random UUID string. The getters return the stored
 * references unchanged, and toString writes every field on its own line.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwNotfallbenachrichtigter;

import fhir.base.FhirReference2;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class KbvPrAwNotfallbenachrichtigterSkeleton implements KbvPrAwNotfallbenachrichtigter {

  private FhirReference2 anlageRef;
  private String id;
  private Set<FhirReference2> notfallbenachrichtigeRefs;
  private FhirReference2 patientRef;

  /**
   * Copies each getter result from base by reference, so this object holds the very set that base
   * returns. A null id from base stays null, because this path has no UUID fallback.
   */
  public KbvPrAwNotfallbenachrichtigterSkeleton(KbvPrAwNotfallbenachrichtigter base) {
    this.notfallbenachrichtigeRefs = new HashSet<>();
    this.anlageRef = base.getAnlageRef();
    this.notfallbenachrichtigeRefs = base.getNotfallbenachrichtigeRefs();
    this.patientRef = base.getPatientRef();
    this.id = base.getId();
  }

  private KbvPrAwNotfallbenachrichtigterSkeleton(Builder builder) {
    this.notfallbenachrichtigeRefs = new HashSet<>();
    this.anlageRef = builder.anlageRef;
    this.notfallbenachrichtigeRefs = builder.notfallbenachrichtigeRefs;
    this.patientRef = builder.patientRef;
    // Example: if id() was never called, builder.id is null and a new 36-character UUID string in
    // 8-4-4-4-12 hex form becomes the id; any id that was set is kept as given.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  public static class Builder {

    private FhirReference2 anlageRef;
    private String id;
    private Set<FhirReference2> notfallbenachrichtigeRefs;
    private FhirReference2 patientRef;

    /**
     * Starts with an empty set so addToNotfallbenachrichtigeRefs works without a prior setter
     * call; after notfallbenachrichtigeRefs(null), that add call throws NullPointerException.
     */
    public Builder() {
      this.notfallbenachrichtigeRefs = new HashSet<>();
    }

    public Builder anlageRef(FhirReference2 anlageRef) {
      this.anlageRef = anlageRef;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder notfallbenachrichtigeRefs(Set<FhirReference2> notfallbenachrichtigeRefs) {
      this.notfallbenachrichtigeRefs = notfallbenachrichtigeRefs;
      return this;
    }

    public Builder addToNotfallbenachrichtigeRefs(FhirReference2 notfallbenachrichtigeRefs) {
      this.notfallbenachrichtigeRefs.add(notfallbenachrichtigeRefs);
      return this;
    }

    public Builder patientRef(FhirReference2 patientRef) {
      this.patientRef = patientRef;
      return this;
    }

    /**
     * The new object takes this builder's set itself, so adding to the builder after build() also
     * changes the set of the built object.
     */
    public KbvPrAwNotfallbenachrichtigterSkeleton build() {
      return new KbvPrAwNotfallbenachrichtigterSkeleton(this);
    }

  }

  @Override
  public FhirReference2 getAnlageRef() {
    return this.anlageRef;
  }

  @Override
  public String getId() {
    return this.id;
  }

  @Override
  public Set<FhirReference2> getNotfallbenachrichtigeRefs() {
    return this.notfallbenachrichtigeRefs;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return this.patientRef;
  }

  @Override
  public String toString() {
    // Each field is written as name, colon, value and a comma-newline, the last field included;
    // null values print as "null", and the set prints in HashSet iteration order.
    StringBuilder builder = new StringBuilder();
    builder.append("anlageRef: ").append(getAnlageRef()).append(",\n");
    builder.append("notfallbenachrichtigeRefs: ").append(getNotfallbenachrichtigeRefs())
        .append(",\n");
    builder.append("patientRef: ").append(getPatientRef()).append(",\n");
    builder.append("id: ").append(getId()).append(",\n");
    return builder.toString();
  }

}
