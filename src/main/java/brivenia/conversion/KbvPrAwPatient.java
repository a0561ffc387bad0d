package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.annotation.Base64Image;
import brivenia.annotation.NarrativeName;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.constant.codesystem.valueset.MaritalStatusCodes;
import brivenia.container.Patientenkontakt;
import brivenia.container.Sprachfaehigkeit;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.Geburtsname;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.base.BriveniaFhirInterface;

import container.KontaktDaten;

import fhir.base.FhirReference2;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Patient;

/**
 * Getter view of a patient for this profile. Each getter's FhirHierarchy path names the element it
 * fills. KbvPrAwPatientFiller builds the resource from it, and KbvPrAwPatientReader reads one
 * back. Getters may return null; the filler skips or substitutes most null values.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Patient|1.2.0")
public interface KbvPrAwPatient extends BriveniaFhirInterface {

    /**
     * Marker death date of 1 January year 1. It is never compared as a LocalDate.
     * hasDummyTodesdatum turns it into a Date at the start of that day in the JVM default zone, so
     * a marker Date created under a different default zone will not match.
     */
    public static final LocalDate dummyTodesdatum = LocalDate.of(1, 1, 1);

    /**
     * System-spezifische ID
     */
    @FhirHierarchy("Patient.identifier:pid")
    List< String > getSystemId();

    /**
     * Versichertennummer der Krankenkasse des Patienten
     */
    @FhirHierarchy("Patient.identifier:versichertenId_GKV")
    String getVersichertenIdGkv();

    /**
     * Versichertennummer der privaten Krankenkasse des Patienten
     */
    @FhirHierarchy("Patient.identifier:versichertennummer_pkv.value")
    String getVersichertennummerPkv();

    /**
     * Name der privaten Krankenkasse des Patienten
     */
    @FhirHierarchy("Patient.identifier:versichertennummer_pkv.assigner.display")
    String getPrivatversicherungName();

    /**
     * IKNR der privaten Krankenkasse des Patienten
     */
    @FhirHierarchy("Patient.identifier:versichertennummer_pkv.assigner.identifier.value")
    String getPrivatversicherungIkNr();

    /**
     * Referenz auf ein Organization-Profil, welches die private Versicherung enthält
     */
    @FhirHierarchy("Patient.identifier:versichertennummer_pkv.assigner.reference")
    FhirReference2 getPrivatversicherungId();

    /**
     * Reisepassnummern des Patienten
     */
    @FhirHierarchy("Patient.identifier:reisepassnummer")
    Set< String > getReisepassnummern();

    /**
     * Versichertennummer in der Krankenversicherung der Krankenkasse des Patienten
     */
    @FhirHierarchy("Patient.identifier:versichertennummer_kvk")
    String getVersichertennummerKvK();

    /**
     * Flag, ob der Patient noch Patient ist
     */
    @FhirHierarchy("Patient.active")
    Boolean getIstPatientAktiv();

    /**
     * Name des Patienten aus den Stammdaten.
     */
    @FhirHierarchy("Patient.name:stammdaten")
    PersonenName getStammdatenName();

    /**
     * Name des Patienten auf der abgerufenen Versicherungskarte.
     */
    @FhirHierarchy("Patient.name:name")
    PersonenName getVersichertendatenName();

    /**
     * Geburtsname des Patienten
     */
    @FhirHierarchy("Patient.name:geburtsname")
    Geburtsname getGeburtsname();

    /**
     * Kontaktdaten des Patienten.
     */
    @FhirHierarchy("Patient.telecom")
    Set< KontaktDaten > getKontaktdaten();

    /**
     * Geschlecht des Patienten
     */
    @RequiredFhirProperty
    @FhirHierarchy("Patient.gender")
    Geschlecht getGeschlecht();

    /**
     * Geburtsdatum des Patienten
     */
    @RequiredFhirProperty
    @FhirHierarchy("Patient.birthDate")
    Date getGeburtsdatum();

    /**
     * Todesdatum des Patienten
     *
     * {@link #hasDummyTodesdatum()} prüft, ob dieses Todesdatum ein Dummy ist.
     */
    @FhirHierarchy("Patient.deceased[x]")
    Date getTodeszeitpunkt();

    /**
     * Strassenanschriften des Patienten
     */
    @FhirHierarchy("Patient.address:Strassenanschrift")
    Set< BriveniaAdresse > getStrassenanschriften();

    /**
     * Postfachanschrift des Patienten
     */
    @FhirHierarchy("Patient.address:Postfach")
    BriveniaAdresse getPostfach();

    /**
     * Familienstand des Patienten
     */
    @FhirHierarchy("Patient.maritalStatus")
    MaritalStatusCodes getFamilienstand();

    /**
     * Foto des Patienten
     */
    @FhirHierarchy("Patient.photo")
    @Base64Image
    @NarrativeName("Foto")
    List< byte[] > getPhotos();

    /**
     * Angaben zu einem besonderen Vertrauten
     */
    @FhirHierarchy("Patient.contact:vertrauter")
    List< Patientenkontakt > getVertrauteInformation();

    /**
     * Angaben zu einem zahlungsberechtigten Kostenträger
     */
    @FhirHierarchy("Patient.contact:rechnungsempfaenger")
    List< Patientenkontakt > getRechnungsempfaenger();

    /**
     * Angaben zu Sprachfähigkeiten des Patienten
     */
    @FhirHierarchy("Patient.communication")
    List< Sprachfaehigkeit > getSprachfaehigkeiten();

    /**
     * The three Hausarzt getters together feed a single generalPractitioner entry. It is written
     * when at least one of them is non-empty.
     */
    @FhirHierarchy("Patient.generalPractitioner.reference")
    FhirReference2 getHausarztRef();

    @FhirHierarchy("Patient.generalPractitioner.identifier.value")
    String getHausarztLanr();

    @FhirHierarchy("Patient.generalPractitioner.display")
    String getHausarztName();

    /**
     * Kostenübernahme für individuelle Gesundheitsleistungen
     */
    @FhirHierarchy("Patient.extension:kostenuebernahmeIgeL")
    Boolean getKostenuebernahmeIgel();

    /**
     * Beschreibung der aktuellen Tätigkeit des Patienten
     */
    @FhirHierarchy("Patient.extension:aktuelle_Taetigkeit.extension.extension:aktuelle_Taetigkeit.value[x]:valueString")
    String getAktuelleTaetigkeit();

    /**
     * Beschreibung des aktuellen Arbeitgebers des Patienten
     */
    @FhirHierarchy("Patient.extension:aktuelle_Taetigkeit.extension.extension:arbeitgeber.value[x]:valueReference")
    String getAktuellerArbeitgeber();

    /**
     * Referenz auf ein Organization-Profil, welches den aktuellen Arbeitgeber des Patienten enthält.
     */
    @FhirHierarchy("Patient.extension:aktuelle_Taetigkeit.extension.extension:arbeitgeber.value[x]:valueReference")
    FhirReference2 getAktuellerArbeitgeberRef();

    /**
     * Angaben zur Religionszugehörigkeit
     */
    @FhirHierarchy("Patient.extension:zusatzinformationen.extension:religionszugehoerigkeit")
    Set< String > getReligionszugehoerigkeit();

    /**
     * Kommentarfeld für umfangreiche Informationen.
     */
    @FhirHierarchy("Patient.extension:kommentar")
    String getKommentarfeld();

    /**
     * Staatsangehörigkeit des Patienten
     */
    @FhirHierarchy("Patient.extension:staatsangehoerigkeit")
    List< String > getStaatsangehoerigkeiten();

    /**
     * Geschlecht des Patienten, wie es formal auf der Versichertenkarte aufgedruckt ist.
     */
    @FhirHierarchy("Patient.extension:versichertendaten_Zusatzinformationen.extension:geschlecht")
    Geschlecht getVersichertendatenGeschlecht();

    /**
     * Geburtsdatum des Patienten, wie es formal auf der Versichertenkarte aufgedruckt ist.
     */
    @FhirHierarchy("Patient.extension:versichertendaten_Zusatzinformationen.extension:geburtsdatum")
    Date getVersichertendatenGeburtsdatum();

    /**
     * Anschrift des Patienten, die formal auf der Versichertenkarte aufgedruckt ist.
     */
    @FhirHierarchy("Patient.extension:versichertendaten_Zusatzinformationen.extension:adresse")
    BriveniaAdresse getVersichertendatenAdresse();

    /**
     * Ties this interface to the patient profile constant used elsewhere for profile lookup.
     */
    @Override
    public default BriveniaProfile getProfile() {
        return BriveniaProfile.PATIENT;
    }

    /**
     * Builds a fresh Patient on every call through a new filler. Repeated calls give separate
     * resources rather than a shared one.
     */
    @Override
    public default Patient toFhir() {
        return new KbvPrAwPatientFiller( this ).toFhir();
    }

    /**
     * Wraps an existing FHIR Patient so it can be read through this interface. This is the reverse
     * of toFhir.
     */
    public static KbvPrAwPatient from(Patient patient) {
        return new KbvPrAwPatientReader( patient );
    }

    /**
     * Prüft, ob das Todesdatum ein Dummy ist.
     * 
     * @return true, wenn das Todesdatum ein Dummy ist.
     */
    public default boolean hasDummyTodesdatum() {
        // Without a death date there is nothing to compare, so the answer is false rather than an
        // exception.
        final Date todeszeitpunkt = this.getTodeszeitpunkt();
        if ( todeszeitpunkt == null ) {
            return false;
        }

        // Builds the marker as the start of 0001-01-01 in the system default zone. Date.equals
        // compares exact milliseconds, so a marker that carries any time of day is not recognised.
        final Date dummyTodesdatum = Date.from( KbvPrAwPatient.dummyTodesdatum.atStartOfDay()
                .atZone( ZoneId.systemDefault() )
                .toInstant() );

        if ( dummyTodesdatum.equals( todeszeitpunkt ) ) {
            return true;
        }

        return false;
    }

}
