/*
 * Holds a raucherstatus value of type KBVVSAWRaucherstatus rather than a number, plus the
 * recording time, encounter and patient references and an id. Values enter only through the two
 * constructors. One copies another implementation of the interface via its getters; the other is
 * reached through the nested Builder's build after its chained setters have filled the fields. The
 * two paths differ on id: a copy keeps the source's id as it is, while a build fills a missing id
 * with a random UUID.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWRaucherstatus;
import brivenia.conversion.KbvPrAwObservationRaucherstatus;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwObservationRaucherstatusSkeleton implements KbvPrAwObservationRaucherstatus {

  private Date aufnahmezeitpunkt;
  private FhirReference2 begegnungRef;
  private String id;
  private FhirReference2 patientRef;
  private KBVVSAWRaucherstatus raucherstatus;

  /**
   * Takes the returned references as they are, without cloning the Date or checking for nulls; a
   * null source id stays null.
   */
  public KbvPrAwObservationRaucherstatusSkeleton(
      KbvPrAwObservationRaucherstatus kbvPrAwObservationRaucherstatus) {
    this.raucherstatus = kbvPrAwObservationRaucherstatus.getRaucherstatus();
    this.aufnahmezeitpunkt = kbvPrAwObservationRaucherstatus.getAufnahmezeitpunkt();
    this.begegnungRef = kbvPrAwObservationRaucherstatus.getBegegnungRef();
    this.patientRef = kbvPrAwObservationRaucherstatus.getPatientRef();
    this.id = kbvPrAwObservationRaucherstatus.getId();
  }

  private KbvPrAwObservationRaucherstatusSkeleton(Builder builder) {
    this.raucherstatus = builder.raucherstatus;
    this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
    this.begegnungRef = builder.begegnungRef;
    this.patientRef = builder.patientRef;
    // The UUID is generated on each constructor call, so repeated builds of an id-less builder
    // yield distinct ids.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  /**
   * Setters return this for chaining and replace any earlier value; unset fields stay null.
   */
  public static class Builder {
    private Date aufnahmezeitpunkt;
    private FhirReference2 begegnungRef;
    private String id;
    private FhirReference2 patientRef;
    private KBVVSAWRaucherstatus raucherstatus;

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

    public Builder raucherstatus(KBVVSAWRaucherstatus raucherstatus) {
      this.raucherstatus = raucherstatus;
      return this;
    }

    public KbvPrAwObservationRaucherstatusSkeleton build() {
      return new KbvPrAwObservationRaucherstatusSkeleton(this);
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
  public KBVVSAWRaucherstatus getRaucherstatus() {
    return raucherstatus;
  }

  /**
   * The raucherstatus value prints through its own toString, or as "null", ahead of time,
   * encounter, patient and id, each line ending in ",\n".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("raucherstatus: ").append(getRaucherstatus()).append(",\n");
    sb.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
    sb.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
    sb.append("patientRef: ").append(getPatientRef()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");
    return sb.toString();
  }
}
