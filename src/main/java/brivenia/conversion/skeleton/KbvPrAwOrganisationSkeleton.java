/*
 * Holds an organisation's name, identifier sets, contact data, two addresses and an address-book
 * extension, and returns them from the KbvPrAwOrganisation getters. Instances come either from
 * copying another KbvPrAwOrganisation through its getters or from the nested Builder, whose add
 * methods grow the collections one element at a time. Collections are never copied, so a built
 * object shares its Set and List instances with whatever supplied them. Only the Builder path
 * guarantees an id, by generating a random UUID when none was set.
 */
package brivenia.conversion.skeleton;

import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.extension.KbvExAwAdressbuchzuordnung;
import brivenia.conversion.KbvPrAwOrganisation;

import container.KontaktDaten;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KbvPrAwOrganisationSkeleton implements KbvPrAwOrganisation {

  private KbvExAwAdressbuchzuordnung adressbuchzuordnung;
  /**
   * These empty defaults matter only until a constructor runs, since both constructors overwrite
   * every collection field, possibly with null from the copied source.
   */
  private Set<String> betriebsstaettennummern = new HashSet<>();
  private String id;
  private Set<String> institutionskennzeichen = new HashSet<>();
  private List<KontaktDaten> kontaktdaten = new ArrayList<>();
  private String name;
  private BriveniaAdresse postfach;
  private BriveniaAdresse strassenanschrift;
  private Set<String> vknr = new HashSet<>();
  private String zanr;

  /**
   * Stores the collections returned by the source's getters without copying them, so additions
   * made through either object's getters are visible to whatever else holds those collections.
   */
  public KbvPrAwOrganisationSkeleton(KbvPrAwOrganisation kbvPrAwOrganisation) {
    kontaktdaten = kbvPrAwOrganisation.getKontaktdaten();
    adressbuchzuordnung = kbvPrAwOrganisation.getAdressbuchzuordnung();
    betriebsstaettennummern = kbvPrAwOrganisation.getBetriebsstaettennummern();
    institutionskennzeichen = kbvPrAwOrganisation.getInstitutionskennzeichen();
    postfach = kbvPrAwOrganisation.getPostfach();
    strassenanschrift = kbvPrAwOrganisation.getStrassenanschrift();
    vknr = kbvPrAwOrganisation.getVknr();
    zanr = kbvPrAwOrganisation.getZanr();
    name = kbvPrAwOrganisation.getName();
    // The id is taken as it is, with no UUID fallback, so a source with a null id gives a null id
    // here.
    id = kbvPrAwOrganisation.getId();
  }

  private KbvPrAwOrganisationSkeleton(
    Builder builder
  ) {
    kontaktdaten = builder.kontaktdaten;
    adressbuchzuordnung = builder.adressbuchzuordnung;
    betriebsstaettennummern = builder.betriebsstaettennummern;
    institutionskennzeichen = builder.institutionskennzeichen;
    postfach = builder.postfach;
    strassenanschrift = builder.strassenanschrift;
    vknr = builder.vknr;
    zanr = builder.zanr;
    name = builder.name;
    // Only a null id triggers generation; any explicit value, including an empty string, is kept.
    id = builder.id != null ? builder.id : java.util.UUID.randomUUID().toString();
  }

  /**
   * Starts with its own empty collections, so addTo calls work without first calling a collection
   * setter.
   */
  public static class Builder {

    private KbvExAwAdressbuchzuordnung adressbuchzuordnung;
    private Set<String> betriebsstaettennummern = new HashSet<>();
    private String id;
    private Set<String> institutionskennzeichen = new HashSet<>();
    private List<KontaktDaten> kontaktdaten = new ArrayList<>();
    private String name;
    private BriveniaAdresse postfach;
    private BriveniaAdresse strassenanschrift;
    private Set<String> vknr = new HashSet<>();
    private String zanr;

    public Builder adressbuchzuordnung(
      KbvExAwAdressbuchzuordnung adressbuchzuordnung
    ) {
      this.adressbuchzuordnung = adressbuchzuordnung;
      return this;
    }

    /**
     * Replaces the whole set, discarding values added earlier; later addTo calls then add into the
     * passed set, so it must be modifiable, and passing null makes them throw
     * NullPointerException.
     */
    public Builder betriebsstaettennummern(
      Set<String> betriebsstaettennummern
    ) {
      this.betriebsstaettennummern = betriebsstaettennummern;
      return this;
    }

    /**
     * Because this is a Set, adding the same number twice leaves one entry, e.g. two adds of "123"
     * give a set of size 1.
     */
    public Builder addToBetriebsstaettennummern(
      String betriebsstaettennummern
    ) {
      this.betriebsstaettennummern.add(betriebsstaettennummern);
      return this;
    }

    public Builder id(
      String id
    ) {
      this.id = id;
      return this;
    }

    public Builder institutionskennzeichen(
      Set<String> institutionskennzeichen
    ) {
      this.institutionskennzeichen = institutionskennzeichen;
      return this;
    }

    public Builder addToInstitutionskennzeichen(
      String institutionskennzeichen
    ) {
      this.institutionskennzeichen.add(institutionskennzeichen);
      return this;
    }

    public Builder kontaktdaten(
      List<KontaktDaten> kontaktdaten
    ) {
      this.kontaktdaten = kontaktdaten;
      return this;
    }

    /**
     * Unlike the identifier sets, this List keeps insertion order and duplicates, so adding the
     * same contact twice stores it twice.
     */
    public Builder addToKontaktdaten(
      KontaktDaten kontaktdaten
    ) {
      this.kontaktdaten.add(kontaktdaten);
      return this;
    }

    public Builder name(
      String name
    ) {
      this.name = name;
      return this;
    }

    public Builder postfach(
      BriveniaAdresse postfach
    ) {
      this.postfach = postfach;
      return this;
    }

    public Builder strassenanschrift(
      BriveniaAdresse strassenanschrift
    ) {
      this.strassenanschrift = strassenanschrift;
      return this;
    }

    public Builder vknr(
      Set<String> vknr
    ) {
      this.vknr = vknr;
      return this;
    }

    public Builder addToVknr(
      String vknr
    ) {
      this.vknr.add(vknr);
      return this;
    }

    public Builder zanr(
      String zanr
    ) {
      this.zanr = zanr;
      return this;
    }

    /**
     * Hands the builder's own collections to the new object, so further addTo calls on this
     * builder, or a second build(), share and change those same collections.
     */
    public KbvPrAwOrganisationSkeleton build() {
      return new KbvPrAwOrganisationSkeleton(this);
    }
  }

  @Override
  public KbvExAwAdressbuchzuordnung getAdressbuchzuordnung() {
    return adressbuchzuordnung;
  }

  @Override
  public Set<String> getBetriebsstaettennummern() {
    return betriebsstaettennummern;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public Set<String> getInstitutionskennzeichen() {
    return institutionskennzeichen;
  }

  @Override
  public List<KontaktDaten> getKontaktdaten() {
    return kontaktdaten;
  }

  @Override
  public String getName() {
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

  @Override
  public Set<String> getVknr() {
    return vknr;
  }

  @Override
  public String getZanr() {
    return zanr;
  }

  @Override
  public String toString() {
    // Writes one "name: value," line per field, starting with kontaktdaten rather than following
    // declaration order; collections print with their own toString, and null fields print as
    // "null".
    StringBuilder sb = new StringBuilder();
    sb.append("kontaktdaten: ").append(getKontaktdaten()).append(","+"\n");
    sb.append("adressbuchzuordnung: ").append(getAdressbuchzuordnung()).append(","+"\n");
    sb.append("betriebsstaettennummern: ").append(getBetriebsstaettennummern()).append(","+"\n");
    sb.append("institutionskennzeichen: ").append(getInstitutionskennzeichen()).append(","+"\n");
    sb.append("postfach: ").append(getPostfach()).append(","+"\n");
    sb.append("strassenanschrift: ").append(getStrassenanschrift()).append(","+"\n");
    sb.append("vknr: ").append(getVknr()).append(","+"\n");
    sb.append("zanr: ").append(getZanr()).append(","+"\n");
    sb.append("name: ").append(getName()).append(","+"\n");
    sb.append("id: ").append(getId()).append(","+"\n");
    return sb.toString();
  }
}
