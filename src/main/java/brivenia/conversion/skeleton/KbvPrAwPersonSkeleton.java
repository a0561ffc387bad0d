/*
 * Carries the values of the KbvPrAwPerson interface: a BriveniaAdresse, a PersonenName, a
 * Geschlecht, a Date, a KbvExAwAdressbuchzuordnung, a FhirReference2, two strings, a set of
 * KontaktDaten and an id. An instance comes either from the copy constructor, fed by any other
 * implementation, or from chaining the nested Builder's setters and calling build(). Only the
 * builder path fills in a missing id. No constructor copies the contact data set; it stores the
 * set object it receives, so the builder, the built instance and later copies can share one set.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.extension.KbvExAwAdressbuchzuordnung;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.KbvPrAwPerson;

import container.KontaktDaten;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class KbvPrAwPersonSkeleton implements KbvPrAwPerson {

  private KbvExAwAdressbuchzuordnung adressbuchzuordnung;
  private BriveniaAdresse adresse;
  private String anrede;
  private Date geburtsdatum;
  private Geschlecht geschlecht;
  private String id;
  /**
   * Both constructors replace this empty set with what the source getter or builder supplies, so
   * the field can end up null.
   */
  private Set<KontaktDaten> kontaktDaten = new HashSet<>();
  private PersonenName name;
  private FhirReference2 organisationszugehoerigkeitRef;
  private String schlusssatz;

  /**
   * Stores the set object returned by getKontaktDaten rather than a copy, so later changes to that
   * set are visible here. A null source id is kept as null.
   */
  public KbvPrAwPersonSkeleton(KbvPrAwPerson kbvPrAwPerson) {
    this.adresse = kbvPrAwPerson.getAdresse();
    this.geschlecht = kbvPrAwPerson.getGeschlecht();
    this.kontaktDaten = kbvPrAwPerson.getKontaktDaten();
    this.adressbuchzuordnung = kbvPrAwPerson.getAdressbuchzuordnung();
    this.geburtsdatum = kbvPrAwPerson.getGeburtsdatum();
    this.schlusssatz = kbvPrAwPerson.getSchlusssatz();
    this.anrede = kbvPrAwPerson.getAnrede();
    this.organisationszugehoerigkeitRef = kbvPrAwPerson.getOrganisationszugehoerigkeitRef();
    this.name = kbvPrAwPerson.getName();
    this.id = kbvPrAwPerson.getId();
  }

  private KbvPrAwPersonSkeleton(Builder builder) {
    this.adresse = builder.adresse;
    this.geschlecht = builder.geschlecht;
    this.kontaktDaten = builder.kontaktDaten;
    this.adressbuchzuordnung = builder.adressbuchzuordnung;
    this.geburtsdatum = builder.geburtsdatum;
    this.schlusssatz = builder.schlusssatz;
    this.anrede = builder.anrede;
    this.organisationszugehoerigkeitRef = builder.organisationszugehoerigkeitRef;
    this.name = builder.name;
    // A missing or null builder id is replaced by a random UUID string, so each build() without an
    // id produces a different one.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  public static class Builder {

    private KbvExAwAdressbuchzuordnung adressbuchzuordnung;
    private BriveniaAdresse adresse;
    private String anrede;
    private Date geburtsdatum;
    private Geschlecht geschlecht;
    private String id;
    /**
     * Starts empty so addToKontaktDaten works without a prior kontaktDaten call. As a HashSet, it
     * drops an entry equal to one already present, and its iteration order need not match
     * insertion order.
     */
    private Set<KontaktDaten> kontaktDaten = new HashSet<>();
    private PersonenName name;
    private FhirReference2 organisationszugehoerigkeitRef;
    private String schlusssatz;

    public Builder adressbuchzuordnung(KbvExAwAdressbuchzuordnung adressbuchzuordnung) {
      this.adressbuchzuordnung = adressbuchzuordnung;
      return this;
    }

    public Builder adresse(BriveniaAdresse adresse) {
      this.adresse = adresse;
      return this;
    }

    public Builder anrede(String anrede) {
      this.anrede = anrede;
      return this;
    }

    public Builder geburtsdatum(Date geburtsdatum) {
      this.geburtsdatum = geburtsdatum;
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

    /**
     * Replaces the whole set and discards entries added earlier. Later addToKontaktDaten calls
     * then write into the caller's set. Passing null makes the next addToKontaktDaten throw
     * NullPointerException.
     */
    public Builder kontaktDaten(Set<KontaktDaten> kontaktDaten) {
      this.kontaktDaten = kontaktDaten;
      return this;
    }

    /**
     * Order against kontaktDaten(Set) matters: adding first and then setting loses the added
     * entry, while setting first and then adding keeps both.
     */
    public Builder addToKontaktDaten(KontaktDaten kontaktDaten) {
      this.kontaktDaten.add(kontaktDaten);
      return this;
    }

    public Builder name(PersonenName name) {
      this.name = name;
      return this;
    }

    public Builder organisationszugehoerigkeitRef(FhirReference2 organisationszugehoerigkeitRef) {
      this.organisationszugehoerigkeitRef = organisationszugehoerigkeitRef;
      return this;
    }

    public Builder schlusssatz(String schlusssatz) {
      this.schlusssatz = schlusssatz;
      return this;
    }

    /**
     * Passes the builder's own set to the new instance. Entries added to the builder after build()
     * therefore also appear in that instance and in any other instance built from the same
     * builder.
     */
    public KbvPrAwPersonSkeleton build() {
      return new KbvPrAwPersonSkeleton(this);
    }
  }

  @Override public KbvExAwAdressbuchzuordnung getAdressbuchzuordnung() {
    return adressbuchzuordnung;
  }

  @Override public BriveniaAdresse getAdresse() {
    return adresse;
  }

  @Override public String getAnrede() {
    return anrede;
  }

  @Override public Date getGeburtsdatum() {
    return geburtsdatum;
  }

  @Override public Geschlecht getGeschlecht() {
    return geschlecht;
  }

  @Override public String getId() {
    return id;
  }

  @Override public Set<KontaktDaten> getKontaktDaten() {
    return kontaktDaten;
  }

  @Override public PersonenName getName() {
    return name;
  }

  @Override public FhirReference2 getOrganisationszugehoerigkeitRef() {
    return organisationszugehoerigkeitRef;
  }

  @Override public String getSchlusssatz() {
    return schlusssatz;
  }

  /**
   * Lines follow the constructors' assignment order, not the field declaration order. Null fields
   * print as "null", and the contact data set prints through its own toString in its iteration
   * order.
   */
  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("adresse: ").append(getAdresse()).append(",\n");
    sb.append("geschlecht: ").append(getGeschlecht()).append(",\n");
    sb.append("kontaktDaten: ").append(getKontaktDaten()).append(",\n");
    sb.append("adressbuchzuordnung: ").append(getAdressbuchzuordnung()).append(",\n");
    sb.append("geburtsdatum: ").append(getGeburtsdatum()).append(",\n");
    sb.append("schlusssatz: ").append(getSchlusssatz()).append(",\n");
    sb.append("anrede: ").append(getAnrede()).append(",\n");
    sb.append("organisationszugehoerigkeitRef: ").append(getOrganisationszugehoerigkeitRef())
        .append(",\n");
    sb.append("name: ").append(getName()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");

    return sb.toString();
  }
}
