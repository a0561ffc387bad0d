/*
 * Holds nineteen values of the KbvPrAwUeberweisungKhEinweisung interface: dates, coded enum
 * values, free text, single references and seven collections. Instances are filled either from
 * another implementation's getters or through the nested Builder, whose list and set objects are
 * handed over by reference rather than copied. Getters return the held objects themselves, so
 * callers can change a collection's contents after construction even though no setters exist. An
 * id is generated only on the builder path, and toString renders every field in constructor order
 * for logging.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.codesystem.KBVCSAWUeberweisungKHEinweisungTyp;
import brivenia.constant.codesystem.valueset.KBVVSAWLeistungsart;
import brivenia.constant.codesystem.valueset.KBVVSAWUeberweisungAuftragsart;
import brivenia.conversion.KbvPrAwUeberweisungKhEinweisung;

import fhir.base.FhirReference2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class KbvPrAwUeberweisungKhEinweisungSkeleton implements KbvPrAwUeberweisungKhEinweisung {

  private Date arbeitsunfaehigBis;

  /**
   * The collection fields start empty, but both constructors overwrite them. What the instance
   * ends up holding is the caller's or builder's object, which may be null.
   */
  private List<String> auftragOderFragestellung = new ArrayList<java.lang.String>();

  private KBVVSAWUeberweisungAuftragsart auftragsart;

  private Date ausstellungsdatum;

  private List<FhirReference2> befundeRefs = new ArrayList<fhir.base.FhirReference2>();

  private List<String> befundeText = new ArrayList<java.lang.String>();

  private FhirReference2 begegnungRef;

  private List<String> bisherigeMassnahmen = new ArrayList<java.lang.String>();

  private String diagnoseFreitext;

  /**
   * Because this is a HashSet, duplicate references collapse to one entry according to
   * FhirReference2's equals and hashCode, and iteration order is not defined.
   */
  private Set<FhirReference2> diagnosenRefs = new HashSet<fhir.base.FhirReference2>();

  private List<String> hinweise = new ArrayList<java.lang.String>();

  private String id;

  private KBVVSAWLeistungsart leistungsart;

  private KBVCSAWUeberweisungKHEinweisungTyp musterTyp;

  private Date operationsdatum;

  private FhirReference2 patientRef;

  private FhirReference2 ueberweisungAnRef;

  private String ueberweisungAnText;

  private List<String> untersuchungsergebnisse = new ArrayList<java.lang.String>();

  /**
   * Stores each getter's result as is, with no copying here, so collections are shared with
   * whatever the source returned. The id is not generated on this path, so a null id stays null. A
   * null argument throws NullPointerException at the first getter call.
   */
  public KbvPrAwUeberweisungKhEinweisungSkeleton(KbvPrAwUeberweisungKhEinweisung kbvPrAwUeberweisungKhEinweisung) {
    arbeitsunfaehigBis = kbvPrAwUeberweisungKhEinweisung.getArbeitsunfaehigBis();

    auftragOderFragestellung = kbvPrAwUeberweisungKhEinweisung.getAuftragOderFragestellung();

    auftragsart = kbvPrAwUeberweisungKhEinweisung.getAuftragsart();

    befundeRefs = kbvPrAwUeberweisungKhEinweisung.getBefundeRefs();

    befundeText = kbvPrAwUeberweisungKhEinweisung.getBefundeText();

    bisherigeMassnahmen = kbvPrAwUeberweisungKhEinweisung.getBisherigeMassnahmen();

    diagnoseFreitext = kbvPrAwUeberweisungKhEinweisung.getDiagnoseFreitext();

    diagnosenRefs = kbvPrAwUeberweisungKhEinweisung.getDiagnosenRefs();

    hinweise = kbvPrAwUeberweisungKhEinweisung.getHinweise();

    leistungsart = kbvPrAwUeberweisungKhEinweisung.getLeistungsart();

    musterTyp = kbvPrAwUeberweisungKhEinweisung.getMusterTyp();

    operationsdatum = kbvPrAwUeberweisungKhEinweisung.getOperationsdatum();

    ueberweisungAnRef = kbvPrAwUeberweisungKhEinweisung.getUeberweisungAnRef();

    ueberweisungAnText = kbvPrAwUeberweisungKhEinweisung.getUeberweisungAnText();

    untersuchungsergebnisse = kbvPrAwUeberweisungKhEinweisung.getUntersuchungsergebnisse();

    begegnungRef = kbvPrAwUeberweisungKhEinweisung.getBegegnungRef();

    ausstellungsdatum = kbvPrAwUeberweisungKhEinweisung.getAusstellungsdatum();

    patientRef = kbvPrAwUeberweisungKhEinweisung.getPatientRef();

    id = kbvPrAwUeberweisungKhEinweisung.getId();

  }

  /**
   * Takes over the builder's collection objects directly. addTo... calls made on the builder after
   * build() therefore also change this instance's lists and set, and two builds from one builder
   * share the same collections.
   */
  private KbvPrAwUeberweisungKhEinweisungSkeleton(Builder builder) {
    arbeitsunfaehigBis = builder.arbeitsunfaehigBis;
    auftragOderFragestellung = builder.auftragOderFragestellung;
    auftragsart = builder.auftragsart;
    befundeRefs = builder.befundeRefs;
    befundeText = builder.befundeText;
    bisherigeMassnahmen = builder.bisherigeMassnahmen;
    diagnoseFreitext = builder.diagnoseFreitext;
    diagnosenRefs = builder.diagnosenRefs;
    hinweise = builder.hinweise;
    leistungsart = builder.leistungsart;
    musterTyp = builder.musterTyp;
    operationsdatum = builder.operationsdatum;
    ueberweisungAnRef = builder.ueberweisungAnRef;
    ueberweisungAnText = builder.ueberweisungAnText;
    untersuchungsergebnisse = builder.untersuchungsergebnisse;
    begegnungRef = builder.begegnungRef;
    ausstellungsdatum = builder.ausstellungsdatum;
    patientRef = builder.patientRef;
    // Only a null id is replaced, by a random UUID string of 36 characters. For example, two
    // build() calls on a builder without id(...) give two different ids.
    id = (builder.id != null) ? builder.id : java.util.UUID.randomUUID().toString();
  }


  /**
   * Every method returns this for chaining. Collection fields start as empty mutable containers,
   * other references stay null and no field is checked at build time.
   */
  public static class Builder {

    private Date arbeitsunfaehigBis;

    /**
     * The addTo... methods append to these defaults. A list-replacing setter swaps the whole
     * container out, so anything added earlier is dropped.
     */
    private List<String> auftragOderFragestellung = new ArrayList<java.lang.String>();

    private KBVVSAWUeberweisungAuftragsart auftragsart;

    private Date ausstellungsdatum;

    private List<FhirReference2> befundeRefs = new ArrayList<fhir.base.FhirReference2>();

    private List<String> befundeText = new ArrayList<java.lang.String>();

    private FhirReference2 begegnungRef;

    private List<String> bisherigeMassnahmen = new ArrayList<java.lang.String>();

    private String diagnoseFreitext;

    private Set<FhirReference2> diagnosenRefs = new HashSet<fhir.base.FhirReference2>();

    private List<String> hinweise = new ArrayList<java.lang.String>();

    private String id;

    private KBVVSAWLeistungsart leistungsart;

    private KBVCSAWUeberweisungKHEinweisungTyp musterTyp;

    private Date operationsdatum;

    private FhirReference2 patientRef;

    private FhirReference2 ueberweisungAnRef;

    private String ueberweisungAnText;

    private List<String> untersuchungsergebnisse = new ArrayList<java.lang.String>();

    public Builder arbeitsunfaehigBis(Date arbeitsunfaehigBis) {
      this.arbeitsunfaehigBis = arbeitsunfaehigBis;
      return this;
    }

    /**
     * Replaces the list outright rather than merging. After auftragOderFragestellung(null), a
     * later addToAuftragOderFragestellung throws NullPointerException. After passing an immutable
     * list, add throws UnsupportedOperationException.
     */
    public Builder auftragOderFragestellung(List<String> auftragOderFragestellung) {
      this.auftragOderFragestellung = auftragOderFragestellung;
      return this;
    }

    /**
     * Appends to whichever list is current. With the default list, two calls with "a" then "b"
     * leave ["a", "b"] in insertion order, duplicates allowed.
     */
    public Builder addToAuftragOderFragestellung(String auftragOderFragestellung) {
      this.auftragOderFragestellung.add(auftragOderFragestellung);
      return this;
    }

    public Builder auftragsart(KBVVSAWUeberweisungAuftragsart auftragsart) {
      this.auftragsart = auftragsart;
      return this;
    }

    public Builder ausstellungsdatum(Date ausstellungsdatum) {
      this.ausstellungsdatum = ausstellungsdatum;
      return this;
    }

    public Builder befundeRefs(List<FhirReference2> befundeRefs) {
      this.befundeRefs = befundeRefs;
      return this;
    }

    public Builder addToBefundeRefs(FhirReference2 befundeRefs) {
      this.befundeRefs.add(befundeRefs);
      return this;
    }

    public Builder befundeText(List<String> befundeText) {
      this.befundeText = befundeText;
      return this;
    }

    public Builder addToBefundeText(String befundeText) {
      this.befundeText.add(befundeText);
      return this;
    }

    public Builder begegnungRef(FhirReference2 begegnungRef) {
      this.begegnungRef = begegnungRef;
      return this;
    }

    public Builder bisherigeMassnahmen(List<String> bisherigeMassnahmen) {
      this.bisherigeMassnahmen = bisherigeMassnahmen;
      return this;
    }

    public Builder addToBisherigeMassnahmen(String bisherigeMassnahmen) {
      this.bisherigeMassnahmen.add(bisherigeMassnahmen);
      return this;
    }

    public Builder diagnoseFreitext(String diagnoseFreitext) {
      this.diagnoseFreitext = diagnoseFreitext;
      return this;
    }

    public Builder diagnosenRefs(Set<FhirReference2> diagnosenRefs) {
      this.diagnosenRefs = diagnosenRefs;
      return this;
    }

    /**
     * Adds to a set, so adding an equal reference twice leaves one entry and the second add
     * returns false, which is ignored.
     */
    public Builder addToDiagnosenRefs(FhirReference2 diagnosenRefs) {
      this.diagnosenRefs.add(diagnosenRefs);
      return this;
    }

    public Builder hinweise(List<String> hinweise) {
      this.hinweise = hinweise;
      return this;
    }

    public Builder addToHinweise(String hinweise) {
      this.hinweise.add(hinweise);
      return this;
    }

    /**
     * Leaving this unset, or passing null, lets the constructor generate a random id.
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder leistungsart(KBVVSAWLeistungsart leistungsart) {
      this.leistungsart = leistungsart;
      return this;
    }

    public Builder musterTyp(KBVCSAWUeberweisungKHEinweisungTyp musterTyp) {
      this.musterTyp = musterTyp;
      return this;
    }

    public Builder operationsdatum(Date operationsdatum) {
      this.operationsdatum = operationsdatum;
      return this;
    }

    public Builder patientRef(FhirReference2 patientRef) {
      this.patientRef = patientRef;
      return this;
    }

    public Builder ueberweisungAnRef(FhirReference2 ueberweisungAnRef) {
      this.ueberweisungAnRef = ueberweisungAnRef;
      return this;
    }

    public Builder ueberweisungAnText(String ueberweisungAnText) {
      this.ueberweisungAnText = ueberweisungAnText;
      return this;
    }

    public Builder untersuchungsergebnisse(List<String> untersuchungsergebnisse) {
      this.untersuchungsergebnisse = untersuchungsergebnisse;
      return this;
    }

    public Builder addToUntersuchungsergebnisse(String untersuchungsergebnisse) {
      this.untersuchungsergebnisse.add(untersuchungsergebnisse);
      return this;
    }

    /**
     * Builds a new instance on each call, but every instance shares the builder's current
     * collection objects.
     */
    public KbvPrAwUeberweisungKhEinweisungSkeleton build() {
      return new KbvPrAwUeberweisungKhEinweisungSkeleton(this);
    }
  }

  @Override
  public Date getArbeitsunfaehigBis() {
    return arbeitsunfaehigBis;
  }

  /**
   * Returns the held list itself, not a copy, so adding to it changes this instance.
   */
  @Override
  public List<String> getAuftragOderFragestellung() {
    return auftragOderFragestellung;
  }

  @Override
  public KBVVSAWUeberweisungAuftragsart getAuftragsart() {
    return auftragsart;
  }

  @Override
  public Date getAusstellungsdatum() {
    return ausstellungsdatum;
  }

  @Override
  public List<FhirReference2> getBefundeRefs() {
    return befundeRefs;
  }

  @Override
  public List<String> getBefundeText() {
    return befundeText;
  }

  @Override
  public FhirReference2 getBegegnungRef() {
    return begegnungRef;
  }

  @Override
  public List<String> getBisherigeMassnahmen() {
    return bisherigeMassnahmen;
  }

  @Override
  public String getDiagnoseFreitext() {
    return diagnoseFreitext;
  }

  /**
   * Returns the held set itself, so changes by the caller show up here and in toString.
   */
  @Override
  public Set<FhirReference2> getDiagnosenRefs() {
    return diagnosenRefs;
  }

  @Override
  public List<String> getHinweise() {
    return hinweise;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public KBVVSAWLeistungsart getLeistungsart() {
    return leistungsart;
  }

  @Override
  public KBVCSAWUeberweisungKHEinweisungTyp getMusterTyp() {
    return musterTyp;
  }

  @Override
  public Date getOperationsdatum() {
    return operationsdatum;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  @Override
  public FhirReference2 getUeberweisungAnRef() {
    return ueberweisungAnRef;
  }

  @Override
  public String getUeberweisungAnText() {
    return ueberweisungAnText;
  }

  @Override
  public List<String> getUntersuchungsergebnisse() {
    return untersuchungsergebnisse;
  }

  /**
   * Lists fields in constructor order, not declaration order, ending with begegnungRef,
   * ausstellungsdatum, patientRef and id. Each line is "name: value" followed by a comma and
   * newline, the last included.
   */
  @Override
  public String toString() {
    
    final StringBuilder sb = new StringBuilder();

    // Dates print through Date.toString in the JVM's default time zone, and a null field prints as
    // null.
    sb.append("arbeitsunfaehigBis: ").append(this.getArbeitsunfaehigBis()).append(",\n");

    // Lists print in AbstractCollection form, so two strings "a" and "b" show as [a, b], and an
    // empty list as [].
    sb.append("auftragOderFragestellung: ").append(this.getAuftragOderFragestellung()).append(",\n");

    sb.append("auftragsart: ").append(this.getAuftragsart()).append(",\n");

    sb.append("befundeRefs: ").append(this.getBefundeRefs()).append(",\n");

    sb.append("befundeText: ").append(this.getBefundeText()).append(",\n");

    sb.append("bisherigeMassnahmen: ").append(this.getBisherigeMassnahmen()).append(",\n");

    sb.append("diagnoseFreitext: ").append(this.getDiagnoseFreitext()).append(",\n");

    sb.append("diagnosenRefs: ").append(this.getDiagnosenRefs()).append(",\n");

    sb.append("hinweise: ").append(this.getHinweise()).append(",\n");

    sb.append("leistungsart: ").append(this.getLeistungsart()).append(",\n");

    sb.append("musterTyp: ").append(this.getMusterTyp()).append(",\n");

    sb.append("operationsdatum: ").append(this.getOperationsdatum()).append(",\n");

    sb.append("ueberweisungAnRef: ").append(this.getUeberweisungAnRef()).append(",\n");

    sb.append("ueberweisungAnText: ").append(this.getUeberweisungAnText()).append(",\n");

    sb.append("untersuchungsergebnisse: ").append(this.getUntersuchungsergebnisse()).append(",\n");

    sb.append("begegnungRef: ").append(this.getBegegnungRef()).append(",\n");

    sb.append("ausstellungsdatum: ").append(this.getAusstellungsdatum()).append(",\n");

    sb.append("patientRef: ").append(this.getPatientRef()).append(",\n");

    sb.append("id: ").append(this.getId()).append(",\n");
  
    return sb.toString();
  }
}
