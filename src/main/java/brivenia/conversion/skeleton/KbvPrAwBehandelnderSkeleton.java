/*
 * Holds the data of one KbvPrAwBehandelnder in fields, which are filled either by copying another
 * implementation through the public constructor or by chaining calls on the nested Builder and
 * then calling build. Both paths store only references, so collections and other objects are
 * shared rather than duplicated. The Builder path replaces a missing id with a random UUID, while
 * the copy path keeps whatever id the source returns, null included. The getters hand back the
 * stored values unchanged, and toString renders all of them.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.Fachrichtung;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.Geburtsname;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.KbvPrAwBehandelnder;

import container.KontaktDaten;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * The fields are set once in a constructor and have no setters, but the list and set they hold
 * stay mutable through the getters.
 */
public class KbvPrAwBehandelnderSkeleton implements KbvPrAwBehandelnder {

  private String efn;
  private String ergaenzendeAngaben;
  /**
   * Starts as an empty ArrayList, but both constructors overwrite it, so a source or builder that
   * supplies null leaves it null.
   */
  private List<Fachrichtung> fachrichtungen = new ArrayList<>();
  private Geburtsname geburtsname;
  private Geschlecht geschlecht;
  private String id;
  private Boolean istBehandelnderAktiv;
  private Set<KontaktDaten> kontaktdaten = new HashSet<>();
  private String lanr;
  private PersonenName name;
  private BriveniaAdresse postfach;
  private BriveniaAdresse strassenanschrift;

  /**
   * Reads each property once through the source's getter, so a null argument throws
   * NullPointerException on the first call. Collections are stored as returned: if the source
   * hands out its own list and set, both objects share them and a change through one shows in the
   * other. No id is generated on this path.
   */
  public KbvPrAwBehandelnderSkeleton(KbvPrAwBehandelnder kbvPrAwBehandelnder) {
    this.kontaktdaten = kbvPrAwBehandelnder.getKontaktdaten();
    this.geschlecht = kbvPrAwBehandelnder.getGeschlecht();
    this.postfach = kbvPrAwBehandelnder.getPostfach();
    this.strassenanschrift = kbvPrAwBehandelnder.getStrassenanschrift();
    this.efn = kbvPrAwBehandelnder.getEfn();
    this.ergaenzendeAngaben = kbvPrAwBehandelnder.getErgaenzendeAngaben();
    this.fachrichtungen = kbvPrAwBehandelnder.getFachrichtungen();
    this.geburtsname = kbvPrAwBehandelnder.getGeburtsname();
    this.istBehandelnderAktiv = kbvPrAwBehandelnder.getIstBehandelnderAktiv();
    this.lanr = kbvPrAwBehandelnder.getLanr();
    this.name = kbvPrAwBehandelnder.getName();
    this.id = kbvPrAwBehandelnder.getId();
  }

  /**
   * Reached only through Builder.build, and takes the builder's current collection objects, so a
   * builder reused after build keeps adding into the collections of instances it already built.
   */
  private KbvPrAwBehandelnderSkeleton(Builder builder) {
    this.kontaktdaten = builder.kontaktdaten;
    this.geschlecht = builder.geschlecht;
    this.postfach = builder.postfach;
    this.strassenanschrift = builder.strassenanschrift;
    this.efn = builder.efn;
    this.ergaenzendeAngaben = builder.ergaenzendeAngaben;
    this.fachrichtungen = builder.fachrichtungen;
    this.geburtsname = builder.geburtsname;
    this.istBehandelnderAktiv = builder.istBehandelnderAktiv;
    this.lanr = builder.lanr;
    this.name = builder.name;
    // Only a null id is replaced. If id(...) was never called, the result gets a fresh random UUID
    // string of 36 characters in 8-4-4-4-12 hex groups, and each build of the same id-less builder
    // draws a new one.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  /**
   * Calls may come in any order and each returns the builder for chaining; fields left unset stay
   * null, except the two collections, which start empty.
   */
  public static class Builder {

    private String efn;
    private String ergaenzendeAngaben;
    private List<Fachrichtung> fachrichtungen = new ArrayList<>();
    private Geburtsname geburtsname;
    private Geschlecht geschlecht;
    private String id;
    private Boolean istBehandelnderAktiv;
    private Set<KontaktDaten> kontaktdaten = new HashSet<>();
    private String lanr;
    private PersonenName name;
    private BriveniaAdresse postfach;
    private BriveniaAdresse strassenanschrift;

    public Builder efn(String efn) {
      this.efn = efn;
      return this;
    }

    public Builder ergaenzendeAngaben(String ergaenzendeAngaben) {
      this.ergaenzendeAngaben = ergaenzendeAngaben;
      return this;
    }

    /**
     * Replaces the list wholesale, which drops anything added earlier with addToFachrichtungen;
     * later adds then go into the caller's own list.
     */
    public Builder fachrichtungen(List<Fachrichtung> fachrichtungen) {
      this.fachrichtungen = fachrichtungen;
      return this;
    }

    /**
     * Appends to whichever list is current, so it throws if fachrichtungen(null) or an
     * unmodifiable list was set before it. Duplicates are kept because the target is a list.
     */
    public Builder addToFachrichtungen(Fachrichtung fachrichtungen) {
      this.fachrichtungen.add(fachrichtungen);
      return this;
    }

    public Builder geburtsname(Geburtsname geburtsname) {
      this.geburtsname = geburtsname;
      return this;
    }

    public Builder geschlecht(Geschlecht geschlecht) {
      this.geschlecht = geschlecht;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder istBehandelnderAktiv(Boolean istBehandelnderAktiv) {
      this.istBehandelnderAktiv = istBehandelnderAktiv;
      return this;
    }

    public Builder kontaktdaten(Set<KontaktDaten> kontaktdaten) {
      this.kontaktdaten = kontaktdaten;
      return this;
    }

    /**
     * Adds to a HashSet by default, so an entry equal to one already present is added only once;
     * the null and unmodifiable cases described for addToFachrichtungen apply here as well.
     */
    public Builder addToKontaktdaten(KontaktDaten kontaktdaten) {
      this.kontaktdaten.add(kontaktdaten);
      return this;
    }

    public Builder lanr(String lanr) {
      this.lanr = lanr;
      return this;
    }

    public Builder name(PersonenName name) {
      this.name = name;
      return this;
    }

    public Builder postfach(BriveniaAdresse postfach) {
      this.postfach = postfach;
      return this;
    }

    public Builder strassenanschrift(BriveniaAdresse strassenanschrift) {
      this.strassenanschrift = strassenanschrift;
      return this;
    }

    /**
     * May be called more than once, and every result receives the same collection objects from
     * this builder.
     */
    public KbvPrAwBehandelnderSkeleton build() {
      return new KbvPrAwBehandelnderSkeleton(this);
    }
  }

  @Override
  public String getEfn() {
    return efn;
  }

  @Override
  public String getErgaenzendeAngaben() {
    return ergaenzendeAngaben;
  }

  /**
   * The collection getters return the stored list and set themselves, so callers can change this
   * object's contents through them.
   */
  @Override
  public List<Fachrichtung> getFachrichtungen() {
    return fachrichtungen;
  }

  @Override
  public Geburtsname getGeburtsname() {
    return geburtsname;
  }

  @Override
  public Geschlecht getGeschlecht() {
    return geschlecht;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public Boolean getIstBehandelnderAktiv() {
    return istBehandelnderAktiv;
  }

  @Override
  public Set<KontaktDaten> getKontaktdaten() {
    return kontaktdaten;
  }

  @Override
  public String getLanr() {
    return lanr;
  }

  @Override
  public PersonenName getName() {
    return name;
  }

  @Override
  public BriveniaAdresse getPostfach() {
    return postfach;
  }

  @Override
  public BriveniaAdresse getStrassenanschrift() {
    return strassenanschrift;
  }

  /**
   * Lists the fields in a fixed order that differs from the declaration order, one "name: value,"
   * pair per line with a trailing comma even after id. Null values print as null, and values are
   * read through the getters, so a subclass that overrides them changes the output.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("kontaktdaten: ").append(getKontaktdaten()).append(",\n");
    sb.append("geschlecht: ").append(getGeschlecht()).append(",\n");
    sb.append("postfach: ").append(getPostfach()).append(",\n");
    sb.append("strassenanschrift: ").append(getStrassenanschrift()).append(",\n");
    sb.append("efn: ").append(getEfn()).append(",\n");
    sb.append("ergaenzendeAngaben: ").append(getErgaenzendeAngaben()).append(",\n");
    sb.append("fachrichtungen: ").append(getFachrichtungen()).append(",\n");
    sb.append("geburtsname: ").append(getGeburtsname()).append(",\n");
    sb.append("istBehandelnderAktiv: ").append(getIstBehandelnderAktiv()).append(",\n");
    sb.append("lanr: ").append(getLanr()).append(",\n");
    sb.append("name: ").append(getName()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");

    return sb.toString();
  }
}
