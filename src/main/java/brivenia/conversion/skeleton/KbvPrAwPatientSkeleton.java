/*
 * Holds one patient's data and returns it through the KbvPrAwPatient getters. An instance can be
 * filled in two ways: the public constructor copies every getter value from another
 * KbvPrAwPatient, and the nested Builder gathers values one at a time before build() passes the
 * builder to the private constructor. Neither path makes new collections: collection fields keep
 * the reference they were given, so the builder, the source object and the built object may share
 * the same lists and sets. Only the builder path fills in a missing id, with a random UUID.
 * toString prints every field, one per line.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.constant.codesystem.valueset.MaritalStatusCodes;
import brivenia.container.Patientenkontakt;
import brivenia.container.Sprachfaehigkeit;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.Geburtsname;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.KbvPrAwPatient;

import container.KontaktDaten;

import fhir.base.FhirReference2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Skeleton-Klasse der Klasse "KbvPrAwPatient".
 * Verwende diese Klasse f√ºr das Mapping.
 */
public class KbvPrAwPatientSkeleton implements KbvPrAwPatient {

	/**
	 * Scalar fields start as null. Collection fields start as empty collections, but both
	 * constructors assign every field, so these defaults are always replaced by the value
	 * supplied. A source getter or builder setter that gives null therefore leaves the field null.
	 */
	private String aktuelleTaetigkeit;
  private String aktuellerArbeitgeber;
  private FhirReference2 aktuellerArbeitgeberRef;
  private MaritalStatusCodes familienstand;
  /**
   * Date is mutable and is stored by reference. Changing the passed Date object later also changes
   * what getGeburtsdatum returns.
   */
  private Date geburtsdatum;
  private Geburtsname geburtsname;
  private Geschlecht geschlecht;
  private String hausarztLanr;
  private String hausarztName;
  private FhirReference2 hausarztRef;
  private String id;
  private Boolean istPatientAktiv;
  private String kommentarfeld;
  /**
   * A HashSet uses the equals and hashCode of KontaktDaten. Entries that compare equal are kept
   * once, and iteration order is not insertion order.
   */
  private Set<KontaktDaten> kontaktdaten = new HashSet<>();
  private Boolean kostenuebernahmeIgel;
  /**
   * Each photo is held as a raw byte array. The list keeps insertion order and duplicates.
   */
  private List<byte[]> photos = new ArrayList<>();
  private BriveniaAdresse postfach;
  private FhirReference2 privatversicherungId;
  private String privatversicherungIkNr;
  private String privatversicherungName;
  private List<Patientenkontakt> rechnungsempfaenger = new ArrayList<>();
  /**
   * Stored as a set of strings, so the same passport number added twice is kept only once.
   */
  private Set<String> reisepassnummern = new HashSet<>();
  private Set<String> religionszugehoerigkeit = new HashSet<>();
  private List<Sprachfaehigkeit> sprachfaehigkeiten = new ArrayList<>();
  private List<String> staatsangehoerigkeiten = new ArrayList<>();
  private PersonenName stammdatenName;
  private Set<BriveniaAdresse> strassenanschriften = new HashSet<>();
  /**
   * A list rather than a set, so system ids keep their order and may repeat.
   */
  private List<String> systemId = new ArrayList<>();
  private Date todeszeitpunkt;
  private String versichertenIdGkv;
  private BriveniaAdresse versichertendatenAdresse;
  private Date versichertendatenGeburtsdatum;
  private Geschlecht versichertendatenGeschlecht;
  private PersonenName versichertendatenName;
  private String versichertennummerKvK;
  private String versichertennummerPkv;
  private List<Patientenkontakt> vertrauteInformation = new ArrayList<>();

	/**
	 * Baut ein neues Objekt von KbvPrAwPatientSkeleton mit den Daten aus <code>kbvPrAwPatient</code>
	 * @param kbvPrAwPatient
	 */
	public KbvPrAwPatientSkeleton( KbvPrAwPatient kbvPrAwPatient ) {
		// Copy constructor: every field takes whatever the source's getter returns, in this order,
		// with no checks or conversion. A null argument throws NullPointerException at this first
		// call. Collections are assigned, not rebuilt, so this object holds the same list or set
		// reference the getter returned.
		this.systemId = kbvPrAwPatient.getSystemId( );
		this.kontaktdaten = kbvPrAwPatient.getKontaktdaten( );
		this.geschlecht = kbvPrAwPatient.getGeschlecht( );
		this.postfach = kbvPrAwPatient.getPostfach( );
		this.geburtsname = kbvPrAwPatient.getGeburtsname( );
		this.aktuelleTaetigkeit = kbvPrAwPatient.getAktuelleTaetigkeit( );
		this.aktuellerArbeitgeber = kbvPrAwPatient.getAktuellerArbeitgeber( );
		this.aktuellerArbeitgeberRef = kbvPrAwPatient.getAktuellerArbeitgeberRef( );
		this.familienstand = kbvPrAwPatient.getFamilienstand( );
		this.geburtsdatum = kbvPrAwPatient.getGeburtsdatum( );
		this.hausarztLanr = kbvPrAwPatient.getHausarztLanr( );
		this.hausarztName = kbvPrAwPatient.getHausarztName( );
		this.hausarztRef = kbvPrAwPatient.getHausarztRef( );
		this.istPatientAktiv = kbvPrAwPatient.getIstPatientAktiv( );
		this.kommentarfeld = kbvPrAwPatient.getKommentarfeld( );
		this.kostenuebernahmeIgel = kbvPrAwPatient.getKostenuebernahmeIgel( );
		// The list is shared, and so are the byte arrays inside it. Changing a photo's bytes
		// through one holder of the list is seen by all holders.
		this.photos = kbvPrAwPatient.getPhotos( );
		this.privatversicherungId = kbvPrAwPatient.getPrivatversicherungId( );
		this.privatversicherungIkNr = kbvPrAwPatient.getPrivatversicherungIkNr( );
		this.privatversicherungName = kbvPrAwPatient.getPrivatversicherungName( );
		this.rechnungsempfaenger = kbvPrAwPatient.getRechnungsempfaenger( );
		this.reisepassnummern = kbvPrAwPatient.getReisepassnummern( );
		this.religionszugehoerigkeit = kbvPrAwPatient.getReligionszugehoerigkeit( );
		this.sprachfaehigkeiten = kbvPrAwPatient.getSprachfaehigkeiten( );
		this.staatsangehoerigkeiten = kbvPrAwPatient.getStaatsangehoerigkeiten( );
		this.stammdatenName = kbvPrAwPatient.getStammdatenName( );
		this.strassenanschriften = kbvPrAwPatient.getStrassenanschriften( );
		this.todeszeitpunkt = kbvPrAwPatient.getTodeszeitpunkt( );
		this.versichertenIdGkv = kbvPrAwPatient.getVersichertenIdGkv( );
		this.versichertendatenAdresse = kbvPrAwPatient.getVersichertendatenAdresse( );
		this.versichertendatenGeburtsdatum = kbvPrAwPatient.getVersichertendatenGeburtsdatum( );
		this.versichertendatenGeschlecht = kbvPrAwPatient.getVersichertendatenGeschlecht( );
		this.versichertendatenName = kbvPrAwPatient.getVersichertendatenName( );
		this.versichertennummerKvK = kbvPrAwPatient.getVersichertennummerKvK( );
		this.versichertennummerPkv = kbvPrAwPatient.getVersichertennummerPkv( );
		this.vertrauteInformation = kbvPrAwPatient.getVertrauteInformation( );
		// Unlike the builder path, no UUID is generated here. A source whose getId returns null
		// yields a copy whose id is null too.
		this.id = kbvPrAwPatient.getId( );
	}


	/**
	 * Reached only through Builder.build(). Every builder field, including the collections, is
	 * taken by reference. Adding to a builder collection after build() therefore also changes the
	 * collection of the object already built.
	 */
	private KbvPrAwPatientSkeleton( Builder builder) {
	systemId = builder.systemId;
  kontaktdaten = builder.kontaktdaten;
  geschlecht = builder.geschlecht;
  postfach = builder.postfach;
  geburtsname = builder.geburtsname;
  aktuelleTaetigkeit = builder.aktuelleTaetigkeit;
  aktuellerArbeitgeber = builder.aktuellerArbeitgeber;
  aktuellerArbeitgeberRef = builder.aktuellerArbeitgeberRef;
  familienstand = builder.familienstand;
  geburtsdatum = builder.geburtsdatum;
  hausarztLanr = builder.hausarztLanr;
  hausarztName = builder.hausarztName;
  hausarztRef = builder.hausarztRef;
  istPatientAktiv = builder.istPatientAktiv;
  kommentarfeld = builder.kommentarfeld;
  kostenuebernahmeIgel = builder.kostenuebernahmeIgel;
  photos = builder.photos;
  privatversicherungId = builder.privatversicherungId;
  privatversicherungIkNr = builder.privatversicherungIkNr;
  privatversicherungName = builder.privatversicherungName;
  rechnungsempfaenger = builder.rechnungsempfaenger;
  reisepassnummern = builder.reisepassnummern;
  religionszugehoerigkeit = builder.religionszugehoerigkeit;
  sprachfaehigkeiten = builder.sprachfaehigkeiten;
  staatsangehoerigkeiten = builder.staatsangehoerigkeiten;
  stammdatenName = builder.stammdatenName;
  strassenanschriften = builder.strassenanschriften;
  todeszeitpunkt = builder.todeszeitpunkt;
  versichertenIdGkv = builder.versichertenIdGkv;
  versichertendatenAdresse = builder.versichertendatenAdresse;
  versichertendatenGeburtsdatum = builder.versichertendatenGeburtsdatum;
  versichertendatenGeschlecht = builder.versichertendatenGeschlecht;
  versichertendatenName = builder.versichertendatenName;
  versichertennummerKvK = builder.versichertennummerKvK;
  versichertennummerPkv = builder.versichertennummerPkv;
  vertrauteInformation = builder.vertrauteInformation;
	// The only derived value in the class. When no id was set, or id(null) was passed, a fresh
	// random UUID string is generated, for example a 36-character hyphenated value. Each build()
	// call on such a builder produces a different id. An empty string is not null and is kept as
	// the id.
	id = ( builder.id != null ) ? builder.id : UUID.randomUUID( ).toString( );

	}


	/**
	 * Builder f&uuml;r {@link KbvPrAwPatientSkeleton}.
	 * 
	 */
	public static class Builder  {

		/**
		 * The defaults mirror the outer class. Each collection starts as an empty mutable
		 * collection, so the addTo methods work without first calling the matching collection
		 * setter.
		 */
		private String aktuelleTaetigkeit;
  private String aktuellerArbeitgeber;
  private FhirReference2 aktuellerArbeitgeberRef;
  private MaritalStatusCodes familienstand;
  private Date geburtsdatum;
  private Geburtsname geburtsname;
  private Geschlecht geschlecht;
  private String hausarztLanr;
  private String hausarztName;
  private FhirReference2 hausarztRef;
  private String id;
  private Boolean istPatientAktiv;
  private String kommentarfeld;
  private Set<KontaktDaten> kontaktdaten = new HashSet<>();
  private Boolean kostenuebernahmeIgel;
  private List<byte[]> photos = new ArrayList<>();
  private BriveniaAdresse postfach;
  private FhirReference2 privatversicherungId;
  private String privatversicherungIkNr;
  private String privatversicherungName;
  private List<Patientenkontakt> rechnungsempfaenger = new ArrayList<>();
  private Set<String> reisepassnummern = new HashSet<>();
  private Set<String> religionszugehoerigkeit = new HashSet<>();
  private List<Sprachfaehigkeit> sprachfaehigkeiten = new ArrayList<>();
  private List<String> staatsangehoerigkeiten = new ArrayList<>();
  private PersonenName stammdatenName;
  private Set<BriveniaAdresse> strassenanschriften = new HashSet<>();
  private List<String> systemId = new ArrayList<>();
  private Date todeszeitpunkt;
  private String versichertenIdGkv;
  private BriveniaAdresse versichertendatenAdresse;
  private Date versichertendatenGeburtsdatum;
  private Geschlecht versichertendatenGeschlecht;
  private PersonenName versichertendatenName;
  private String versichertennummerKvK;
  private String versichertennummerPkv;
  private List<Patientenkontakt> vertrauteInformation = new ArrayList<>();

		/**
		 * No field is required. build() right after construction gives null scalar fields, empty
		 * collections and a random id.
		 */
		public Builder() {
		}

		public Builder aktuelleTaetigkeit( String aktuelleTaetigkeit ) {
			this.aktuelleTaetigkeit = aktuelleTaetigkeit;
			return this;
		}
		public Builder aktuellerArbeitgeber( String aktuellerArbeitgeber ) {
			this.aktuellerArbeitgeber = aktuellerArbeitgeber;
			return this;
		}
		public Builder aktuellerArbeitgeberRef( FhirReference2 aktuellerArbeitgeberRef ) {
			this.aktuellerArbeitgeberRef = aktuellerArbeitgeberRef;
			return this;
		}
		public Builder familienstand( MaritalStatusCodes familienstand ) {
			this.familienstand = familienstand;
			return this;
		}
		public Builder geburtsdatum( Date geburtsdatum ) {
			this.geburtsdatum = geburtsdatum;
			return this;
		}
		public Builder geburtsname( Geburtsname geburtsname ) {
			this.geburtsname = geburtsname;
			return this;
		}
		public Builder geschlecht( Geschlecht geschlecht ) {
			this.geschlecht = geschlecht;
			return this;
		}
		public Builder hausarztLanr( String hausarztLanr ) {
			this.hausarztLanr = hausarztLanr;
			return this;
		}
		public Builder hausarztName( String hausarztName ) {
			this.hausarztName = hausarztName;
			return this;
		}
		public Builder hausarztRef( FhirReference2 hausarztRef ) {
			this.hausarztRef = hausarztRef;
			return this;
		}
		public Builder id( String id ) {
			this.id = id;
			return this;
		}
		public Builder istPatientAktiv( Boolean istPatientAktiv ) {
			this.istPatientAktiv = istPatientAktiv;
			return this;
		}
		public Builder kommentarfeld( String kommentarfeld ) {
			this.kommentarfeld = kommentarfeld;
			return this;
		}
		/**
		 * Replaces the whole set. Anything added earlier with addToKontaktdaten is dropped. Later
		 * addToKontaktdaten calls then write into the caller's own set object. Passing null makes
		 * any later addToKontaktdaten throw NullPointerException.
		 */
		public Builder kontaktdaten( Set<KontaktDaten> kontaktdaten ) {
			this.kontaktdaten = kontaktdaten;
			return this;
		}
		/**
		 * Adds to whichever set is current, so call order matters. addToKontaktdaten(a) followed
		 * by kontaktdaten(s) loses a. kontaktdaten(s) followed by addToKontaktdaten(a) puts a into
		 * s. If s is unmodifiable, the add throws.
		 */
		public Builder addToKontaktdaten( KontaktDaten kontaktdaten ) {
			this.kontaktdaten.add( kontaktdaten );
			return this;
		}
		public Builder kostenuebernahmeIgel( Boolean kostenuebernahmeIgel ) {
			this.kostenuebernahmeIgel = kostenuebernahmeIgel;
			return this;
		}
		/**
		 * Replaces the list, with the same ordering and sharing rules as the other collection
		 * setters: earlier addToPhotos entries are lost, and later ones go into this list.
		 */
		public Builder photos( List<byte[]> photos ) {
			this.photos = photos;
			return this;
		}
		/**
		 * Appends the array reference itself, not a copy. Later changes to the array's bytes show
		 * in the built patient.
		 */
		public Builder addToPhotos( byte[] photos ) {
			this.photos.add( photos );
			return this;
		}
		public Builder postfach( BriveniaAdresse postfach ) {
			this.postfach = postfach;
			return this;
		}
		public Builder privatversicherungId( FhirReference2 privatversicherungId ) {
			this.privatversicherungId = privatversicherungId;
			return this;
		}
		public Builder privatversicherungIkNr( String privatversicherungIkNr ) {
			this.privatversicherungIkNr = privatversicherungIkNr;
			return this;
		}
		public Builder privatversicherungName( String privatversicherungName ) {
			this.privatversicherungName = privatversicherungName;
			return this;
		}
		public Builder rechnungsempfaenger( List<Patientenkontakt> rechnungsempfaenger ) {
			this.rechnungsempfaenger = rechnungsempfaenger;
			return this;
		}
		public Builder addToRechnungsempfaenger( Patientenkontakt rechnungsempfaenger ) {
			this.rechnungsempfaenger.add( rechnungsempfaenger );
			return this;
		}
		public Builder reisepassnummern( Set<String> reisepassnummern ) {
			this.reisepassnummern = reisepassnummern;
			return this;
		}
		/**
		 * Goes into a HashSet: calling addToReisepassnummern("X") twice leaves one entry, and
		 * getReisepassnummern().size() is 1.
		 */
		public Builder addToReisepassnummern( String reisepassnummern ) {
			this.reisepassnummern.add( reisepassnummern );
			return this;
		}
		public Builder religionszugehoerigkeit( Set<String> religionszugehoerigkeit ) {
			this.religionszugehoerigkeit = religionszugehoerigkeit;
			return this;
		}
		public Builder addToReligionszugehoerigkeit( String religionszugehoerigkeit ) {
			this.religionszugehoerigkeit.add( religionszugehoerigkeit );
			return this;
		}
		public Builder sprachfaehigkeiten( List<Sprachfaehigkeit> sprachfaehigkeiten ) {
			this.sprachfaehigkeiten = sprachfaehigkeiten;
			return this;
		}
		public Builder addToSprachfaehigkeiten( Sprachfaehigkeit sprachfaehigkeiten ) {
			this.sprachfaehigkeiten.add( sprachfaehigkeiten );
			return this;
		}
		public Builder staatsangehoerigkeiten( List<String> staatsangehoerigkeiten ) {
			this.staatsangehoerigkeiten = staatsangehoerigkeiten;
			return this;
		}
		/**
		 * Goes into a list: adding the same nationality twice keeps both, so the list size becomes
		 * 2.
		 */
		public Builder addToStaatsangehoerigkeiten( String staatsangehoerigkeiten ) {
			this.staatsangehoerigkeiten.add( staatsangehoerigkeiten );
			return this;
		}
		public Builder stammdatenName( PersonenName stammdatenName ) {
			this.stammdatenName = stammdatenName;
			return this;
		}
		public Builder strassenanschriften( Set<BriveniaAdresse> strassenanschriften ) {
			this.strassenanschriften = strassenanschriften;
			return this;
		}
		public Builder addToStrassenanschriften( BriveniaAdresse strassenanschriften ) {
			this.strassenanschriften.add( strassenanschriften );
			return this;
		}
		/**
		 * Replaces the system id list. Earlier addToSystemId values are discarded, and later ones
		 * are appended to the list passed here.
		 */
		public Builder systemId( List<String> systemId ) {
			this.systemId = systemId;
			return this;
		}
		public Builder addToSystemId( String systemId ) {
			this.systemId.add( systemId );
			return this;
		}
		public Builder todeszeitpunkt( Date todeszeitpunkt ) {
			this.todeszeitpunkt = todeszeitpunkt;
			return this;
		}
		public Builder versichertenIdGkv( String versichertenIdGkv ) {
			this.versichertenIdGkv = versichertenIdGkv;
			return this;
		}
		public Builder versichertendatenAdresse( BriveniaAdresse versichertendatenAdresse ) {
			this.versichertendatenAdresse = versichertendatenAdresse;
			return this;
		}
		public Builder versichertendatenGeburtsdatum( Date versichertendatenGeburtsdatum ) {
			this.versichertendatenGeburtsdatum = versichertendatenGeburtsdatum;
			return this;
		}
		public Builder versichertendatenGeschlecht( Geschlecht versichertendatenGeschlecht ) {
			this.versichertendatenGeschlecht = versichertendatenGeschlecht;
			return this;
		}
		public Builder versichertendatenName( PersonenName versichertendatenName ) {
			this.versichertendatenName = versichertendatenName;
			return this;
		}
		public Builder versichertennummerKvK( String versichertennummerKvK ) {
			this.versichertennummerKvK = versichertennummerKvK;
			return this;
		}
		public Builder versichertennummerPkv( String versichertennummerPkv ) {
			this.versichertennummerPkv = versichertennummerPkv;
			return this;
		}
		public Builder vertrauteInformation( List<Patientenkontakt> vertrauteInformation ) {
			this.vertrauteInformation = vertrauteInformation;
			return this;
		}
		public Builder addToVertrauteInformation( Patientenkontakt vertrauteInformation ) {
			this.vertrauteInformation.add( vertrauteInformation );
			return this;
		}
		/**
		 * Each call creates a new object from the builder's current state. Collections are not
		 * copied, so two objects built from one builder share the same collections.
		 */
		public KbvPrAwPatientSkeleton build( ) {
			return new KbvPrAwPatientSkeleton( this );
		}
	}

	/**
	 * The getters return the stored field directly. A getter that returns a collection hands out
	 * the live collection, so a caller that modifies it changes this object, and possibly others
	 * sharing that reference.
	 */
	@Override
	public String getAktuelleTaetigkeit() {
		return this.aktuelleTaetigkeit;
	}


	@Override
	public String getAktuellerArbeitgeber() {
		return this.aktuellerArbeitgeber;
	}


	@Override
	public FhirReference2 getAktuellerArbeitgeberRef() {
		return this.aktuellerArbeitgeberRef;
	}


	@Override
	public MaritalStatusCodes getFamilienstand() {
		return this.familienstand;
	}


	@Override
	public Date getGeburtsdatum() {
		return this.geburtsdatum;
	}


	@Override
	public Geburtsname getGeburtsname() {
		return this.geburtsname;
	}


	@Override
	public Geschlecht getGeschlecht() {
		return this.geschlecht;
	}


	@Override
	public String getHausarztLanr() {
		return this.hausarztLanr;
	}


	@Override
	public String getHausarztName() {
		return this.hausarztName;
	}


	@Override
	public FhirReference2 getHausarztRef() {
		return this.hausarztRef;
	}


	/**
	 * Not null for objects made by build(). For objects made with the copy constructor, it is
	 * whatever the source returned.
	 */
	@Override
	public String getId() {
		return this.id;
	}


	@Override
	public Boolean getIstPatientAktiv() {
		return this.istPatientAktiv;
	}


	@Override
	public String getKommentarfeld() {
		return this.kommentarfeld;
	}


	@Override
	public Set<KontaktDaten> getKontaktdaten() {
		return this.kontaktdaten;
	}


	@Override
	public Boolean getKostenuebernahmeIgel() {
		return this.kostenuebernahmeIgel;
	}


	/**
	 * The returned list is the stored one, and its byte arrays are the stored arrays.
	 */
	@Override
	public List<byte[]> getPhotos() {
		return this.photos;
	}


	@Override
	public BriveniaAdresse getPostfach() {
		return this.postfach;
	}


	@Override
	public FhirReference2 getPrivatversicherungId() {
		return this.privatversicherungId;
	}


	@Override
	public String getPrivatversicherungIkNr() {
		return this.privatversicherungIkNr;
	}


	@Override
	public String getPrivatversicherungName() {
		return this.privatversicherungName;
	}


	@Override
	public List<Patientenkontakt> getRechnungsempfaenger() {
		return this.rechnungsempfaenger;
	}


	@Override
	public Set<String> getReisepassnummern() {
		return this.reisepassnummern;
	}


	@Override
	public Set<String> getReligionszugehoerigkeit() {
		return this.religionszugehoerigkeit;
	}


	@Override
	public List<Sprachfaehigkeit> getSprachfaehigkeiten() {
		return this.sprachfaehigkeiten;
	}


	@Override
	public List<String> getStaatsangehoerigkeiten() {
		return this.staatsangehoerigkeiten;
	}


	@Override
	public PersonenName getStammdatenName() {
		return this.stammdatenName;
	}


	@Override
	public Set<BriveniaAdresse> getStrassenanschriften() {
		return this.strassenanschriften;
	}


	@Override
	public List<String> getSystemId() {
		return this.systemId;
	}


	@Override
	public Date getTodeszeitpunkt() {
		return this.todeszeitpunkt;
	}


	@Override
	public String getVersichertenIdGkv() {
		return this.versichertenIdGkv;
	}


	@Override
	public BriveniaAdresse getVersichertendatenAdresse() {
		return this.versichertendatenAdresse;
	}


	@Override
	public Date getVersichertendatenGeburtsdatum() {
		return this.versichertendatenGeburtsdatum;
	}


	@Override
	public Geschlecht getVersichertendatenGeschlecht() {
		return this.versichertendatenGeschlecht;
	}


	@Override
	public PersonenName getVersichertendatenName() {
		return this.versichertendatenName;
	}


	@Override
	public String getVersichertennummerKvK() {
		return this.versichertennummerKvK;
	}


	@Override
	public String getVersichertennummerPkv() {
		return this.versichertennummerPkv;
	}


	@Override
	public List<Patientenkontakt> getVertrauteInformation() {
		return this.vertrauteInformation;
	}


	/**
	 * Prints each field as "name: value," followed by a newline. The order follows the
	 * constructors rather than the field declarations, with systemId first and id last.
	 * StringBuilder.append prints null fields as "null", and Date values use Date.toString in the
	 * default time zone.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder( );
		sb.append( "systemId: " ).append( getSystemId( ) ).append( ",\n" );
		sb.append( "kontaktdaten: " ).append( getKontaktdaten( ) ).append( ",\n" );
		sb.append( "geschlecht: " ).append( getGeschlecht( ) ).append( ",\n" );
		sb.append( "postfach: " ).append( getPostfach( ) ).append( ",\n" );
		sb.append( "geburtsname: " ).append( getGeburtsname( ) ).append( ",\n" );
		sb.append( "aktuelleTaetigkeit: " ).append( getAktuelleTaetigkeit( ) ).append( ",\n" );
		sb.append( "aktuellerArbeitgeber: " ).append( getAktuellerArbeitgeber( ) ).append( ",\n" );
		sb.append( "aktuellerArbeitgeberRef: " ).append( getAktuellerArbeitgeberRef( ) ).append( ",\n" );
		sb.append( "familienstand: " ).append( getFamilienstand( ) ).append( ",\n" );
		sb.append( "geburtsdatum: " ).append( getGeburtsdatum( ) ).append( ",\n" );
		sb.append( "hausarztLanr: " ).append( getHausarztLanr( ) ).append( ",\n" );
		sb.append( "hausarztName: " ).append( getHausarztName( ) ).append( ",\n" );
		sb.append( "hausarztRef: " ).append( getHausarztRef( ) ).append( ",\n" );
		sb.append( "istPatientAktiv: " ).append( getIstPatientAktiv( ) ).append( ",\n" );
		sb.append( "kommentarfeld: " ).append( getKommentarfeld( ) ).append( ",\n" );
		sb.append( "kostenuebernahmeIgel: " ).append( getKostenuebernahmeIgel( ) ).append( ",\n" );
		// List.toString renders each byte array through the array's own toString, which shows a
		// type and hash form rather than the bytes. This line shows how many photos there are, not
		// their content.
		sb.append( "photos: " ).append( getPhotos( ) ).append( ",\n" );
		sb.append( "privatversicherungId: " ).append( getPrivatversicherungId( ) ).append( ",\n" );
		sb.append( "privatversicherungIkNr: " ).append( getPrivatversicherungIkNr( ) ).append( ",\n" );
		sb.append( "privatversicherungName: " ).append( getPrivatversicherungName( ) ).append( ",\n" );
		sb.append( "rechnungsempfaenger: " ).append( getRechnungsempfaenger( ) ).append( ",\n" );
		sb.append( "reisepassnummern: " ).append( getReisepassnummern( ) ).append( ",\n" );
		sb.append( "religionszugehoerigkeit: " ).append( getReligionszugehoerigkeit( ) ).append( ",\n" );
		sb.append( "sprachfaehigkeiten: " ).append( getSprachfaehigkeiten( ) ).append( ",\n" );
		sb.append( "staatsangehoerigkeiten: " ).append( getStaatsangehoerigkeiten( ) ).append( ",\n" );
		sb.append( "stammdatenName: " ).append( getStammdatenName( ) ).append( ",\n" );
		sb.append( "strassenanschriften: " ).append( getStrassenanschriften( ) ).append( ",\n" );
		sb.append( "todeszeitpunkt: " ).append( getTodeszeitpunkt( ) ).append( ",\n" );
		sb.append( "versichertenIdGkv: " ).append( getVersichertenIdGkv( ) ).append( ",\n" );
		sb.append( "versichertendatenAdresse: " ).append( getVersichertendatenAdresse( ) ).append( ",\n" );
		sb.append( "versichertendatenGeburtsdatum: " ).append( getVersichertendatenGeburtsdatum( ) ).append( ",\n" );
		sb.append( "versichertendatenGeschlecht: " ).append( getVersichertendatenGeschlecht( ) ).append( ",\n" );
		sb.append( "versichertendatenName: " ).append( getVersichertendatenName( ) ).append( ",\n" );
		sb.append( "versichertennummerKvK: " ).append( getVersichertennummerKvK( ) ).append( ",\n" );
		sb.append( "versichertennummerPkv: " ).append( getVersichertennummerPkv( ) ).append( ",\n" );
		sb.append( "vertrauteInformation: " ).append( getVertrauteInformation( ) ).append( ",\n" );
		// The last line also ends with a comma and a newline, so the result always ends in ",\n".
		sb.append( "id: " ).append( getId( ) ).append( ",\n" );
		return sb.toString( );
	}

	
}
