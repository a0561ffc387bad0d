/*
 * Builds an HL7 FHIR R4 Patient from a KbvPrAwPatient source. The constructor passes a new Patient
 * and the source to the base class as `res` and `converter`. toFhir then runs a fixed sequence of
 * add steps. Each step reads getters from `converter` and writes into `res`, and toFhir returns
 * `res` at the end. The identifier and name steps throw BriveniaException if they produced
 * nothing, and the address steps throw RuntimeException on a mismatched address type, so a failed
 * conversion stops partway. The activity, additional-information, citizenship and card-data
 * extensions are appended to `res` even when the source has no values for them.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaNamingSystem;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.constant.codesystem.valueset.MaritalStatusCodes;
import brivenia.container.Patientenkontakt;
import brivenia.container.Sprachfaehigkeit;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.Geburtsname;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import container.KontaktDaten;
import container.KontaktdatenUtils;

import fhir.base.FhirReference2;
import fhir.type.util.CodeableConceptUtils;
import fhir.type.util.ExtensionUtils;
import fhir.type.util.IdentifierUtils;
import fhir.type.wrapper.CodeableConceptWrapper;
import fhir.type.wrapper.ExtensionWrapper;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.hl7.fhir.instance.model.api.IBaseHasExtensions;
import org.hl7.fhir.r4.model.Attachment;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DateType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.HumanName;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.FileUtil;
import util.group.CollectionUtil;

/**
 * Package-private, so callers reach it through KbvPrAwPatient.toFhir; the human-readable narrative
 * is delegated to a visitor in getHumanReadable.
 */
final class KbvPrAwPatientFiller extends BriveniaResourceFiller< Patient, KbvPrAwPatient > {

    private static final Logger LOG = LoggerFactory.getLogger( KbvPrAwPatientFiller.class );

    /**
     * KbvPrAwPatient.toFhir creates a new filler for every call, so each conversion fills its own
     * Patient; calling toFhir twice on one filler would append identifiers, names and extensions
     * to the same `res` again.
     */
    public KbvPrAwPatientFiller(KbvPrAwPatient converter) {
        super( new Patient(), converter );
    }

    @Override
    public Patient toFhir() {
        // Identifiers are handled first, so a source without any identifier fails before any other
        // getter is read.
        addIdentifier();
        addActive();
        addName();
        addTelecom();
        addGender();
        addBirthDate();
        addDeceased();
        addAddress();
        addMaritalStatus();
        addPhoto();
        addContact();
        addCommunication();
        addGeneralPractitioner();
        addExtension();
        return res;
    }

    private void addIdentifier() {
        addPid();
        addVersichertenIdGkv();
        addVersichertennummerPkv();
        addReisepassnummer();
        addVersichertennummerKvK();

        // The check runs only after all five identifier kinds have been tried, so any single one
        // is enough; for example a source with only one passport number passes.
        if ( res.getIdentifier()
                .isEmpty() ) {
            LOG.error( "At least one identifier is required for every res" );
            throw new BriveniaException( "At least one identifier is required for every res" );
        }
    }

    private void addPid() {
        final List< String > idList = converter.getSystemId();
        // isNullOrEmpty treats a null list and an empty list alike; the individual id strings are
        // not checked.
        if ( !isNullOrEmpty( idList ) ) {

            for ( String id: idList ) {

                // Each system id becomes its own identifier with use USUAL, type MR from the
                // v2-0203 code system and a fixed system URL.
                final Identifier identifier = res.addIdentifier();
                identifier.setUse( Identifier.IdentifierUse.USUAL );
                identifier.setType( CodeableConceptUtils.create( "http://terminology.hl7.org/CodeSystem/v2-0203", "MR" ) );
                identifier.setSystem( "http://tomedo.de" );
                identifier.setValue( id );
            }
        }
    }

    private void addVersichertenIdGkv() {
        final String id = converter.getVersichertenIdGkv();
        if ( !isNullOrEmpty( id ) ) {
            res.addIdentifier( IdentifierUtils.versichertentenIdGkv( id ) );
        }
    }

    private void addVersichertennummerPkv() {
        final String id = converter.getVersichertennummerPkv();

        // When a PKV number is present, the insurer name is required and the reference must also
        // be non-null, because getReferenceString is called on it directly.
        if ( !isNullOrEmpty( id ) ) {
            // A PKV number without an insurer name fails here with a NullPointerException carrying
            // this message; the IKNR is passed on without a check.
            final String name = Objects.requireNonNull( converter.getPrivatversicherungName(), "converter.convertPrivatversicherungName() may not be null" );
            final String iknr = converter.getPrivatversicherungIkNr();
            final FhirReference2 reference = converter.getPrivatversicherungId();

            final Identifier identifier = IdentifierUtils.versichertentennummerPkv( id );

            // The assigner Reference is filled in place, and the identifier is added to `res` only
            // once display, reference and IKNR identifier are all set.
            final Reference ref = identifier.getAssigner();
            ref.setDisplay( name );
            ref.setReference( reference.getReferenceString() );

            final Identifier iknrIdentifier = IdentifierUtils.institutionskennzeichen( iknr );
            ref.setIdentifier( iknrIdentifier );

            res.addIdentifier( identifier );
        }
    }

    private void addReisepassnummer() {
        // emptyIfNull lets a null set count as no passport numbers; each passport identifier gets
        // type PPN but no system or use.
        final Collection< String > reisepassnummern = CollectionUtil.emptyIfNull( converter.getReisepassnummern() );

        for ( String nummer: reisepassnummern ) {

            final Identifier identifier = res.addIdentifier();
            identifier.setType( CodeableConceptUtils.create( "http://terminology.hl7.org/CodeSystem/v2-0203", "PPN" ) );
            identifier.setValue( nummer );
        }
    }

    /**
     * @return true wenn es hinzugefügt wurde
     */
    private boolean addVersichertennummerKvK() {
        final String id = converter.getVersichertennummerKvK();
        if ( !isNullOrEmpty( id ) ) {
            res.addIdentifier( IdentifierUtils.versichertentennummerKvk( id ) );
            return true;
        }
        return false;
    }

    private void addActive() {
        final Boolean bool = converter.getIstPatientAktiv();
        if ( bool != null ) {
            res.setActive( bool );
        }
    }

    /**
     * Names are added in a fixed order: card name as OFFICIAL, birth name, then master-data name
     * as USUAL, and this sets their positions in Patient.name.
     */
    private void addName() {
        final PersonenName versicherung = converter.getVersichertendatenName();
        if ( versicherung != null ) {
            res.addName( versicherung.toHumanName( HumanName.NameUse.OFFICIAL ) );
        }
        final Geburtsname geburt = converter.getGeburtsname();
        if ( geburt != null ) {
            res.addName( geburt.toHumanName() );
        }
        final PersonenName stammdaten = converter.getStammdatenName();
        if ( stammdaten != null ) {
            res.addName( stammdaten.toHumanName( HumanName.NameUse.USUAL ) );
        }

        // At least one of the three names must be present. Otherwise an BriveniaException is thrown,
        // with the error logged beforehand.
        if ( res.getName()
                .isEmpty() ) {
            LOG.error( "At least one name is required for every res" );
            throw new BriveniaException();
        }
    }

    private void addTelecom() {
        final Set< KontaktDaten > kontaktdaten = converter.getKontaktdaten();
        // The telecom list is replaced as a whole by the mapped contact points instead of being
        // appended to.
        res.setTelecom( KontaktdatenUtils.mapToContactPoints( kontaktdaten ) );
    }

    private void addGender() {
        Geschlecht geschlecht = converter.getGeschlecht();
        // Gender is a required property, so a missing value falls back to UNBEKANNT rather than
        // failing the conversion.
        if ( geschlecht == null ) {
            geschlecht = Geschlecht.UNBEKANNT;
        }
        res.setGenderElement( geschlecht.toFhirGenderElement() );
    }

    private void addBirthDate() {
        Date birthday = converter.getGeburtsdatum();
        // Without a birth date the birthDate element gets no value but a data-absent-reason
        // extension, so the required element is still present.
        if ( birthday == null ) {
            DateType dateType = res.getBirthDateElement();
            ExtensionWrapper.forCode( "http://hl7.org/fhir/StructureDefinition/data-absent-reason", "0001" )
                    .addTo( dateType );
        } else {
            res.setBirthDate( birthday );
        }
    }

    private void addDeceased() {
        Date date = converter.getTodeszeitpunkt();
        // Dummy-Todesdatum wird als 0001-01-01 gesetzt
        if ( date != null && converter.hasDummyTodesdatum() ) {
            // The calendar fields are set one by one; HAPI's setMonth is zero-based, so 1, 0, 1
            // gives the date 0001-01-01 regardless of the time zone used by hasDummyTodesdatum.
            res.getDeceasedDateTimeType()
                    .setYear( 1 )
                    .setMonth( 0 )
                    .setDay( 1 );
        } else {
            // A real date is copied as is, and a null date is passed through as a null value.
            res.getDeceasedDateTimeType()
                    .setValue( date );
        }
    }

    /**
     * Street addresses come before the PO box, so they appear first in Patient.address.
     */
    private void addAddress() {
        addStrassenanschrift();
        addPostfach();
    }

    private void addStrassenanschrift() {
        final Set< BriveniaAdresse > adressen = converter.getStrassenanschriften();
        for ( final BriveniaAdresse adresse: CollectionUtil.emptyIfNull( adressen ) ) {
            addAddressIfCorrectTypeOtherwiseThrowException( adresse, BriveniaAdresse.AdressTyp.STRASSENANSCHRIFT );
        }
    }

    private void addPostfach() {
        final BriveniaAdresse postfach = converter.getPostfach();
        addAddressIfCorrectTypeOtherwiseThrowException( postfach, BriveniaAdresse.AdressTyp.POSTFACH );
    }

    /**
     * A null address is skipped. An address of the wrong type aborts the conversion; for example,
     * an address of type POSTFACH inside getStrassenanschriften throws "Falscher Typ. Gefunden:
     * POSTFACH, aber erwartet: STRASSENANSCHRIFT".
     */
    private void addAddressIfCorrectTypeOtherwiseThrowException(BriveniaAdresse adresse, BriveniaAdresse.AdressTyp type) {
        if ( adresse != null ) {
            if ( adresse.getTyp() != type ) {
                throw new RuntimeException( "Falscher Typ. Gefunden: " + adresse.getTyp() + ", aber erwartet: " + type );
            }
            res.addAddress( adresse.toAddress() );
        }
    }

    private void addMaritalStatus() {
        final MaritalStatusCodes maritalStatus = converter.getFamilienstand();
        if ( maritalStatus != null ) {
            res.setMaritalStatus( maritalStatus.toCodeableConcept() );
        }
    }

    private void addPhoto() {
        final List< byte[] > photos = converter.getPhotos();
        if ( !isNullOrEmpty( photos ) ) {
            for ( final byte[] photo : photos ) {
                Attachment att = new Attachment();
                // The MIME type is detected from each photo's own bytes, and the raw bytes go into
                // Attachment.data, which FHIR serialises as base64Binary.
                String mimeType = FileUtil.findMimeType( photo );
                att.setContentType( mimeType );
                att.setData( photo );
                res.addPhoto( att );
            }
        }
    }

    /**
     * Trusted persons are added before billing recipients, so they come first in Patient.contact.
     */
    private void addContact() {
        addVertrauter();
        addRechnungsempfaenger();
    }

    private void addVertrauter() {
        final List< Patientenkontakt > kontaktList = converter.getVertrauteInformation();
        if ( kontaktList != null ) {
            for ( final Patientenkontakt pk: kontaktList ) {
                if ( pk != null ) {
                    // The code passed to toContactComponent is what tells the two contact slices
                    // apart; null entries in the list are skipped.
                    res.addContact( pk.toContactComponent( "CP" ) );
                }
            }
        }
    }

    private void addRechnungsempfaenger() {
        final List< Patientenkontakt > kontaktList = converter.getRechnungsempfaenger();
        if ( kontaktList != null ) {
            for ( final Patientenkontakt pk: kontaktList ) {
                if ( pk != null ) {
                    res.addContact( pk.toContactComponent( "BP" ) );
                }
            }
        }
    }

    private void addCommunication() {
        List< Sprachfaehigkeit > sfs = converter.getSprachfaehigkeiten();
        for ( Sprachfaehigkeit sprachfaehigkeit: CollectionUtil.emptyIfNull( sfs ) ) {
            // Each language entry converts itself via its own toFhir and is appended in list
            // order.
            res.addCommunication( sprachfaehigkeit.toFhir() );
        }
    }

    private void addGeneralPractitioner() {
        final FhirReference2 ref = converter.getHausarztRef();
        final String lanr = converter.getHausarztLanr();
        final String name = converter.getHausarztName();

        // One practitioner reference is created if any of the three parts is present, and missing
        // parts stay null; for example, only a LANR gives a reference with the ANR identifier
        // system and that value, but no reference string or display.
        if ( !isNullOrEmpty( ref ) || !isNullOrEmpty( lanr ) || !isNullOrEmpty( name ) ) {
            res
                .addGeneralPractitioner()
                .setReference( ref != null ? ref.getReferenceString() : null )
                .setDisplay( name )
                .getIdentifier()
                .setSystem( BriveniaNamingSystem.IdentifierType.KBV_NS_BASE_ANR.getUniqueId() )
                .setValue( lanr );
        }
    }

    /**
     * The order of these calls is the order of the extensions on the Patient.
     */
    private void addExtension() {
        addKostenuebernahmeIgel();
        addAktuelleTaetigkeit();
        addZusatzinformation();
        addStaatsangehoerigkeit();
        addVersichertendatenZusatzinformation();
        addKommentar();
    }

    private void addKostenuebernahmeIgel() {
        final Boolean igel = converter.getKostenuebernahmeIgel();
        // The cast picks the IBaseHasExtensions overload of the helper, which Patient implements.
        ExtensionUtils.addBooleanExtension( (IBaseHasExtensions) res, "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_KostenuebernahmeIgeL", igel );
    }

    private void addAktuelleTaetigkeit() {
        // The activity extension is added unconditionally. Its arbeitgeber sub-extension is always
        // built, with display and reference each null when the source lacks them.
        final Extension ext = res
                .addExtension()
                .setUrl( "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_Aktuelle_Taetigkeit" );

        final String taetigkeit = converter.getAktuelleTaetigkeit();
        ExtensionUtils.addStringExtension( ext, "aktuelle_Taetigkeit", taetigkeit );

        final String arbeitgeber = converter.getAktuellerArbeitgeber();
        final FhirReference2 arbeitgeberId = converter.getAktuellerArbeitgeberRef();
        final Reference reference = new Reference();
        reference
                .setDisplay( arbeitgeber )
                .setReference( arbeitgeberId != null ? arbeitgeberId.getReferenceString() : null );
        ExtensionWrapper.from( "arbeitgeber", reference )
                .addTo( ext );
    }

    private void addZusatzinformation() {
        final Extension ext = res
                .addExtension()
                .setUrl( "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_Zusatzinformationen" );

        final Set< String > religion = converter.getReligionszugehoerigkeit();
        // Each religion string becomes a separate religionszugehoerigkeit sub-extension under the
        // one Zusatzinformationen extension.
        for ( final String string: CollectionUtil.emptyIfNull( religion ) ) {
            ExtensionWrapper.forString( "religionszugehoerigkeit", string )
                    .addTo( ext );
        }
    }

    private void addStaatsangehoerigkeit() {
        final Extension ext = res
                .addExtension().setUrl( "http://hl7.org/fhir/StructureDefinition/patient-citizenship" );

        final List< String > staatsangehoerigkeit = converter.getStaatsangehoerigkeiten();
        if ( !isNullOrEmpty( staatsangehoerigkeit ) ) {
            for ( final String string: staatsangehoerigkeit ) {
                // Each citizenship string is used as a code in the DEÜV Anlage 8 country code
                // system and added as its own code sub-extension.
                CodeableConcept cc = CodeableConceptWrapper
                        .of( "http://fhir.de/CodeSystem/deuev/anlage-8-laenderkennzeichen", string ).getCodeableConcept();
                ExtensionWrapper
                        .from( "code", cc )
                        .addTo( ext );
            }
        }
    }

    private void addVersichertendatenZusatzinformation() {
        final Extension ext = res
                .addExtension()
                .setUrl( "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_Vsdm_Zusatzinformationen" );

        // Card gender, birth date and address are nested as sub-extensions of one extension, in
        // this order.
        this.addVersichertendatenGeschlecht( ext );
        this.addVersichertendatenGeburtsdatum( ext );
        this.addVersichertendatenAdresse( ext );
    }

    private void addVersichertendatenGeschlecht(Extension ext) {
        final Geschlecht geschlecht = converter.getVersichertendatenGeschlecht();
        if ( geschlecht != null ) {
            // The gender enum builds its complete sub-extension itself through
            // toKartendatenExtension, unlike the date and address, which are built here by URL.
            ext.addExtension( geschlecht.toKartendatenExtension() );
        }
    }

    private void addVersichertendatenGeburtsdatum(Extension ext) {
        final Date date = converter.getVersichertendatenGeburtsdatum();
        ExtensionUtils.addDateExtension( ext, "geburtsdatum", date );
    }

    private void addVersichertendatenAdresse(Extension ext) {
        final BriveniaAdresse adresse = converter.getVersichertendatenAdresse();
        if ( adresse != null ) {
            // This HAPI overload creates a sub-extension with URL "adresse" and the converted
            // Address as its value.
            ext.addExtension( "adresse", adresse.toAddress() );
        }
    }

    private void addKommentar() {
        final String kommentar = converter.getKommentarfeld();
        // Unlike most extensions above, the comment extension is only added when the text is
        // non-empty.
        if ( !isNullOrEmpty( kommentar ) ) {
            ExtensionUtils.addStringExtension(
                    (IBaseHasExtensions) res,
                    "https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Additional_Comment",
                    kommentar );
        }
    }

    @Override
    protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
        // The narrative is produced by double dispatch to the visitor, which gets the source
        // interface rather than the filled Patient.
        return visitor.visitKbvPrAwPatient( converter );
    }

}
