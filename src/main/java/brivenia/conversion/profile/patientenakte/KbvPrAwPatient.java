/*
 * Declares the patient fields the conversion handles, each getter bound by @FhirHierarchy to a
 * path in a FHIR R4 Patient. A slice name after a colon picks one identifier, name, address,
 * contact or extension slice. KbvPrAwPatientFiller reads these getters to build a Patient in
 * toFhir. from wraps a Patient in BriveniaPatientReader, which implements the same getters for
 * reading back. Getters that carry repeating elements return lists.
 */
package brivenia.conversion.profile.patientenakte;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.annotation.Base64Image;
import brivenia.annotation.NarrativeName;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.constant.codesystem.valueset.MaritalStatusCodes;
import container.KontaktDaten;
import brivenia.container.Sprachfaehigkeit;
import brivenia.container.VerstorbenInfo;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.patientenkontakt.Patientenkontakt;
import brivenia.container.personenname.Geburtsname;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.fromfhir.generated.BriveniaPatientReader;
import brivenia.conversion.profile.BriveniaFhirInterface;
import brivenia.conversion.tofhir.patientenakte.KbvPrAwPatientFiller;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Patient;

/**
 * Extends BriveniaFhirInterface directly, not BriveniaPatientResource as the patient-linked
 * profiles in this package do.
 */
public interface KbvPrAwPatient extends BriveniaFhirInterface {

  /**
   * Returns a list because the pid slice can hold several identifiers.
   */
  @FhirHierarchy("Patient.identifier:pid")
  List<String> convertSystemId();

  @FhirHierarchy("Patient.identifier:versichertenId_GKV")
  String convertVersichertenIdGkv();

  /**
   * These four getters split one private-insurance identifier slice into its value and the
   * assigner's display name, identifier value and reference.
   */
  @FhirHierarchy("Patient.identifier:versichertennummer_pkv.value")
  String convertVersichertennummerPkv();

  @Required
  @FhirHierarchy("Patient.identifier:versichertennummer_pkv.assigner.display")
  String convertPrivatversicherungName();

  @FhirHierarchy("Patient.identifier:versichertennummer_pkv.assigner.identifier.value")
  String convertPrivatversicherungIkNr();

  @FhirHierarchy("Patient.identifier:versichertennummer_pkv.assigner.reference")
  String convertPrivatversicherungId();

  @FhirHierarchy("Patient.identifier:reisepassnummer")
  String convertReisepassnummer();

  @FhirHierarchy("Patient.identifier:versichertennummer_kvk")
  String convertVersichertennummerKvK();

  /**
   * Returns a Boolean wrapper, so null can stand for an unset flag rather than false.
   */
  @FhirHierarchy("Patient.active")
  Boolean convertIstPatientAktiv();

  @FhirHierarchy("Patient.name:stammdaten")
  PersonenName convertStammdatenName();

  @FhirHierarchy("Patient.name:name")
  PersonenName convertVersichertendatenName();

  @FhirHierarchy("Patient.name:geburtsname")
  Geburtsname convertGeburtsname();

  /**
   * The five single-value telecom getters and the extra contact list all share the path
   * Patient.telecom, so the annotation alone does not tell them apart; the filler and reader
   * decide which entry each one fills.
   */
  @FhirHierarchy("Patient.telecom")
  String convertTelefonZuhause();

  @FhirHierarchy("Patient.telecom")
  String convertTelefonMobil();

  @FhirHierarchy("Patient.telecom")
  String convertTelefonArbeit();

  @FhirHierarchy("Patient.telecom")
  String convertFax();

  @FhirHierarchy("Patient.telecom")
  String convertEmail();

  @FhirHierarchy("Patient.telecom")
  List<KontaktDaten> convertZusaetzlicheKontaktdaten();

  @Required
  @FhirHierarchy("Patient.gender")
  Geschlecht convertGeschlecht();

  @Required
  @FhirHierarchy("Patient.birthDate")
  Date convertGeburtsdatum();

  /**
   * deceased[x] is a choice element; one VerstorbenInfo value stands for whichever variant is
   * used.
   */
  @FhirHierarchy("Patient.deceased[x]")
  VerstorbenInfo convertVerstorbenInfo();

  @FhirHierarchy("Patient.address:Strassenanschrift")
  BriveniaAdresse convertStrassenanschrift();

  @FhirHierarchy("Patient.address:Postfach")
  BriveniaAdresse convertPostfach();

  @FhirHierarchy("Patient.maritalStatus")
  MaritalStatusCodes convertFamilienstand();

  @FhirHierarchy("Patient.photo")
  @Base64Image
  @NarrativeName("Foto")
  byte[] convertPhotoBase64();

  @FhirHierarchy("Patient.contact:vertrauter")
  List<Patientenkontakt> convertVertrauteInformation();

  @FhirHierarchy("Patient.contact:rechnungsempfaenger")
  List<Patientenkontakt> convertRechnungsempfaenger();

  @FhirHierarchy("Patient.communication")
  List<Sprachfaehigkeit> convertSprachfaehigkeiten();

  /**
   * The general practitioner is split into reference, identifier value and display, the same
   * three-part pattern as the insurance assigner.
   */
  @FhirHierarchy("Patient.generalPractitioner.reference")
  String convertHausarztId();

  @FhirHierarchy("Patient.generalPractitioner.identifier.value")
  String convertHausarztLanr();

  @FhirHierarchy("Patient.generalPractitioner.display")
  String convertHausarztName();

  @FhirHierarchy("Patient.extension:kostenuebernahmeIgeL")
  Boolean convertKostenuebernahmeIgel();

  @FhirHierarchy("Patient.extension:aktuelle_Taetigkeit.extension.extension:aktuelle_Taetigkeit.value[x]:valueString")
  String convertAktuelleTaetigkeit();

  @FhirHierarchy("Patient.extension:aktuelle_Taetigkeit.extension.extension:arbeitgeber.value[x]:valueReference")
  String convertAktuellerArbeitgeber();

  @FhirHierarchy("Patient.extension:zusatzinformationen.extension:religionszugehoerigkeit")
  String convertReligionszugehoerigkeit();

  @FhirHierarchy("Patient.extension:kommentar")
  String convertKommentarfeld();

  @FhirHierarchy("Patient.extension:staatsangehoerigkeit")
  List<String> convertStaatsangehoerigkeit();

  /**
   * This extension carries gender, birth date and address a second time for the insurance data,
   * separate from the Patient.gender, birthDate and address getters above.
   */
  @FhirHierarchy("Patient.extension:versichertendaten_Zusatzinformationen.extension:geschlecht")
  Geschlecht convertVersichertendatenGeschlecht();

  @FhirHierarchy("Patient.extension:versichertendaten_Zusatzinformationen.extension:geburtsdatum")
  Date convertVersichertendatenGeburtsdatum();

  @FhirHierarchy("Patient.extension:versichertendaten_Zusatzinformationen.extension:adresse")
  BriveniaAdresse convertVersichertendatenAdresse();


  @Override
  default BriveniaProfile getProfile(){
    return BriveniaProfile.PATIENT;
  }

  @Override
  default Patient toFhir(){
    return new KbvPrAwPatientFiller(this).toFhir();
  }

  /**
   * Reading back goes through the reader from the fromfhir.generated package.
   */
  static KbvPrAwPatient from(Patient patient) {
    return new BriveniaPatientReader(patient);
  }
}
