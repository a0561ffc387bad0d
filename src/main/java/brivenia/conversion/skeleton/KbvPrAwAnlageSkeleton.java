/*
 * Holds the seventeen values of a KbvPrAwAnlage in private fields and returns each through the
 * matching interface getter, with no setters. Values arrive either through the public constructor,
 * which reads every getter of another KbvPrAwAnlage, or through the nested Builder, whose chained
 * setters fill a mirror set of fields before build() hands the builder to the private constructor.
 * Only the builder path supplies a random UUID when no id was given. Reference-typed values,
 * including the hash byte array, are stored as the references passed in, so the caller and this
 * object share them. toString lists every field, one per line, for inspection.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.codesystem.KBVCSAWAnlagetyp;
import brivenia.container.anlage.AnlageReferenz;
import brivenia.conversion.KbvPrAwAnlage;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwAnlageSkeleton implements KbvPrAwAnlage {
  private Date             aktuellesDatum;
  private KBVCSAWAnlagetyp anlagetyp;
  private String           anmerkung;
  private FhirReference2   begegnungRef;
  private Date             erstmaligErstelltAm;
  /**
   * Both constructors assign the array reference they receive, and getHash returns that same
   * reference. Changes made to the array by whoever else holds it are therefore visible through
   * this object.
   */
  private byte[]           hash;
  private String           id;
  private String           identifier;
  /**
   * This field is a primitive, so an object built without calling istAktuell(...) reports false.
   * The other object-typed fields report null when unset.
   */
  private boolean          istAktuell;
  private String           masterIdentifier;
  private String           mimeType;
  private FhirReference2   patientRef;
  /**
   * This field is a boxed Integer, so an absent size stays null instead of turning into 0.
   */
  private Integer          size;
  private String           titel;
  private String           url;
  private String           version;
  private AnlageReferenz   weitereReferenz;

  /**
   * Copies each getter result from the source as it is returned; no values are checked or
   * defaulted. A null id on the source remains null, because the UUID fallback exists only in the
   * builder constructor.
   */
  public KbvPrAwAnlageSkeleton(KbvPrAwAnlage item) {
    this.version            = item.getVersion();
    this.identifier         = item.getIdentifier();
    this.url                = item.getUrl();
    this.begegnungRef       = item.getBegegnungRef();
    this.aktuellesDatum     = item.getAktuellesDatum();
    this.anlagetyp          = item.getAnlagetyp();
    this.anmerkung          = item.getAnmerkung();
    this.erstmaligErstelltAm= item.getErstmaligErstelltAm();
    this.hash               = item.getHash();
    // getIstAktuell returns a primitive boolean, so this assignment always receives true or false
    // and never null.
    this.istAktuell         = item.getIstAktuell();
    this.masterIdentifier   = item.getMasterIdentifier();
    this.mimeType           = item.getMimeType();
    this.titel              = item.getTitel();
    this.weitereReferenz    = item.getWeitereReferenz();
    this.size               = item.getSize();
    this.patientRef         = item.getPatientRef();
    this.id                 = item.getId();
  }

  private KbvPrAwAnlageSkeleton(Builder builder) {
    this.version            = builder.version;
    this.identifier         = builder.identifier;
    this.url                = builder.url;
    this.begegnungRef       = builder.begegnungRef;
    this.aktuellesDatum     = builder.aktuellesDatum;
    this.anlagetyp          = builder.anlagetyp;
    this.anmerkung          = builder.anmerkung;
    this.erstmaligErstelltAm= builder.erstmaligErstelltAm;
    this.hash               = builder.hash;
    this.istAktuell         = builder.istAktuell;
    this.masterIdentifier   = builder.masterIdentifier;
    this.mimeType           = builder.mimeType;
    this.titel              = builder.titel;
    this.weitereReferenz    = builder.weitereReferenz;
    this.size               = builder.size;
    this.patientRef         = builder.patientRef;
    // A missing id becomes a new random UUID string at each construction. Two build() calls
    // without an id therefore give objects with different ids, while an explicitly set id is kept
    // unchanged.
    this.id                 = builder.id == null ? UUID.randomUUID().toString() : builder.id;
  }

  @Override
  public Date getAktuellesDatum() {
    return aktuellesDatum;
  }

  @Override
  public KBVCSAWAnlagetyp getAnlagetyp() {
    return anlagetyp;
  }

  @Override
  public String getAnmerkung() {
    return anmerkung;
  }

  @Override
  public FhirReference2 getBegegnungRef() {
    return begegnungRef;
  }

  @Override
  public Date getErstmaligErstelltAm() {
    return erstmaligErstelltAm;
  }

  @Override
  public byte[] getHash() {
    return hash;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getIdentifier() {
    return identifier;
  }

  @Override
  public boolean getIstAktuell() {
    return istAktuell;
  }

  @Override
  public String getMasterIdentifier() {
    return masterIdentifier;
  }

  @Override
  public String getMimeType() {
    return mimeType;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  @Override
  public Integer getSize() {
    return size;
  }

  @Override
  public String getTitel() {
    return titel;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public AnlageReferenz getWeitereReferenz() {
    return weitereReferenz;
  }

  /**
   * Accumulates values for one or more KbvPrAwAnlageSkeleton instances. Each setter overwrites its
   * field and returns this builder so calls can be chained, and no setter checks its argument.
   */
  public static class Builder {
    private Date             aktuellesDatum;
    private KBVCSAWAnlagetyp anlagetyp;
    private String           anmerkung;
    private FhirReference2   begegnungRef;
    private Date             erstmaligErstelltAm;
    private byte[]           hash;
    private String           id;
    private String           identifier;
    /**
     * Starts as false, Java's default for boolean, until istAktuell(true) is called.
     */
    private boolean          istAktuell;
    private String           masterIdentifier;
    private String           mimeType;
    private FhirReference2   patientRef;
    private Integer          size;
    private String           titel;
    private String           url;
    private String           version;
    private AnlageReferenz   weitereReferenz;

    public Builder aktuellesDatum(Date aktuellesDatum) {
      this.aktuellesDatum = aktuellesDatum;
      return this;
    }

    public Builder anlagetyp(KBVCSAWAnlagetyp anlagetyp) {
      this.anlagetyp = anlagetyp;
      return this;
    }

    public Builder anmerkung(String anmerkung) {
      this.anmerkung = anmerkung;
      return this;
    }

    public Builder begegnungRef(FhirReference2 begegnungRef) {
      this.begegnungRef = begegnungRef;
      return this;
    }

    public Builder erstmaligErstelltAm(Date erstmaligErstelltAm) {
      this.erstmaligErstelltAm = erstmaligErstelltAm;
      return this;
    }

    /**
     * Keeps the caller's array reference, which the object created by build() then holds as well.
     */
    public Builder hash(byte[] hash) {
      this.hash = hash;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder identifier(String identifier) {
      this.identifier = identifier;
      return this;
    }

    public Builder istAktuell(boolean istAktuell) {
      this.istAktuell = istAktuell;
      return this;
    }

    public Builder masterIdentifier(String masterIdentifier) {
      this.masterIdentifier = masterIdentifier;
      return this;
    }

    public Builder mimeType(String mimeType) {
      this.mimeType = mimeType;
      return this;
    }

    public Builder patientRef(FhirReference2 patientRef) {
      this.patientRef = patientRef;
      return this;
    }

    /**
     * Accepts null; passing null leaves the built object's size null rather than zero.
     */
    public Builder size(Integer size) {
      this.size = size;
      return this;
    }

    public Builder titel(String titel) {
      this.titel = titel;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }

    public Builder weitereReferenz(AnlageReferenz weitereReferenz) {
      this.weitereReferenz = weitereReferenz;
      return this;
    }

    /**
     * Each call constructs a new object from the builder's current values. The builder stays
     * usable afterwards, so later setter calls affect only objects built after them.
     */
    public KbvPrAwAnlageSkeleton build() {
      return new KbvPrAwAnlageSkeleton(this);
    }
  }

  @Override
  public String toString() {
    // Writes one "name: value," line per field in constructor order, not declaration order, ending
    // with a trailing comma. Nulls print as the word null, and getIstAktuell prints as true or
    // false.
    final StringBuilder sb = new StringBuilder();
    sb.append("version: ").append(getVersion()).append(",\n");
    sb.append("identifier: ").append(getIdentifier()).append(",\n");
    sb.append("url: ").append(getUrl()).append(",\n");
    sb.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
    sb.append("aktuellesDatum: ").append(getAktuellesDatum()).append(",\n");
    sb.append("anlagetyp: ").append(getAnlagetyp()).append(",\n");
    sb.append("anmerkung: ").append(getAnmerkung()).append(",\n");
    sb.append("erstmaligErstelltAm: ").append(getErstmaligErstelltAm()).append(",\n");
    sb.append("hash: ").append(getHash()).append(",\n");
    sb.append("istAktuell: ").append(getIstAktuell()).append(",\n");
    sb.append("masterIdentifier: ").append(getMasterIdentifier()).append(",\n");
    sb.append("mimeType: ").append(getMimeType()).append(",\n");
    sb.append("titel: ").append(getTitel()).append(",\n");
    sb.append("weitereReferenz: ").append(getWeitereReferenz()).append(",\n");
    sb.append("size: ").append(getSize()).append(",\n");
    sb.append("patientRef: ").append(getPatientRef()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");
    return sb.toString();
  }
}
