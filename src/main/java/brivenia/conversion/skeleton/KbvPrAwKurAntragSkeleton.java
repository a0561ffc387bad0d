/*
 * Holds the values of a KbvPrAwKurAntrag as a plain object, filled in one of two ways: by copying
 * each getter of an existing KbvPrAwKurAntrag, or through the nested Builder. Both paths only
 * assign fields, no method of the class reassigns them afterwards, and the getters return the
 * stored references unchanged. The Builder path replaces a missing id with a random UUID string.
 * The copy path takes the source id as it is, including null.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWVerordnungKurKurart;
import brivenia.container.OrganisationReferenz;
import brivenia.conversion.KbvPrAwKurAntrag;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.CoverageEligibilityRequest.EligibilityRequestStatus;

public class KbvPrAwKurAntragSkeleton implements KbvPrAwKurAntrag {

  private Date ausstellungsdatum;

  private String id;

  private boolean istKompaktur;

  /**
   * Boxed, so unlike istKompaktur it can stay null when neither the source nor the builder
   * supplies a value.
   */
  private Boolean kompakturNichtMoeglich;

  private KBVVSAWVerordnungKurKurart kurArt;

  private FhirReference2 patientRef;

  private EligibilityRequestStatus status;

  private OrganisationReferenz versicherer;

  /**
   * Reads each value once through the source's getters and stores the returned object itself, so a
   * Date here is the same instance the source handed out. A null argument fails with a
   * NullPointerException at the first getter call.
   */
  public KbvPrAwKurAntragSkeleton(KbvPrAwKurAntrag kbvPrAwKurAntrag) {



    status = kbvPrAwKurAntrag.getStatus();

    ausstellungsdatum = kbvPrAwKurAntrag.getAusstellungsdatum();

    versicherer = kbvPrAwKurAntrag.getVersicherer();

    istKompaktur = kbvPrAwKurAntrag.getIstKompaktur();

    kompakturNichtMoeglich = kbvPrAwKurAntrag.getKompakturNichtMoeglich();

    kurArt = kbvPrAwKurAntrag.getKurArt();

    patientRef = kbvPrAwKurAntrag.getPatientRef();

    id = kbvPrAwKurAntrag.getId();

  }

  /**
   * Only build() calls this. If id was never set, each call draws a new UUID, so two build() calls
   * on one builder give two objects with different ids.
   */
  private KbvPrAwKurAntragSkeleton(Builder builder) {
    this.status = builder.status;

    this.ausstellungsdatum = builder.ausstellungsdatum;

    this.versicherer = builder.versicherer;

    this.istKompaktur = builder.istKompaktur;

    this.kompakturNichtMoeglich = builder.kompakturNichtMoeglich;

    this.kurArt = builder.kurArt;

    this.patientRef = builder.patientRef;

    this.id = builder.id != null ? builder.id : java.util.UUID.randomUUID().toString();
  }

  /**
   * The builder is mutable and can be reused: each setter returns the builder for chaining. Fields
   * that are never set keep their Java defaults, so istKompaktur ends up false while
   * kompakturNichtMoeglich and all object fields stay null.
   */
  public static class Builder{
    private Date ausstellungsdatum;

    private String id;

    private boolean istKompaktur;

    private Boolean kompakturNichtMoeglich;

    private KBVVSAWVerordnungKurKurart kurArt;

    private FhirReference2 patientRef;

    private EligibilityRequestStatus status;

    private OrganisationReferenz versicherer;

    public Builder ausstellungsdatum(Date ausstellungsdatum) {
      this.ausstellungsdatum = ausstellungsdatum;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder istKompaktur(boolean istKompaktur) {
      this.istKompaktur = istKompaktur;
      return this;
    }

    public Builder kompakturNichtMoeglich(Boolean kompakturNichtMoeglich) {
      this.kompakturNichtMoeglich = kompakturNichtMoeglich;
      return this;
    }

    public Builder kurArt(KBVVSAWVerordnungKurKurart kurArt) {
      this.kurArt = kurArt;
      return this;
    }

    public Builder patientRef(FhirReference2 patientRef) {
      this.patientRef = patientRef;
      return this;
    }

    public Builder status(EligibilityRequestStatus status) {
      this.status = status;
      return this;
    }

    public Builder versicherer(OrganisationReferenz versicherer) {
      this.versicherer = versicherer;
      return this;
    }

    public KbvPrAwKurAntragSkeleton build() {
      return new KbvPrAwKurAntragSkeleton(this);
    }
  }

  @Override
  public Date getAusstellungsdatum() {
    return ausstellungsdatum;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public boolean getIstKompaktur() {
    return istKompaktur;
  }

  @Override
  public Boolean getKompakturNichtMoeglich() {
    return kompakturNichtMoeglich;
  }

  @Override
  public KBVVSAWVerordnungKurKurart getKurArt() {
    return kurArt;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  @Override
  public EligibilityRequestStatus getStatus() {
    return status;
  }

  @Override
  public OrganisationReferenz getVersicherer() {
    return versicherer;
  }
  //spotless:off
    @Override public String toString() {
        // Writes one "name: value" line per field in the constructors' assignment order, not
        // declaration order, and ends every line with a comma and newline, including the last. A
        // null field prints as null, so an object with id "a" ends in "id: a," followed by a
        // newline.
        final StringBuilder sb = new StringBuilder();
      sb.append("status: ").append(getStatus()).append(",\n");
      sb.append("ausstellungsdatum: ").append(getAusstellungsdatum()).append(",\n");
      sb.append("versicherer: ").append(getVersicherer()).append(",\n");
      sb.append("istKompaktur: ").append(getIstKompaktur()).append(",\n");
      sb.append("kompakturNichtMoeglich: ").append(getKompakturNichtMoeglich()).append(",\n");
      sb.append("kurArt: ").append(getKurArt()).append(",\n");
      sb.append("patientRef: ").append(getPatientRef()).append(",\n");
      sb.append("id: ").append(getId()).append(",\n");
        return sb.toString();
    }
    //spotless:on
}
