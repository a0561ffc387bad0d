/*
 * Holds a fixed set of patient values and hands them out through the ConvertPatient methods.
 * Values go into the nested Builder through chained setters. build() passes the builder to the
 * private constructor, which copies every field reference across. Each convert method then returns
 * its field exactly as stored. Nothing is checked or transformed on the way: unset values stay
 * null, lists, Dates and the byte array are shared rather than copied, and toString lists every
 * field on its own line for inspection.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.constant.codesystem.valueset.MaritalStatusCodes;
import container.KontaktDaten;
import brivenia.container.Sprachfaehigkeit;
import brivenia.container.VerstorbenInfo;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.patientenkontakt.Patientenkontakt;
import brivenia.container.personenname.Geburtsname;
import brivenia.container.personenname.PersonenName;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.ConvertPatient;

import java.util.Date;
import java.util.List;

/**
 * Skeleton class for conversion template for {@link ConvertPatient}
 */
public class ConvertPatientSkeleton implements ConvertPatient {
  /**
   * Returned unchanged by convertAdditional; null when the builder never set it, which callers can
   * tell apart from an empty list handed in on purpose.
   */
  private List<NarrativeElement> additional;
  private String aktuelleTaetigkeit;
  private String aktuellerArbeitgeber;
  private String email;
  private MaritalStatusCodes familienstand;
  private String fax;
  /**
   * Kept apart from versichertendatenGeburtsdatum; nothing here compares the two, so they may
   * differ or either may be null. Date is mutable and the reference is shared with whoever passed
   * it to the builder.
   */
  private Date geburtsdatum;
  private Geburtsname geburtsname;
  /**
   * The same Geschlecht type backs versichertendatenGeschlecht, but the two fields are set and
   * returned independently, with no fallback from one to the other.
   */
  private Geschlecht geschlecht;
  private String hausarztId;
  private String hausarztLanr;
  private String hausarztName;
  private String id;
  /**
   * A Boolean wrapper rather than boolean, so it has three states: TRUE, FALSE and null when
   * unset. A caller that unboxes the null case into a boolean gets a NullPointerException.
   */
  private Boolean istPatientAktiv;
  private String kommentarfeld;
  /**
   * Same three-state Boolean as istPatientAktiv; an unset value is null, not false.
   */
  private Boolean kostenuebernahmeIgel;
  /**
   * Holds the byte array exactly as passed to the builder. No encoding or decoding happens in this
   * class, and the array is shared, so writes to it by the caller show through convertPhotoBase64.
   */
  private byte[] photoBase64;
  /**
   * One of three BriveniaAdresse fields, alongside strassenanschrift and versichertendatenAdresse.
   * Which field a value lands in depends only on the builder setter used, and the same address
   * object may be stored in more than one of them.
   */
  private BriveniaAdresse postfach;
  private String privatversicherungId;
  private String privatversicherungIkNr;
  private String privatversicherungName;
  /**
   * Independent of vertrauteInformation; nothing checks the two Patientenkontakt lists against
   * each other or for duplicates within one list.
   */
  private List<Patientenkontakt> rechnungsempfaenger;
  private String reisepassnummer;
  private String religionszugehoerigkeit;
  private List<Sprachfaehigkeit> sprachfaehigkeiten;
  /**
   * Plain strings stored in the order and form given; duplicates and nulls inside the list are
   * kept as they are.
   */
  private List<String> staatsangehoerigkeit;
  /**
   * Sits alongside versichertendatenName; each PersonenName is returned by its own convert method,
   * and an unset one is not filled from the other.
   */
  private PersonenName stammdatenName;
  private BriveniaAdresse strassenanschrift;
  /**
   * Returned as is by convertSystemId; it may be null, empty or hold any number of entries.
   */
  private List<String> systemId;
  private String telefonArbeit;
  private String telefonMobil;
  private String telefonZuhause;
  private String versichertenIdGkv;
  private BriveniaAdresse versichertendatenAdresse;
  private Date versichertendatenGeburtsdatum;
  private Geschlecht versichertendatenGeschlecht;
  private PersonenName versichertendatenName;
  private String versichertennummerKvK;
  private String versichertennummerPkv;
  private VerstorbenInfo verstorbenInfo;
  private List<Patientenkontakt> vertrauteInformation;
  private List<KontaktDaten> zusaetzlicheKontaktdaten;

  /**
   * Private, so Builder.build is the only way to create an instance. Each assignment copies a
   * reference, not the object behind it, so lists, Dates, the byte array and the container objects
   * stay shared with the builder and its callers. Adding a field means adding it here, in Builder
   * with a setter, as a convert method and in toString; otherwise the value set on the builder
   * never reaches the built object.
   */
  private ConvertPatientSkeleton(Builder builder) {
    additional = builder.additional;
    aktuelleTaetigkeit = builder.aktuelleTaetigkeit;
    aktuellerArbeitgeber = builder.aktuellerArbeitgeber;
    email = builder.email;
    familienstand = builder.familienstand;
    fax = builder.fax;
    geburtsdatum = builder.geburtsdatum;
    geburtsname = builder.geburtsname;
    geschlecht = builder.geschlecht;
    hausarztId = builder.hausarztId;
    hausarztLanr = builder.hausarztLanr;
    hausarztName = builder.hausarztName;
    id = builder.id;
    istPatientAktiv = builder.istPatientAktiv;
    kommentarfeld = builder.kommentarfeld;
    kostenuebernahmeIgel = builder.kostenuebernahmeIgel;
    photoBase64 = builder.photoBase64;
    postfach = builder.postfach;
    privatversicherungId = builder.privatversicherungId;
    privatversicherungIkNr = builder.privatversicherungIkNr;
    privatversicherungName = builder.privatversicherungName;
    rechnungsempfaenger = builder.rechnungsempfaenger;
    reisepassnummer = builder.reisepassnummer;
    religionszugehoerigkeit = builder.religionszugehoerigkeit;
    sprachfaehigkeiten = builder.sprachfaehigkeiten;
    staatsangehoerigkeit = builder.staatsangehoerigkeit;
    stammdatenName = builder.stammdatenName;
    strassenanschrift = builder.strassenanschrift;
    systemId = builder.systemId;
    telefonArbeit = builder.telefonArbeit;
    telefonMobil = builder.telefonMobil;
    telefonZuhause = builder.telefonZuhause;
    versichertenIdGkv = builder.versichertenIdGkv;
    versichertendatenAdresse = builder.versichertendatenAdresse;
    versichertendatenGeburtsdatum = builder.versichertendatenGeburtsdatum;
    versichertendatenGeschlecht = builder.versichertendatenGeschlecht;
    versichertendatenName = builder.versichertendatenName;
    versichertennummerKvK = builder.versichertennummerKvK;
    versichertennummerPkv = builder.versichertennummerPkv;
    verstorbenInfo = builder.verstorbenInfo;
    vertrauteInformation = builder.vertrauteInformation;
    // After this last assignment the object no longer reads from the builder. Later setter calls
    // change only objects built afterwards, while changes inside a shared list or Date still
    // affect both.
    zusaetzlicheKontaktdaten = builder.zusaetzlicheKontaktdaten;
  }

  /**
   * Builder for {@link ConvertPatientSkeleton}
   */
  public static class Builder {
    /**
     * Mirrors the outer class field for field. Every field starts null and stays so unless its
     * setter is called before build.
     */
    private List<NarrativeElement> additional;
    private String aktuelleTaetigkeit;
    private String aktuellerArbeitgeber;
    private String email;
    private MaritalStatusCodes familienstand;
    private String fax;
    private Date geburtsdatum;
    private Geburtsname geburtsname;
    private Geschlecht geschlecht;
    private String hausarztId;
    private String hausarztLanr;
    private String hausarztName;
    private String id;
    private Boolean istPatientAktiv;
    private String kommentarfeld;
    private Boolean kostenuebernahmeIgel;
    private byte[] photoBase64;
    private BriveniaAdresse postfach;
    private String privatversicherungId;
    private String privatversicherungIkNr;
    private String privatversicherungName;
    private List<Patientenkontakt> rechnungsempfaenger;
    private String reisepassnummer;
    private String religionszugehoerigkeit;
    private List<Sprachfaehigkeit> sprachfaehigkeiten;
    private List<String> staatsangehoerigkeit;
    private PersonenName stammdatenName;
    private BriveniaAdresse strassenanschrift;
    private List<String> systemId;
    private String telefonArbeit;
    private String telefonMobil;
    private String telefonZuhause;
    private String versichertenIdGkv;
    private BriveniaAdresse versichertendatenAdresse;
    private Date versichertendatenGeburtsdatum;
    private Geschlecht versichertendatenGeschlecht;
    private PersonenName versichertendatenName;
    private String versichertennummerKvK;
    private String versichertennummerPkv;
    private VerstorbenInfo verstorbenInfo;
    private List<Patientenkontakt> vertrauteInformation;
    private List<KontaktDaten> zusaetzlicheKontaktdaten;

    /**
     * setter for additional
     * @param additional for conversion
     * @return {@link Builder}
     */
    public Builder additional(List<NarrativeElement> additional) {
      // Stores the caller's list reference itself. Adding to or clearing that list later also
      // changes what convertAdditional returns on any skeleton already built from this builder.
      this.additional = additional;
      // Returning this lets setters chain, for example new
      // Builder().id("p1").geschlecht(g).build(). Calling the same setter twice keeps only the
      // last value, and passing null clears an earlier one.
      return this;
    }
    /**
     * setter for aktuelleTaetigkeit
     * @param aktuelleTaetigkeit for conversion
     * @return {@link Builder}
     */
    public Builder aktuelleTaetigkeit(String aktuelleTaetigkeit) {
      this.aktuelleTaetigkeit = aktuelleTaetigkeit;
      return this;
    }
    /**
     * setter for aktuellerArbeitgeber
     * @param aktuellerArbeitgeber for conversion
     * @return {@link Builder}
     */
    public Builder aktuellerArbeitgeber(String aktuellerArbeitgeber) {
      this.aktuellerArbeitgeber = aktuellerArbeitgeber;
      return this;
    }
    /**
     * setter for email
     * @param email for conversion
     * @return {@link Builder}
     */
    public Builder email(String email) {
      this.email = email;
      return this;
    }
    /**
     * setter for familienstand
     * @param familienstand for conversion
     * @return {@link Builder}
     */
    public Builder familienstand(MaritalStatusCodes familienstand) {
      // Accepts any MaritalStatusCodes constant or null; no rule ties it to other fields.
      this.familienstand = familienstand;
      return this;
    }
    /**
     * setter for fax
     * @param fax for conversion
     * @return {@link Builder}
     */
    public Builder fax(String fax) {
      this.fax = fax;
      return this;
    }
    /**
     * setter for geburtsdatum
     * @param geburtsdatum for conversion
     * @return {@link Builder}
     */
    public Builder geburtsdatum(Date geburtsdatum) {
      // Keeps the given Date object. Mutating it afterwards, for example with setTime, changes the
      // value convertGeburtsdatum reports on every skeleton that shares it.
      this.geburtsdatum = geburtsdatum;
      return this;
    }
    /**
     * setter for geburtsname
     * @param geburtsname for conversion
     * @return {@link Builder}
     */
    public Builder geburtsname(Geburtsname geburtsname) {
      this.geburtsname = geburtsname;
      return this;
    }
    /**
     * setter for geschlecht
     * @param geschlecht for conversion
     * @return {@link Builder}
     */
    public Builder geschlecht(Geschlecht geschlecht) {
      this.geschlecht = geschlecht;
      return this;
    }
    /**
     * setter for hausarztId
     * @param hausarztId for conversion
     * @return {@link Builder}
     */
    public Builder hausarztId(String hausarztId) {
      this.hausarztId = hausarztId;
      return this;
    }
    /**
     * setter for hausarztLanr
     * @param hausarztLanr for conversion
     * @return {@link Builder}
     */
    public Builder hausarztLanr(String hausarztLanr) {
      this.hausarztLanr = hausarztLanr;
      return this;
    }
    /**
     * setter for hausarztName
     * @param hausarztName for conversion
     * @return {@link Builder}
     */
    public Builder hausarztName(String hausarztName) {
      this.hausarztName = hausarztName;
      return this;
    }
    /**
     * setter for id
     * @param id for conversion
     * @return {@link Builder}
     */
    public Builder id(String id) {
      // Any string, including null, is accepted unchanged; convertId returns exactly this value,
      // with no format or uniqueness check.
      this.id = id;
      return this;
    }
    /**
     * setter for istPatientAktiv
     * @param istPatientAktiv for conversion
     * @return {@link Builder}
     */
    public Builder istPatientAktiv(Boolean istPatientAktiv) {
      // Leaving this unset or passing null makes convertIstPatientAktiv return null rather than
      // false.
      this.istPatientAktiv = istPatientAktiv;
      return this;
    }
    /**
     * setter for kommentarfeld
     * @param kommentarfeld for conversion
     * @return {@link Builder}
     */
    public Builder kommentarfeld(String kommentarfeld) {
      this.kommentarfeld = kommentarfeld;
      return this;
    }
    /**
     * setter for kostenuebernahmeIgel
     * @param kostenuebernahmeIgel for conversion
     * @return {@link Builder}
     */
    public Builder kostenuebernahmeIgel(Boolean kostenuebernahmeIgel) {
      this.kostenuebernahmeIgel = kostenuebernahmeIgel;
      return this;
    }
    /**
     * setter for photoBase64
     * @param photoBase64 for conversion
     * @return {@link Builder}
     */
    public Builder photoBase64(byte[] photoBase64) {
      // Stores the array reference without copying, so the built skeleton and the caller see the
      // same bytes.
      this.photoBase64 = photoBase64;
      return this;
    }
    /**
     * setter for postfach
     * @param postfach for conversion
     * @return {@link Builder}
     */
    public Builder postfach(BriveniaAdresse postfach) {
      this.postfach = postfach;
      return this;
    }
    /**
     * setter for privatversicherungId
     * @param privatversicherungId for conversion
     * @return {@link Builder}
     */
    public Builder privatversicherungId(String privatversicherungId) {
      this.privatversicherungId = privatversicherungId;
      return this;
    }
    /**
     * setter for privatversicherungIkNr
     * @param privatversicherungIkNr for conversion
     * @return {@link Builder}
     */
    public Builder privatversicherungIkNr(String privatversicherungIkNr) {
      this.privatversicherungIkNr = privatversicherungIkNr;
      return this;
    }
    /**
     * setter for privatversicherungName
     * @param privatversicherungName for conversion
     * @return {@link Builder}
     */
    public Builder privatversicherungName(String privatversicherungName) {
      this.privatversicherungName = privatversicherungName;
      return this;
    }
    /**
     * setter for rechnungsempfaenger
     * @param rechnungsempfaenger for conversion
     * @return {@link Builder}
     */
    public Builder rechnungsempfaenger(List<Patientenkontakt> rechnungsempfaenger) {
      // The list is kept, not copied. If the same list object is also passed to
      // vertrauteInformation, both convert methods return that one shared list.
      this.rechnungsempfaenger = rechnungsempfaenger;
      return this;
    }
    /**
     * setter for reisepassnummer
     * @param reisepassnummer for conversion
     * @return {@link Builder}
     */
    public Builder reisepassnummer(String reisepassnummer) {
      this.reisepassnummer = reisepassnummer;
      return this;
    }
    /**
     * setter for religionszugehoerigkeit
     * @param religionszugehoerigkeit for conversion
     * @return {@link Builder}
     */
    public Builder religionszugehoerigkeit(String religionszugehoerigkeit) {
      this.religionszugehoerigkeit = religionszugehoerigkeit;
      return this;
    }
    /**
     * setter for sprachfaehigkeiten
     * @param sprachfaehigkeiten for conversion
     * @return {@link Builder}
     */
    public Builder sprachfaehigkeiten(List<Sprachfaehigkeit> sprachfaehigkeiten) {
      this.sprachfaehigkeiten = sprachfaehigkeiten;
      return this;
    }
    /**
     * setter for staatsangehoerigkeit
     * @param staatsangehoerigkeit for conversion
     * @return {@link Builder}
     */
    public Builder staatsangehoerigkeit(List<String> staatsangehoerigkeit) {
      // Stored as given; an empty list and null are kept distinct.
      this.staatsangehoerigkeit = staatsangehoerigkeit;
      return this;
    }
    /**
     * setter for stammdatenName
     * @param stammdatenName for conversion
     * @return {@link Builder}
     */
    public Builder stammdatenName(PersonenName stammdatenName) {
      this.stammdatenName = stammdatenName;
      return this;
    }
    /**
     * setter for strassenanschrift
     * @param strassenanschrift for conversion
     * @return {@link Builder}
     */
    public Builder strassenanschrift(BriveniaAdresse strassenanschrift) {
      this.strassenanschrift = strassenanschrift;
      return this;
    }
    /**
     * setter for systemId
     * @param systemId for conversion
     * @return {@link Builder}
     */
    public Builder systemId(List<String> systemId) {
      this.systemId = systemId;
      return this;
    }
    /**
     * setter for telefonArbeit
     * @param telefonArbeit for conversion
     * @return {@link Builder}
     */
    public Builder telefonArbeit(String telefonArbeit) {
      this.telefonArbeit = telefonArbeit;
      return this;
    }
    /**
     * setter for telefonMobil
     * @param telefonMobil for conversion
     * @return {@link Builder}
     */
    public Builder telefonMobil(String telefonMobil) {
      this.telefonMobil = telefonMobil;
      return this;
    }
    /**
     * setter for telefonZuhause
     * @param telefonZuhause for conversion
     * @return {@link Builder}
     */
    public Builder telefonZuhause(String telefonZuhause) {
      this.telefonZuhause = telefonZuhause;
      return this;
    }
    /**
     * setter for versichertenIdGkv
     * @param versichertenIdGkv for conversion
     * @return {@link Builder}
     */
    public Builder versichertenIdGkv(String versichertenIdGkv) {
      this.versichertenIdGkv = versichertenIdGkv;
      return this;
    }
    /**
     * setter for versichertendatenAdresse
     * @param versichertendatenAdresse for conversion
     * @return {@link Builder}
     */
    public Builder versichertendatenAdresse(BriveniaAdresse versichertendatenAdresse) {
      this.versichertendatenAdresse = versichertendatenAdresse;
      return this;
    }
    /**
     * setter for versichertendatenGeburtsdatum
     * @param versichertendatenGeburtsdatum for conversion
     * @return {@link Builder}
     */
    public Builder versichertendatenGeburtsdatum(Date versichertendatenGeburtsdatum) {
      // Independent of geburtsdatum; setting one never fills in the other, and both may hold
      // different dates.
      this.versichertendatenGeburtsdatum = versichertendatenGeburtsdatum;
      return this;
    }
    /**
     * setter for versichertendatenGeschlecht
     * @param versichertendatenGeschlecht for conversion
     * @return {@link Builder}
     */
    public Builder versichertendatenGeschlecht(Geschlecht versichertendatenGeschlecht) {
      this.versichertendatenGeschlecht = versichertendatenGeschlecht;
      return this;
    }
    /**
     * setter for versichertendatenName
     * @param versichertendatenName for conversion
     * @return {@link Builder}
     */
    public Builder versichertendatenName(PersonenName versichertendatenName) {
      // Independent of stammdatenName; a skeleton may carry both names, only one, or neither.
      this.versichertendatenName = versichertendatenName;
      return this;
    }
    /**
     * setter for versichertennummerKvK
     * @param versichertennummerKvK for conversion
     * @return {@link Builder}
     */
    public Builder versichertennummerKvK(String versichertennummerKvK) {
      this.versichertennummerKvK = versichertennummerKvK;
      return this;
    }
    /**
     * setter for versichertennummerPkv
     * @param versichertennummerPkv for conversion
     * @return {@link Builder}
     */
    public Builder versichertennummerPkv(String versichertennummerPkv) {
      this.versichertennummerPkv = versichertennummerPkv;
      return this;
    }
    /**
     * setter for verstorbenInfo
     * @param verstorbenInfo for conversion
     * @return {@link Builder}
     */
    public Builder verstorbenInfo(VerstorbenInfo verstorbenInfo) {
      // Stored as given; a null here means convertVerstorbenInfo returns null.
      this.verstorbenInfo = verstorbenInfo;
      return this;
    }
    /**
     * setter for vertrauteInformation
     * @param vertrauteInformation for conversion
     * @return {@link Builder}
     */
    public Builder vertrauteInformation(List<Patientenkontakt> vertrauteInformation) {
      this.vertrauteInformation = vertrauteInformation;
      return this;
    }
    /**
     * setter for zusaetzlicheKontaktdaten
     * @param zusaetzlicheKontaktdaten for conversion
     * @return {@link Builder}
     */
    public Builder zusaetzlicheKontaktdaten(List<KontaktDaten> zusaetzlicheKontaktdaten) {
      // The order in which setters are called does not matter, since the constructor reads all
      // builder fields at once when build runs.
      this.zusaetzlicheKontaktdaten = zusaetzlicheKontaktdaten;
      return this;
    }
    /**
     * build {@link ConvertPatientSkeleton}
     * @return {@link ConvertPatientSkeleton}
     */
    public ConvertPatientSkeleton build() {
      // Each call creates a new skeleton from the builder's current values, so one builder can
      // produce several objects. Those objects share every list, Date, array and container
      // reference the builder held at that moment.
      return new ConvertPatientSkeleton(this);
    }
  }

  /**
   * Each convert method just returns its field, with no computation or copying. Calling one
   * repeatedly returns the same reference, and a field never set yields null.
   */
  @Override
  public List<NarrativeElement> convertAdditional() {
    return additional;
  }

  @Override
  public String convertAktuelleTaetigkeit() {
    return aktuelleTaetigkeit;
  }

  @Override
  public String convertAktuellerArbeitgeber() {
    return aktuellerArbeitgeber;
  }

  @Override
  public String convertEmail() {
    return email;
  }

  @Override
  public MaritalStatusCodes convertFamilienstand() {
    return familienstand;
  }

  @Override
  public String convertFax() {
    return fax;
  }

  @Override
  public Date convertGeburtsdatum() {
    return geburtsdatum;
  }

  @Override
  public Geburtsname convertGeburtsname() {
    return geburtsname;
  }

  @Override
  public Geschlecht convertGeschlecht() {
    return geschlecht;
  }

  @Override
  public String convertHausarztId() {
    return hausarztId;
  }

  @Override
  public String convertHausarztLanr() {
    return hausarztLanr;
  }

  @Override
  public String convertHausarztName() {
    return hausarztName;
  }

  @Override
  public String convertId() {
    return id;
  }

  /**
   * Returns the wrapper as stored: TRUE, FALSE or null.
   */
  @Override
  public Boolean convertIstPatientAktiv() {
    return istPatientAktiv;
  }

  @Override
  public String convertKommentarfeld() {
    return kommentarfeld;
  }

  @Override
  public Boolean convertKostenuebernahmeIgel() {
    return kostenuebernahmeIgel;
  }

  /**
   * Returns the internal array itself; writing into it changes what later calls return and what
   * the original caller's array holds.
   */
  @Override
  public byte[] convertPhotoBase64() {
    return photoBase64;
  }

  @Override
  public BriveniaAdresse convertPostfach() {
    return postfach;
  }

  @Override
  public String convertPrivatversicherungId() {
    return privatversicherungId;
  }

  @Override
  public String convertPrivatversicherungIkNr() {
    return privatversicherungIkNr;
  }

  @Override
  public String convertPrivatversicherungName() {
    return privatversicherungName;
  }

  /**
   * Returns the stored list itself. A caller that modifies it changes the skeleton's state and,
   * through the shared reference, the list the builder received.
   */
  @Override
  public List<Patientenkontakt> convertRechnungsempfaenger() {
    return rechnungsempfaenger;
  }

  @Override
  public String convertReisepassnummer() {
    return reisepassnummer;
  }

  @Override
  public String convertReligionszugehoerigkeit() {
    return religionszugehoerigkeit;
  }

  @Override
  public List<Sprachfaehigkeit> convertSprachfaehigkeiten() {
    return sprachfaehigkeiten;
  }

  @Override
  public List<String> convertStaatsangehoerigkeit() {
    return staatsangehoerigkeit;
  }

  @Override
  public PersonenName convertStammdatenName() {
    return stammdatenName;
  }

  @Override
  public BriveniaAdresse convertStrassenanschrift() {
    return strassenanschrift;
  }

  @Override
  public List<String> convertSystemId() {
    // Same list object on every call, so two callers see each other's changes to it.
    return systemId;
  }

  @Override
  public String convertTelefonArbeit() {
    return telefonArbeit;
  }

  @Override
  public String convertTelefonMobil() {
    return telefonMobil;
  }

  @Override
  public String convertTelefonZuhause() {
    return telefonZuhause;
  }

  @Override
  public String convertVersichertenIdGkv() {
    return versichertenIdGkv;
  }

  @Override
  public BriveniaAdresse convertVersichertendatenAdresse() {
    return versichertendatenAdresse;
  }

  @Override
  public Date convertVersichertendatenGeburtsdatum() {
    return versichertendatenGeburtsdatum;
  }

  @Override
  public Geschlecht convertVersichertendatenGeschlecht() {
    return versichertendatenGeschlecht;
  }

  @Override
  public PersonenName convertVersichertendatenName() {
    return versichertendatenName;
  }

  @Override
  public String convertVersichertennummerKvK() {
    return versichertennummerKvK;
  }

  @Override
  public String convertVersichertennummerPkv() {
    return versichertennummerPkv;
  }

  @Override
  public VerstorbenInfo convertVerstorbenInfo() {
    // Returns whatever VerstorbenInfo object the builder held, or null; no default object is
    // created.
    return verstorbenInfo;
  }

  @Override
  public List<Patientenkontakt> convertVertrauteInformation() {
    return vertrauteInformation;
  }

  @Override
  public List<KontaktDaten> convertZusaetzlicheKontaktdaten() {
    // Last of the convert methods; like the others it neither copies nor substitutes an empty list
    // for null.
    return zusaetzlicheKontaktdaten;
  }

  /**
   * Produces one line per field in the form Label: value followed by a newline, including after
   * the last field. For example, an id of p1 yields the line Id: p1.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Null fields print as the text null through StringBuilder.append. Standard lists print
    // through their own toString, as [a, b] for two elements or [] when empty.
    sb.append("Additional: ").append(this.additional).append("\n");
    sb.append("AktuelleTaetigkeit: ").append(this.aktuelleTaetigkeit).append("\n");
    sb.append("AktuellerArbeitgeber: ").append(this.aktuellerArbeitgeber).append("\n");
    sb.append("Email: ").append(this.email).append("\n");
    sb.append("Familienstand: ").append(this.familienstand).append("\n");
    sb.append("Fax: ").append(this.fax).append("\n");
    // Date prints through Date.toString, which renders the instant in the JVM default time zone,
    // so the same skeleton can print differently on machines in different zones.
    sb.append("Geburtsdatum: ").append(this.geburtsdatum).append("\n");
    sb.append("Geburtsname: ").append(this.geburtsname).append("\n");
    sb.append("Geschlecht: ").append(this.geschlecht).append("\n");
    sb.append("HausarztId: ").append(this.hausarztId).append("\n");
    sb.append("HausarztLanr: ").append(this.hausarztLanr).append("\n");
    sb.append("HausarztName: ").append(this.hausarztName).append("\n");
    sb.append("Id: ").append(this.id).append("\n");
    sb.append("IstPatientAktiv: ").append(this.istPatientAktiv).append("\n");
    sb.append("Kommentarfeld: ").append(this.kommentarfeld).append("\n");
    sb.append("KostenuebernahmeIgel: ").append(this.kostenuebernahmeIgel).append("\n");
    // A byte array has no toString of its own, so this line shows its type and identity hash, of
    // the form [B@ followed by hex digits, rather than its content.
    sb.append("PhotoBase64: ").append(this.photoBase64).append("\n");
    sb.append("Postfach: ").append(this.postfach).append("\n");
    sb.append("PrivatversicherungId: ").append(this.privatversicherungId).append("\n");
    sb.append("PrivatversicherungIkNr: ").append(this.privatversicherungIkNr).append("\n");
    sb.append("PrivatversicherungName: ").append(this.privatversicherungName).append("\n");
    sb.append("Rechnungsempfaenger: ").append(this.rechnungsempfaenger).append("\n");
    sb.append("Reisepassnummer: ").append(this.reisepassnummer).append("\n");
    sb.append("Religionszugehoerigkeit: ").append(this.religionszugehoerigkeit).append("\n");
    sb.append("Sprachfaehigkeiten: ").append(this.sprachfaehigkeiten).append("\n");
    sb.append("Staatsangehoerigkeit: ").append(this.staatsangehoerigkeit).append("\n");
    sb.append("StammdatenName: ").append(this.stammdatenName).append("\n");
    sb.append("Strassenanschrift: ").append(this.strassenanschrift).append("\n");
    sb.append("SystemId: ").append(this.systemId).append("\n");
    sb.append("TelefonArbeit: ").append(this.telefonArbeit).append("\n");
    sb.append("TelefonMobil: ").append(this.telefonMobil).append("\n");
    sb.append("TelefonZuhause: ").append(this.telefonZuhause).append("\n");
    sb.append("VersichertenIdGkv: ").append(this.versichertenIdGkv).append("\n");
    sb.append("VersichertendatenAdresse: ").append(this.versichertendatenAdresse).append("\n");
    sb.append("VersichertendatenGeburtsdatum: ").append(this.versichertendatenGeburtsdatum).append("\n");
    sb.append("VersichertendatenGeschlecht: ").append(this.versichertendatenGeschlecht).append("\n");
    sb.append("VersichertendatenName: ").append(this.versichertendatenName).append("\n");
    sb.append("VersichertennummerKvK: ").append(this.versichertennummerKvK).append("\n");
    sb.append("VersichertennummerPkv: ").append(this.versichertennummerPkv).append("\n");
    sb.append("VerstorbenInfo: ").append(this.verstorbenInfo).append("\n");
    sb.append("VertrauteInformation: ").append(this.vertrauteInformation).append("\n");
    sb.append("ZusaetzlicheKontaktdaten: ").append(this.zusaetzlicheKontaktdaten).append("\n");
    // A fresh string is built on each call; nothing is cached, so changes to shared lists or Dates
    // appear in the next call.
    return sb.toString();
  }
}
