/*
 * Holds one KbvPrAwObservationBefund as plain fields: the befundart code, optional free text, a
 * loinc string, a set of BefundKomponente, a timestamp and two references. An instance comes
 * either from copying another instance of the interface or from the nested Builder, whose build()
 * passes the builder to the private constructor. The component set is shared by reference on both
 * paths rather than rebuilt. Only the builder path generates an id when none was set.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWBefundart;
import brivenia.container.karteieintrag.BefundKomponente;
import brivenia.conversion.KbvPrAwObservationBefund;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class KbvPrAwObservationBefundSkeleton implements KbvPrAwObservationBefund {

  private Date aufnahmezeitpunkt;
  private Set<BefundKomponente> befundKomponenten;
  private KBVVSAWBefundart befundart;
  private FhirReference2 begegnungRef;
  private String freitextBefund;
  private String id;
  private String loinc;
  private FhirReference2 patientRef;

  /**
   * Every value is taken from base by reference, so the set of components is the same object that
   * base returns; an id that base reports as null stays null.
   */
  public KbvPrAwObservationBefundSkeleton(KbvPrAwObservationBefund base) {
    this.befundKomponenten = new HashSet<>();
    this.loinc = base.getLoinc();
    this.befundKomponenten = base.getBefundKomponenten();
    this.befundart = base.getBefundart();
    this.freitextBefund = base.getFreitextBefund();
    this.aufnahmezeitpunkt = base.getAufnahmezeitpunkt();
    this.begegnungRef = base.getBegegnungRef();
    this.patientRef = base.getPatientRef();
    this.id = base.getId();
  }

  private KbvPrAwObservationBefundSkeleton(Builder builder) {
    this.befundKomponenten = new HashSet<>();
    this.loinc = builder.loinc;
    this.befundKomponenten = builder.befundKomponenten;
    this.befundart = builder.befundart;
    this.freitextBefund = builder.freitextBefund;
    this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
    this.begegnungRef = builder.begegnungRef;
    this.patientRef = builder.patientRef;
    // Example: a builder given only befundart and two components produces an object holding those
    // two components, null text and loinc, and a newly generated 36-character UUID string as its
    // id.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  public static class Builder {

    private Date aufnahmezeitpunkt;
    private Set<BefundKomponente> befundKomponenten;
    private KBVVSAWBefundart befundart;
    private FhirReference2 begegnungRef;
    private String freitextBefund;
    private String id;
    private String loinc;
    private FhirReference2 patientRef;

    /**
     * Starts with an empty HashSet so addToBefundKomponenten can be called right away.
     */
    public Builder() {
      this.befundKomponenten = new HashSet<>();
    }

    public Builder aufnahmezeitpunkt(Date aufnahmezeitpunkt) {
      this.aufnahmezeitpunkt = aufnahmezeitpunkt;
      return this;
    }

    /**
     * Replaces the working set with the one passed in, so earlier addToBefundKomponenten calls are
     * dropped, and later ones add to the caller's set. Passing null makes any following add call
     * throw NullPointerException.
     */
    public Builder befundKomponenten(Set<BefundKomponente> befundKomponenten) {
      this.befundKomponenten = befundKomponenten;
      return this;
    }

    /**
     * Adding a component that is equal to one already present leaves the set unchanged, since
     * HashSet keeps no duplicates; equality comes from BefundKomponente's own equals and hashCode.
     */
    public Builder addToBefundKomponenten(BefundKomponente befundKomponenten) {
      this.befundKomponenten.add(befundKomponenten);
      return this;
    }

    public Builder befundart(KBVVSAWBefundart befundart) {
      this.befundart = befundart;
      return this;
    }

    public Builder begegnungRef(FhirReference2 begegnungRef) {
      this.begegnungRef = begegnungRef;
      return this;
    }

    public Builder freitextBefund(String freitextBefund) {
      this.freitextBefund = freitextBefund;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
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

    /**
     * The new object keeps the builder's set itself, so components added to the builder after
     * build() also appear in the built object.
     */
    public KbvPrAwObservationBefundSkeleton build() {
      return new KbvPrAwObservationBefundSkeleton(this);
    }

  }

  @Override
  public Date getAufnahmezeitpunkt() {
    return this.aufnahmezeitpunkt;
  }

  /**
   * Returns the live set, so callers that add to or remove from it change this object's
   * components.
   */
  @Override
  public Set<BefundKomponente> getBefundKomponenten() {
    return this.befundKomponenten;
  }

  @Override
  public KBVVSAWBefundart getBefundart() {
    return this.befundart;
  }

  @Override
  public FhirReference2 getBegegnungRef() {
    return this.begegnungRef;
  }

  @Override
  public String getFreitextBefund() {
    return this.freitextBefund;
  }

  @Override
  public String getId() {
    return this.id;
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
    // Writes one "name: value," line per field, the last one included; components print in HashSet
    // iteration order, which may differ from the order in which they were added.
    StringBuilder builder = new StringBuilder();
    builder.append("loinc: ").append(getLoinc()).append(",\n");
    builder.append("befundKomponenten: ").append(getBefundKomponenten()).append(",\n");
    builder.append("befundart: ").append(getBefundart()).append(",\n");
    builder.append("freitextBefund: ").append(getFreitextBefund()).append(",\n");
    builder.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
    builder.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
    builder.append("patientRef: ").append(getPatientRef()).append(",\n");
    builder.append("id: ").append(getId()).append(",\n");
    return builder.toString();
  }

}
