/*
 * Carries the data of one KbvPrAwBehandlungImAuftragUeberweisung in fields: free-text entries, a
 * date, several FhirReference2 links, and three sets. It can be produced by copying any other
 * implementation of the interface or by configuring the nested Builder and calling build. Neither
 * path duplicates the objects it receives; the Date, the references and the sets are stored as the
 * same instances. Only the Builder path supplies a random UUID when no id was given. The getters
 * return the stored objects directly, and toString prints every field through them.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWLeistungsart;
import brivenia.container.BefundOderMedikation;
import brivenia.conversion.KbvPrAwBehandlungImAuftragUeberweisung;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * There are no setters after construction, yet the three sets and the Date remain mutable through
 * the references the getters hand out.
 */
public class KbvPrAwBehandlungImAuftragUeberweisungSkeleton
    implements KbvPrAwBehandlungImAuftragUeberweisung {

  private String auftragsbeschreibung;
  /**
   * Each set starts as an empty HashSet, so entries are deduplicated by the element type's equals
   * and hashCode. Adding the same string twice, for example, leaves a size of 1.
   */
  private Set<String> ausnahmekennziffern = new HashSet<>();
  /**
   * Date is mutable, and since it is stored by reference, a caller that changes the Date it passed
   * in or received from the getter changes this object's value too.
   */
  private Date ausstellungsdatum;
  private Set<BefundOderMedikation> befundOderMedikation = new HashSet<>();
  private FhirReference2 begegnungRef;
  private String diagnoseInTextform;
  private Set<FhirReference2> diagnosenRefs = new HashSet<>();
  private String id;
  private Boolean istAbrechnungsrelevant;
  private KBVVSAWLeistungsart leistungsart;
  private FhirReference2 patientRef;
  private String ueberweiserInfo;
  private String ueberweiserLanr;
  private FhirReference2 ueberweiserRef;
  private String ueberweisungAnInfo;
  private FhirReference2 ueberweisungAnRef;

  /**
   * Reads each property once through the source's getter, so a null argument throws
   * NullPointerException immediately. Whatever the getters return is stored as is; when the source
   * hands out its own sets or Date, the copy and the source share them. The id is taken over
   * unchanged, even when it is null.
   */
  public KbvPrAwBehandlungImAuftragUeberweisungSkeleton(
      KbvPrAwBehandlungImAuftragUeberweisung kbvPrAwBehandlungImAuftragUeberweisung) {
    this.istAbrechnungsrelevant = kbvPrAwBehandlungImAuftragUeberweisung.getIstAbrechnungsrelevant();
    this.diagnosenRefs = kbvPrAwBehandlungImAuftragUeberweisung.getDiagnosenRefs();
    this.leistungsart = kbvPrAwBehandlungImAuftragUeberweisung.getLeistungsart();
    this.ueberweisungAnRef = kbvPrAwBehandlungImAuftragUeberweisung.getUeberweisungAnRef();
    this.auftragsbeschreibung = kbvPrAwBehandlungImAuftragUeberweisung.getAuftragsbeschreibung();
    this.ausnahmekennziffern = kbvPrAwBehandlungImAuftragUeberweisung.getAusnahmekennziffern();
    this.befundOderMedikation = kbvPrAwBehandlungImAuftragUeberweisung.getBefundOderMedikation();
    this.diagnoseInTextform = kbvPrAwBehandlungImAuftragUeberweisung.getDiagnoseInTextform();
    this.ueberweiserInfo = kbvPrAwBehandlungImAuftragUeberweisung.getUeberweiserInfo();
    this.ueberweiserLanr = kbvPrAwBehandlungImAuftragUeberweisung.getUeberweiserLanr();
    this.ueberweiserRef = kbvPrAwBehandlungImAuftragUeberweisung.getUeberweiserRef();
    this.ueberweisungAnInfo = kbvPrAwBehandlungImAuftragUeberweisung.getUeberweisungAnInfo();
    this.begegnungRef = kbvPrAwBehandlungImAuftragUeberweisung.getBegegnungRef();
    this.ausstellungsdatum = kbvPrAwBehandlungImAuftragUeberweisung.getAusstellungsdatum();
    this.patientRef = kbvPrAwBehandlungImAuftragUeberweisung.getPatientRef();
    this.id = kbvPrAwBehandlungImAuftragUeberweisung.getId();
  }

  /**
   * Used only by Builder.build. It takes the builder's current sets, so adding through the builder
   * after build also changes instances that were already built.
   */
  private KbvPrAwBehandlungImAuftragUeberweisungSkeleton(Builder builder) {
    this.istAbrechnungsrelevant = builder.istAbrechnungsrelevant;
    this.diagnosenRefs = builder.diagnosenRefs;
    this.leistungsart = builder.leistungsart;
    this.ueberweisungAnRef = builder.ueberweisungAnRef;
    this.auftragsbeschreibung = builder.auftragsbeschreibung;
    this.ausnahmekennziffern = builder.ausnahmekennziffern;
    this.befundOderMedikation = builder.befundOderMedikation;
    this.diagnoseInTextform = builder.diagnoseInTextform;
    this.ueberweiserInfo = builder.ueberweiserInfo;
    this.ueberweiserLanr = builder.ueberweiserLanr;
    this.ueberweiserRef = builder.ueberweiserRef;
    this.ueberweisungAnInfo = builder.ueberweisungAnInfo;
    this.begegnungRef = builder.begegnungRef;
    this.ausstellungsdatum = builder.ausstellungsdatum;
    this.patientRef = builder.patientRef;
    // A missing id becomes a fresh random UUID string, 36 characters in 8-4-4-4-12 hex groups, and
    // each build of a builder without an id draws a new one. An id that was given is kept as is.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  /**
   * Fields can be set in any order and each call returns the builder for chaining. Unset fields
   * stay null, except the three sets, which start as empty HashSets.
   */
  public static class Builder {

    private String auftragsbeschreibung;
    private Set<String> ausnahmekennziffern = new HashSet<>();
    private Date ausstellungsdatum;
    private Set<BefundOderMedikation> befundOderMedikation = new HashSet<>();
    private FhirReference2 begegnungRef;
    private String diagnoseInTextform;
    private Set<FhirReference2> diagnosenRefs = new HashSet<>();
    private String id;
    private Boolean istAbrechnungsrelevant;
    private KBVVSAWLeistungsart leistungsart;
    private FhirReference2 patientRef;
    private String ueberweiserInfo;
    private String ueberweiserLanr;
    private FhirReference2 ueberweiserRef;
    private String ueberweisungAnInfo;
    private FhirReference2 ueberweisungAnRef;

    public Builder auftragsbeschreibung(String auftragsbeschreibung) {
      this.auftragsbeschreibung = auftragsbeschreibung;
      return this;
    }

    /**
     * Replaces the current set, so strings added earlier with addToAusnahmekennziffern are
     * dropped, and later adds write into the caller's set.
     */
    public Builder ausnahmekennziffern(Set<String> ausnahmekennziffern) {
      this.ausnahmekennziffern = ausnahmekennziffern;
      return this;
    }

    /**
     * Adds into whichever set is current: it throws if ausnahmekennziffern(null) or an
     * unmodifiable set was passed before, and it silently ignores a string already present.
     */
    public Builder addToAusnahmekennziffern(String ausnahmekennziffern) {
      this.ausnahmekennziffern.add(ausnahmekennziffern);
      return this;
    }

    /**
     * Stores the Date instance without copying it, so later changes to that Date show up in the
     * built object.
     */
    public Builder ausstellungsdatum(Date ausstellungsdatum) {
      this.ausstellungsdatum = ausstellungsdatum;
      return this;
    }

    /**
     * Same replace-versus-add rule as for ausnahmekennziffern: calling this after
     * addToBefundOderMedikation discards the earlier entries.
     */
    public Builder befundOderMedikation(Set<BefundOderMedikation> befundOderMedikation) {
      this.befundOderMedikation = befundOderMedikation;
      return this;
    }

    /**
     * Duplicates collapse according to the equals and hashCode of BefundOderMedikation; a null set
     * or an unmodifiable set makes the add throw.
     */
    public Builder addToBefundOderMedikation(BefundOderMedikation befundOderMedikation) {
      this.befundOderMedikation.add(befundOderMedikation);
      return this;
    }

    public Builder begegnungRef(FhirReference2 begegnungRef) {
      this.begegnungRef = begegnungRef;
      return this;
    }

    public Builder diagnoseInTextform(String diagnoseInTextform) {
      this.diagnoseInTextform = diagnoseInTextform;
      return this;
    }

    /**
     * Replaces the set of diagnosis references, which discards earlier addToDiagnosenRefs calls;
     * later adds modify the set passed in here.
     */
    public Builder diagnosenRefs(Set<FhirReference2> diagnosenRefs) {
      this.diagnosenRefs = diagnosenRefs;
      return this;
    }

    /**
     * Whether two references count as the same entry depends on how FhirReference2 defines equals
     * and hashCode.
     */
    public Builder addToDiagnosenRefs(FhirReference2 diagnosenRefs) {
      this.diagnosenRefs.add(diagnosenRefs);
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder istAbrechnungsrelevant(Boolean istAbrechnungsrelevant) {
      this.istAbrechnungsrelevant = istAbrechnungsrelevant;
      return this;
    }

    public Builder leistungsart(KBVVSAWLeistungsart leistungsart) {
      this.leistungsart = leistungsart;
      return this;
    }

    public Builder patientRef(FhirReference2 patientRef) {
      this.patientRef = patientRef;
      return this;
    }

    public Builder ueberweiserInfo(String ueberweiserInfo) {
      this.ueberweiserInfo = ueberweiserInfo;
      return this;
    }

    public Builder ueberweiserLanr(String ueberweiserLanr) {
      this.ueberweiserLanr = ueberweiserLanr;
      return this;
    }

    public Builder ueberweiserRef(FhirReference2 ueberweiserRef) {
      this.ueberweiserRef = ueberweiserRef;
      return this;
    }

    public Builder ueberweisungAnInfo(String ueberweisungAnInfo) {
      this.ueberweisungAnInfo = ueberweisungAnInfo;
      return this;
    }

    public Builder ueberweisungAnRef(FhirReference2 ueberweisungAnRef) {
      this.ueberweisungAnRef = ueberweisungAnRef;
      return this;
    }

    /**
     * Safe to call repeatedly only in the sense that each call returns a new instance; all of
     * those instances share this builder's sets.
     */
    public KbvPrAwBehandlungImAuftragUeberweisungSkeleton build() {
      return new KbvPrAwBehandlungImAuftragUeberweisungSkeleton(this);
    }
  }

  @Override
  public String getAuftragsbeschreibung() {
    return auftragsbeschreibung;
  }

  /**
   * The collection getters return the stored sets themselves, not copies, so callers can add or
   * remove entries of this object through them.
   */
  @Override
  public Set<String> getAusnahmekennziffern() {
    return ausnahmekennziffern;
  }

  /**
   * Returns the stored Date instance, so changing it changes this object.
   */
  @Override
  public Date getAusstellungsdatum() {
    return ausstellungsdatum;
  }

  @Override
  public Set<BefundOderMedikation> getBefundOderMedikation() {
    return befundOderMedikation;
  }

  @Override
  public FhirReference2 getBegegnungRef() {
    return begegnungRef;
  }

  @Override
  public String getDiagnoseInTextform() {
    return diagnoseInTextform;
  }

  @Override
  public Set<FhirReference2> getDiagnosenRefs() {
    return diagnosenRefs;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public Boolean getIstAbrechnungsrelevant() {
    return istAbrechnungsrelevant;
  }

  @Override
  public KBVVSAWLeistungsart getLeistungsart() {
    return leistungsart;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  @Override
  public String getUeberweiserInfo() {
    return ueberweiserInfo;
  }

  @Override
  public String getUeberweiserLanr() {
    return ueberweiserLanr;
  }

  @Override
  public FhirReference2 getUeberweiserRef() {
    return ueberweiserRef;
  }

  @Override
  public String getUeberweisungAnInfo() {
    return ueberweisungAnInfo;
  }

  @Override
  public FhirReference2 getUeberweisungAnRef() {
    return ueberweisungAnRef;
  }

  /**
   * Prints the fields in a fixed order that differs from the declaration order, one "name: value,"
   * line each, and leaves a trailing comma after id. Null fields appear as null, and because the
   * values come through the getters, a subclass override changes the text.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("istAbrechnungsrelevant: ").append(getIstAbrechnungsrelevant()).append(",\n");
    sb.append("diagnosenRefs: ").append(getDiagnosenRefs()).append(",\n");
    sb.append("leistungsart: ").append(getLeistungsart()).append(",\n");
    sb.append("ueberweisungAnRef: ").append(getUeberweisungAnRef()).append(",\n");
    sb.append("auftragsbeschreibung: ").append(getAuftragsbeschreibung()).append(",\n");
    sb.append("ausnahmekennziffern: ").append(getAusnahmekennziffern()).append(",\n");
    sb.append("befundOderMedikation: ").append(getBefundOderMedikation()).append(",\n");
    sb.append("diagnoseInTextform: ").append(getDiagnoseInTextform()).append(",\n");
    sb.append("ueberweiserInfo: ").append(getUeberweiserInfo()).append(",\n");
    sb.append("ueberweiserLanr: ").append(getUeberweiserLanr()).append(",\n");
    sb.append("ueberweiserRef: ").append(getUeberweiserRef()).append(",\n");
    sb.append("ueberweisungAnInfo: ").append(getUeberweisungAnInfo()).append(",\n");
    sb.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
    sb.append("ausstellungsdatum: ").append(getAusstellungsdatum()).append(",\n");
    sb.append("patientRef: ").append(getPatientRef()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");

    return sb.toString();
  }
}
