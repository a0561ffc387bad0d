package brivenia.conversion.profile;

import annotation.FhirHierarchy;
import annotation.IsExternalReference;
import annotation.IsReference;
import annotation.Required;

import brivenia.annotation.NarrativeName;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWAnlagetyp;
import brivenia.container.anlage.AnlageReferenz;
import brivenia.conversion.fromfhir.additional.BriveniaAnlageReader;
import brivenia.conversion.profile.patientenakte.BriveniaPatientResource;
import brivenia.conversion.tofhir.patientenakte.KbvPrAwAnlageFiller;

import java.util.Date;

import org.hl7.fhir.r4.model.DocumentReference;

/**
 * Convertable Interface für das FHIR-Profil Anlage.
 *
 */
public interface KbvPrAwAnlage extends BriveniaPatientResource {

    ////////////////////////
    // Interface-Methoden
    ////////////////////////

    /**
     * Master Identifikator
     */
    @FhirHierarchy("DocumentReference.masterIdentifier.value")
    String convertMasterIdentifier();

    /**
     * System Identifikator
     */
    @Required
    @FhirHierarchy("DocumentReference.identifier.value")
    String convertIdentifier();



    /**
     * Ist der Zustand des Dokuments aktuell?
     */
    @Required
    @FhirHierarchy("DocumentReference.status")
    boolean convertIstAktuell();

    /**
     * Anlagetypen
     */
    @FhirHierarchy("DocumentReference.type.coding")
    KBVCSAWAnlagetyp convertAnlagetyp();




    /**
     * Aktuelles Datum des Dokuments
     */
    @Required
    @FhirHierarchy("DocumentReference.date")
    Date convertAktuellesDatum();



    /**
     * Nicht-diagnoserelevante textuelle Anmerkungen
     */
    @FhirHierarchy("DocumentReference.description")
    String convertAnmerkung();

    /**
     * MIME-Typ
     */
    @FhirHierarchy("DocumentReference.content.attachment.contentType")
    String convertMimeType();

    /**
     * URL des Dokuments
     */
    @FhirHierarchy("DocumentReference.content.attachment.url")
    @IsExternalReference
    String convertUrl();

    /**
     * Größe des Dokuments
     */
    @FhirHierarchy("DocumentReference.content.attachment.size")
    Integer convertSize();

    /**
     * Hash des Dokuments
     */
    @FhirHierarchy("DocumentReference.content.attachment.hash")
    byte[] convertHash();


    /**
     * Aussagekräftige Beschreibung des Dokuments
     */
    @Required
    @FhirHierarchy("DocumentReference.content.attachment.title")
    String convertTitel();

    /**
     * Zeitpunkt der Ersterstellung des Dokuments
     */
    @FhirHierarchy("DocumentReference.content.attachment.creation")
    Date convertErstmaligErstelltAm();




    /**
     * Version der Anlage
     */
    @Required
    @FhirHierarchy("DocumentReference.content.attachment.extension:version_der_Anlage.value[x]:valueCodeableConcept.coding.code")
    String convertVersion();


    /**
     * Referenz auf die Begegnung, in welcher das Dokument unterzeichnet wurde
     */
    @FhirHierarchy("DocumentReference.context.encounter.reference")
    @IsReference(BriveniaProfile.BEGEGNUNG)
    String convertBegegnungRef();

    /**
     * Weitere Referenz, zu der das Dokument gehört.
     */
    @FhirHierarchy("DocumentReference.context.related.reference")
    @NarrativeName("gehört zu")
    AnlageReferenz convertWeitereReferenz();














    ////////////////////////
    // default and static
    ////////////////////////

    @Override
    default BriveniaProfile getProfile() {
        // Every Anlage implementation reports the fixed profile ANLAGE, so implementing classes do
        // not override it.
        return BriveniaProfile.ANLAGE;
    }


    /**
     * Writing direction: this object is handed to KbvPrAwAnlageFiller, which builds the
     * DocumentReference from the convert methods. Implementations only supply those methods.
     */
    @Override
    default DocumentReference toFhir() {
        return new KbvPrAwAnlageFiller(this).toFhir();
    }


    /**
     * Reading direction: the DocumentReference is wrapped in an BriveniaAnlageReader, which answers
     * the convert methods from that resource. Callers only see the interface type.
     */
    static KbvPrAwAnlage from(DocumentReference documentReference) {
        return new BriveniaAnlageReader(documentReference);
    }




}
