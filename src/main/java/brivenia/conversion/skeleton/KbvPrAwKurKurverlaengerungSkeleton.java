/*
 * Holds the values of a KbvPrAwKurKurverlaengerung as a plain object: an approval date, an
 * extension length in weeks, an active flag, three FhirReference2 links, an insurer reference and
 * an id. Values come either from the getters of another KbvPrAwKurKurverlaengerung or from the
 * nested Builder. After construction, no method here changes a field. Only the Builder path
 * invents an id when none is given; the copying constructor keeps the source's id unchanged, even
 * if it is null.
 */
package brivenia.conversion.skeleton;

import brivenia.container.OrganisationReferenz;
import brivenia.conversion.KbvPrAwKurKurverlaengerung;

import fhir.base.FhirReference2;

import java.util.Date;

public class KbvPrAwKurKurverlaengerungSkeleton implements KbvPrAwKurKurverlaengerung {

  private Date bewilligungsdatum;

  private String id;

  private boolean istStatusAktiv;

  private FhirReference2 krankenversicherungsverhaeltnisRef;

  private FhirReference2 kurAntragRef;

  private FhirReference2 patientRef;

  /**
   * Being an int, this has no "absent" state: a builder without verlaengerungInWochen(...) yields
   * 0. No bound is enforced, so negative values pass through.
   */
  private int verlaengerungInWochen;

  private OrganisationReferenz versicherer;

  /**
   * Takes each field from the source's getters, one call per field, and stores the returned object
   * itself, so a Date is shared with whatever the getter returned. Passing null throws a
   * NullPointerException at the first getter call.
   */
  public KbvPrAwKurKurverlaengerungSkeleton(KbvPrAwKurKurverlaengerung kbvPrAwKurKurverlaengerung) {



    istStatusAktiv = kbvPrAwKurKurverlaengerung.getIstStatusAktiv();

    krankenversicherungsverhaeltnisRef =
        kbvPrAwKurKurverlaengerung.getKrankenversicherungsverhaeltnisRef();

    bewilligungsdatum = kbvPrAwKurKurverlaengerung.getBewilligungsdatum();

    kurAntragRef = kbvPrAwKurKurverlaengerung.getKurAntragRef();

    verlaengerungInWochen = kbvPrAwKurKurverlaengerung.getVerlaengerungInWochen();

    versicherer = kbvPrAwKurKurverlaengerung.getVersicherer();

    patientRef = kbvPrAwKurKurverlaengerung.getPatientRef();

    id = kbvPrAwKurKurverlaengerung.getId();

  }

  /**
   * Called only from build(). When the builder's id is null, it is replaced by a random UUID
   * string, so building twice without id(...) gives two objects whose ids differ.
   */
  private KbvPrAwKurKurverlaengerungSkeleton(Builder builder) {
    this.istStatusAktiv = builder.istStatusAktiv;

    this.krankenversicherungsverhaeltnisRef = builder.krankenversicherungsverhaeltnisRef;

    this.bewilligungsdatum = builder.bewilligungsdatum;

    this.kurAntragRef = builder.kurAntragRef;

    this.verlaengerungInWochen = builder.verlaengerungInWochen;

    this.versicherer = builder.versicherer;

    this.patientRef = builder.patientRef;

    this.id = builder.id != null ? builder.id : java.util.UUID.randomUUID().toString();
  }

  /**
   * A mutable, reusable builder. Each setter overwrites its field and returns this. Unset fields
   * keep Java defaults: istStatusAktiv false, verlaengerungInWochen 0, and every object field null
   * until build() applies the id rule.
   */
  public static class Builder{
    private Date bewilligungsdatum;

    private String id;

    private boolean istStatusAktiv;

    private FhirReference2 krankenversicherungsverhaeltnisRef;

    private FhirReference2 kurAntragRef;

    private FhirReference2 patientRef;

    private int verlaengerungInWochen;

    private OrganisationReferenz versicherer;

    public Builder bewilligungsdatum(Date bewilligungsdatum) {
      this.bewilligungsdatum = bewilligungsdatum;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder istStatusAktiv(boolean istStatusAktiv) {
      this.istStatusAktiv = istStatusAktiv;
      return this;
    }

    public Builder krankenversicherungsverhaeltnisRef(FhirReference2 krankenversicherungsverhaeltnisRef) {
      this.krankenversicherungsverhaeltnisRef = krankenversicherungsverhaeltnisRef;
      return this;
    }

    /**
     * Stores the reference as given, with no check that it is non-null or that it points to a
     * request object.
     */
    public Builder kurAntragRef(FhirReference2 kurAntragRef) {
      this.kurAntragRef = kurAntragRef;
      return this;
    }

    public Builder patientRef(FhirReference2 patientRef) {
      this.patientRef = patientRef;
      return this;
    }

    public Builder verlaengerungInWochen(int verlaengerungInWochen) {
      this.verlaengerungInWochen = verlaengerungInWochen;
      return this;
    }

    public Builder versicherer(OrganisationReferenz versicherer) {
      this.versicherer = versicherer;
      return this;
    }

    public KbvPrAwKurKurverlaengerungSkeleton build() {
      return new KbvPrAwKurKurverlaengerungSkeleton(this);
    }
  }

  @Override
  public Date getBewilligungsdatum() {
    return bewilligungsdatum;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public boolean getIstStatusAktiv() {
    return istStatusAktiv;
  }

  @Override
  public FhirReference2 getKrankenversicherungsverhaeltnisRef() {
    return krankenversicherungsverhaeltnisRef;
  }

  @Override
  public FhirReference2 getKurAntragRef() {
    return kurAntragRef;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  @Override
  public int getVerlaengerungInWochen() {
    return verlaengerungInWochen;
  }

  @Override
  public OrganisationReferenz getVersicherer() {
    return versicherer;
  }
  //spotless:off
    @Override public String toString() {
        // Each field becomes a line "name: value" followed by a comma and newline, in the
        // constructors' assignment order. For example, an unset extension prints as
        // "verlaengerungInWochen: 0," and a missing insurer prints as "versicherer: null,".
        final StringBuilder sb = new StringBuilder();
      sb.append("istStatusAktiv: ").append(getIstStatusAktiv()).append(",\n");
      sb.append("krankenversicherungsverhaeltnisRef: ").append(getKrankenversicherungsverhaeltnisRef()).append(",\n");
      sb.append("bewilligungsdatum: ").append(getBewilligungsdatum()).append(",\n");
      sb.append("kurAntragRef: ").append(getKurAntragRef()).append(",\n");
      sb.append("verlaengerungInWochen: ").append(getVerlaengerungInWochen()).append(",\n");
      sb.append("versicherer: ").append(getVersicherer()).append(",\n");
      sb.append("patientRef: ").append(getPatientRef()).append(",\n");
      sb.append("id: ").append(getId()).append(",\n");
        return sb.toString();
    }
    //spotless:on
}
