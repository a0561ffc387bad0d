/*
 * Turns one FHIR Patient into the plain values returned by the KbvPrAwPatient getters. The
 * constructor passes the resource to the base reader, which exposes it as res, and then runs
 * convertFromFhir. That method fills the fields in a fixed sequence of steps: identifiers, flags,
 * names, telecom, dates, addresses, contacts, languages, general practitioner and extensions. The
 * helper methods share only these fields and none reads what another wrote, so their order changes
 * no result. After construction the getters hand out the stored fields as they are.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.constant.codesystem.valueset.MaritalStatusCodes;
import brivenia.container.Patientenkontakt;
import brivenia.container.Sprachfaehigkeit;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.Geburtsname;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.base.BriveniaResourceReader;

import container.KontaktDaten;
import container.KontaktdatenUtils;

import fhir.base.FhirReference2;
import fhir.type.util.ExtensionUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Address;
import org.hl7.fhir.r4.model.Attachment;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.HumanName;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.StringType;

/**
 * Reads a Patient back into the getters of KbvPrAwPatient, once, in the constructor. Each value is
 * read from where KbvPrAwPatientFiller writes it; identifiers, names and contacts are told apart by
 * their type, use and relationship codes.
 */
final class KbvPrAwPatientReader extends BriveniaResourceReader< Patient > implements KbvPrAwPatient {

    /**
     * One entry per MR identifier in document order; being a List, equal values are all kept.
     */
    private List< String > systemId = new ArrayList<>();
    private String versichertenIdGkv;
    private String versichertennummerPkv;
    private String privatversicherungName;
    private String privatversicherungIkNr;
    private FhirReference2 privatversicherungId;
    /**
     * LinkedHashSet keeps first-seen order and collapses repeats, so two PPN identifiers both
     * carrying the same number leave one entry.
     */
    private Set< String > reisepassnummern = new LinkedHashSet<>();
    private String versichertennummerKvK;
    private Boolean istPatientAktiv;
    private PersonenName stammdatenName;
    private PersonenName versichertendatenName;
    private Geburtsname geburtsname;
    /**
     * Not initialised here; convertFromFhir always assigns whatever KontaktdatenUtils builds from
     * the telecom list.
     */
    private Set< KontaktDaten > kontaktdaten;
    private Geschlecht geschlecht;
    private Date geburtsdatum;
    private Date todeszeitpunkt;
    /**
     * Every address that is not of type POSTFACH lands here; entries equal under
     * BriveniaAdresse.equals collapse into one.
     */
    private Set< BriveniaAdresse > strassenanschriften = new LinkedHashSet<>();
    private BriveniaAdresse postfach;
    private MaritalStatusCodes familienstand;
    /**
     * Raw attachment bytes, one entry per photo in resource order.
     */
    private List< byte[] > photos = new ArrayList<>();
    private List< Patientenkontakt > vertrauteInformation = new ArrayList<>();
    private List< Patientenkontakt > rechnungsempfaenger = new ArrayList<>();
    private List< Sprachfaehigkeit > sprachfaehigkeiten = new ArrayList<>();
    private FhirReference2 hausarztRef;
    private String hausarztLanr;
    private String hausarztName;
    private Boolean kostenuebernahmeIgel;
    private String aktuelleTaetigkeit;
    private String aktuellerArbeitgeber;
    private FhirReference2 aktuellerArbeitgeberRef;
    /**
     * Religion strings from the additional-information extension, duplicates collapsed, first-seen
     * order kept.
     */
    private Set< String > religionszugehoerigkeit = new LinkedHashSet<>();
    private String kommentarfeld;
    private List< String > staatsangehoerigkeiten = new ArrayList<>();
    private Geschlecht versichertendatenGeschlecht;
    private Date versichertendatenGeburtsdatum;
    private BriveniaAdresse versichertendatenAdresse;

    public KbvPrAwPatientReader(Patient patient) {
        super( patient, BriveniaProfile.PATIENT );
        convertFromFhir();
    }

    /**
     * Collections are appended to and single fields overwritten, so a second call adds every list
     * and set entry again while scalar values just repeat.
     */
    public void convertFromFhir() {
        readIdentifier();
        // hasActive separates an absent flag from false, so a Patient without active reads as null
        // rather than false.
        istPatientAktiv = res.hasActive() ? res.getActive() : null;
        readName();
        kontaktdaten = KontaktdatenUtils.mapContactPointsToKontaktDaten( res.getTelecom() );
        geschlecht = Geschlecht.fromGenderElement( res.getGenderElement() );
        // A birth date written as data-absent-reason has no value and reads as null.
        geburtsdatum = res.getBirthDate();
        // Only a dateTime form is read; a deceasedBoolean, or no deceased element, leaves null.
        todeszeitpunkt = res.hasDeceasedDateTimeType() ? res.getDeceasedDateTimeType().getValue() : null;
        readAddress();
        // Without marital status, familienstand stays null instead of being mapped from an empty
        // concept.
        if ( res.hasMaritalStatus() ) {
            familienstand = MaritalStatusCodes.fromCodeableConcept( res.getMaritalStatus() );
        }
        for ( Attachment photo: res.getPhoto() ) {
            photos.add( photo.getData() );
        }
        readContact();
        for ( Patient.PatientCommunicationComponent communication: res.getCommunication() ) {
            sprachfaehigkeiten.add( Sprachfaehigkeit.from( communication ) );
        }
        readGeneralPractitioner();
        readExtension();
    }

    private void readIdentifier() {
        // The filler marks each kind of identifier by its type code.
        for ( Identifier identifier: res.getIdentifier() ) {
            // String.valueOf turns a missing code into the text "null", which matches no case, so
            // an identifier without a type code reaches default instead of making the switch throw
            // a NullPointerException.
            switch ( String.valueOf( identifier.getType().getCodingFirstRep().getCode() ) ) {
                case "MR":
                    systemId.add( identifier.getValue() );
                    break;
                case "GKV":
                    // Single-valued kinds keep the last match: two GKV identifiers leave the
                    // second value.
                    versichertenIdGkv = identifier.getValue();
                    break;
                case "PKV":
                    versichertennummerPkv = identifier.getValue();
                    // Insurer name, IK number and reference all come from this one assigner
                    // Reference of the PKV identifier.
                    Reference assigner = identifier.getAssigner();
                    privatversicherungName = assigner.getDisplay();
                    privatversicherungIkNr = assigner.getIdentifier().getValue();
                    privatversicherungId = FhirReference2.fromFhir( assigner );
                    break;
                case "PPN":
                    reisepassnummern.add( identifier.getValue() );
                    break;
                // Case matters here: a type code "KVK" does not match and is skipped by default.
                case "kvk":
                    versichertennummerKvK = identifier.getValue();
                    break;
                default:
                    break;
            }
        }
    }

    private void readName() {
        // The card name is written as official, the birth name as maiden and the master-data name
        // as usual.
        for ( HumanName name: res.getName() ) {
            // Names with any other use, or with no use, are skipped; repeated uses keep the last
            // name read.
            if ( name.getUse() == HumanName.NameUse.OFFICIAL ) {
                versichertendatenName = PersonenName.from( name );
            } else if ( name.getUse() == HumanName.NameUse.MAIDEN ) {
                geburtsname = Geburtsname.from( name );
            } else if ( name.getUse() == HumanName.NameUse.USUAL ) {
                stammdatenName = PersonenName.from( name );
            }
        }
    }

    private void readAddress() {
        for ( Address address: res.getAddress() ) {
            BriveniaAdresse adresse = BriveniaAdresse.from( address );
            // At most one post-box address survives: with two, the later one replaces the earlier.
            if ( adresse.getTyp() == BriveniaAdresse.AdressTyp.POSTFACH ) {
                postfach = adresse;
            } else {
                strassenanschriften.add( adresse );
            }
        }
    }

    private void readContact() {
        // Vertraute carry the relationship code CP, billing recipients BP.
        for ( Patient.ContactComponent contact: res.getContact() ) {
            // Only the first coding of the first relationship decides; contacts with another code
            // or none are dropped.
            String code = contact.getRelationshipFirstRep().getCodingFirstRep().getCode();
            // Calling equals on the literal keeps a null code from throwing.
            if ( "CP".equals( code ) ) {
                vertrauteInformation.add( Patientenkontakt.from( contact ) );
            } else if ( "BP".equals( code ) ) {
                rechnungsempfaenger.add( Patientenkontakt.from( contact ) );
            }
        }
    }

    private void readGeneralPractitioner() {
        // Only the first general practitioner is read; LANR, display and reference all come from
        // that one Reference.
        if ( res.hasGeneralPractitioner() ) {
            Reference hausarzt = res.getGeneralPractitionerFirstRep();
            hausarztRef = FhirReference2.fromFhir( hausarzt );
            hausarztLanr = hausarzt.getIdentifier().getValue();
            hausarztName = hausarzt.getDisplay();
        }
    }

    private void readExtension() {
        // Read straight from the resource by its URL; the helper supplies the value.
        kostenuebernahmeIgel = ExtensionUtils.readBooleanExtension( res, "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_KostenuebernahmeIgeL" );

        Extension taetigkeit = res.getExtensionByUrl( "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_Aktuelle_Taetigkeit" );
        // When the activity extension is absent, activity, employer name and employer reference
        // all stay null.
        if ( taetigkeit != null ) {
            aktuelleTaetigkeit = ExtensionUtils.readStringExtension( taetigkeit, "aktuelle_Taetigkeit" );
            Reference arbeitgeber = ExtensionUtils.readExtension( Reference.class, taetigkeit, "arbeitgeber" );
            // The employer sub-extension is optional; without it only the activity text is kept.
            if ( arbeitgeber != null ) {
                aktuellerArbeitgeber = arbeitgeber.getDisplay();
                aktuellerArbeitgeberRef = FhirReference2.fromFhir( arbeitgeber );
            }
        }

        Extension zusatz = res.getExtensionByUrl( "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_Zusatzinformationen" );
        // Each religion string is added in order; duplicates vanish because the target is a set.
        for ( StringType religion: ExtensionUtils.readExtensions( StringType.class, zusatz, "religionszugehoerigkeit" ) ) {
            religionszugehoerigkeit.add( religion.getValue() );
        }

        Extension citizenship = res.getExtensionByUrl( "http://hl7.org/fhir/StructureDefinition/patient-citizenship" );
        // Only the first coding's code of each citizenship code entry is kept; the list keeps
        // repeats.
        for ( CodeableConcept cc: ExtensionUtils.readExtensions( CodeableConcept.class, citizenship, "code" ) ) {
            staatsangehoerigkeiten.add( cc.getCodingFirstRep().getCode() );
        }

        Extension vsdm = res.getExtensionByUrl( "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_Vsdm_Zusatzinformationen" );
        // Card data (gender, birth date, address) live in one VSDM extension; without it all three
        // stay null.
        if ( vsdm != null ) {
            versichertendatenGeschlecht = readKartendatenGeschlecht( ExtensionUtils.readExtension( Coding.class, vsdm, "geschlecht" ) );
            versichertendatenGeburtsdatum = ExtensionUtils.readDateExtension( vsdm, "geburtsdatum" );
            Address adresse = ExtensionUtils.readExtension( Address.class, vsdm, "adresse" );
            // A missing card address stays null rather than being handed to BriveniaAdresse.from.
            versichertendatenAdresse = adresse == null ? null : BriveniaAdresse.from( adresse );
        }

        // The free-text comment is read last, directly from the resource.
        kommentarfeld = ExtensionUtils.readStringExtension( res, "https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Additional_Comment" );
    }

    /**
     * The gender whose card extension carries the same coding; null when there is none.
     */
    private static Geschlecht readKartendatenGeschlecht(Coding coding) {
        // A missing sub-extension gives null, the same result as a coding that matches no
        // constant.
        if ( coding == null ) {
            return null;
        }
        // Constants are tried in declaration order and the first whose card extension value is
        // deep-equal wins, so system, code and display must all agree.
        for ( Geschlecht candidate: Geschlecht.values() ) {
            if ( coding.equalsDeep( candidate.toKartendatenExtension().getValue() ) ) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Collection getters return the reader's own lists and sets, so changes by a caller alter what
     * later calls see.
     */
    @Override
    public List< String > getSystemId() {
        return systemId;
    }

    @Override
    public String getVersichertenIdGkv() {
        return versichertenIdGkv;
    }

    @Override
    public String getVersichertennummerPkv() {
        return versichertennummerPkv;
    }

    @Override
    public String getPrivatversicherungName() {
        return privatversicherungName;
    }

    @Override
    public String getPrivatversicherungIkNr() {
        return privatversicherungIkNr;
    }

    @Override
    public FhirReference2 getPrivatversicherungId() {
        return privatversicherungId;
    }

    @Override
    public Set< String > getReisepassnummern() {
        return reisepassnummern;
    }

    @Override
    public String getVersichertennummerKvK() {
        return versichertennummerKvK;
    }

    @Override
    public Boolean getIstPatientAktiv() {
        return istPatientAktiv;
    }

    @Override
    public PersonenName getStammdatenName() {
        return stammdatenName;
    }

    @Override
    public PersonenName getVersichertendatenName() {
        return versichertendatenName;
    }

    @Override
    public Geburtsname getGeburtsname() {
        return geburtsname;
    }

    @Override
    public Set< KontaktDaten > getKontaktdaten() {
        return kontaktdaten;
    }

    @Override
    public Geschlecht getGeschlecht() {
        return geschlecht;
    }

    @Override
    public Date getGeburtsdatum() {
        return geburtsdatum;
    }

    @Override
    public Date getTodeszeitpunkt() {
        return todeszeitpunkt;
    }

    @Override
    public Set< BriveniaAdresse > getStrassenanschriften() {
        return strassenanschriften;
    }

    @Override
    public BriveniaAdresse getPostfach() {
        return postfach;
    }

    @Override
    public MaritalStatusCodes getFamilienstand() {
        return familienstand;
    }

    @Override
    public List< byte[] > getPhotos() {
        return photos;
    }

    @Override
    public List< Patientenkontakt > getVertrauteInformation() {
        return vertrauteInformation;
    }

    @Override
    public List< Patientenkontakt > getRechnungsempfaenger() {
        return rechnungsempfaenger;
    }

    @Override
    public List< Sprachfaehigkeit > getSprachfaehigkeiten() {
        return sprachfaehigkeiten;
    }

    @Override
    public FhirReference2 getHausarztRef() {
        return hausarztRef;
    }

    @Override
    public String getHausarztLanr() {
        return hausarztLanr;
    }

    @Override
    public String getHausarztName() {
        return hausarztName;
    }

    @Override
    public Boolean getKostenuebernahmeIgel() {
        return kostenuebernahmeIgel;
    }

    @Override
    public String getAktuelleTaetigkeit() {
        return aktuelleTaetigkeit;
    }

    @Override
    public String getAktuellerArbeitgeber() {
        return aktuellerArbeitgeber;
    }

    @Override
    public FhirReference2 getAktuellerArbeitgeberRef() {
        return aktuellerArbeitgeberRef;
    }

    @Override
    public Set< String > getReligionszugehoerigkeit() {
        return religionszugehoerigkeit;
    }

    @Override
    public String getKommentarfeld() {
        return kommentarfeld;
    }

    @Override
    public List< String > getStaatsangehoerigkeiten() {
        return staatsangehoerigkeiten;
    }

    @Override
    public Geschlecht getVersichertendatenGeschlecht() {
        return versichertendatenGeschlecht;
    }

    @Override
    public Date getVersichertendatenGeburtsdatum() {
        return versichertendatenGeburtsdatum;
    }

    @Override
    public BriveniaAdresse getVersichertendatenAdresse() {
        return versichertendatenAdresse;
    }

    @Override
    public String toString() {
        // Output starts with the base reader's text and adds only seven fields, each followed by a
        // comma and newline.
        final StringBuilder sb = new StringBuilder( super.toString() );
        sb.append( "geburtsdatum: " ).append( geburtsdatum ).append( ",\n" );
        sb.append( "geschlecht: " ).append( geschlecht ).append( ",\n" );
        sb.append( "stammdatenName: " ).append( stammdatenName ).append( ",\n" );
        sb.append( "systemId: " ).append( systemId ).append( ",\n" );
        sb.append( "versichertenIdGkv: " ).append( versichertenIdGkv ).append( ",\n" );
        sb.append( "versichertennummerKvK: " ).append( versichertennummerKvK ).append( ",\n" );
        sb.append( "versichertennummerPkv: " ).append( versichertennummerPkv ).append( ",\n" );
        return sb.toString();
    }
}
