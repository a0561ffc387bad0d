package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.container.termin.TerminTeilnehmer;
import brivenia.conversion.base.BriveniaFhirInterface;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Appointment;
import org.hl7.fhir.r4.model.Timing;

/**
 * Convertable Interface für das FHIR-Profil Termin.
 *
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Termin|1.2.0")
public interface KbvPrAwTermin extends BriveniaFhirInterface {

    ////////////////////////
    // Interface-Methoden
    ////////////////////////

    /**
     * Gebe an, ob der Termin "geplant" (geplant -> false) oder "abgesagt" (abgesagt -> true) ist. <br>
     * 1..1
     */
    @RequiredFhirProperty
    @FhirHierarchy("Appointment.status")
    boolean getIstAbgesagt();

    /**
     * Gib eine freie Texteingabe für eine/ mehrere Terminkategorien an. <br>
     * 0..*
     */
    @FhirHierarchy("Appointment.serviceType.text")
    List<String> getKategorien();

    /**
     * Gib eine kurze Beschreibung für den Termin an. <br>
     * 0..1
     */
    @FhirHierarchy("Appointment.description")
    String getKurzbeschreibung();

    /**
     * Gib den Beginn des Termins an. <br>
     * 0..1
     */
    @FhirHierarchy("Appointment.start")
    Date getStart();

    /**
     * Gib das Ende des Termins an. <br>
     * 0..1
     */
    @FhirHierarchy("Appointment.end")
    Date getEnde();

    /**
     * Gib eine Notiz zum Termin an. <br>
     * 0..1
     */
    @FhirHierarchy("Appointment.comment")
    String getNotiz();

    /**
     * Gebe die Teilnehmer und ihre Rolle in Relation zum versendeten Termin an. <br>
     * 1..*
     */
    @RequiredFhirProperty
    @FhirHierarchy("Appointment.participant")
    Set<TerminTeilnehmer> getTeilnehmer();

    /**
     * Gib die Terminserien des Termins an. <br>
     * 0..*
     */
    @FhirHierarchy("Appointment.extension:Terminserie.value[x]:valueTiming")
    List<Timing> getTerminserien();





    ////////////////////////
    // default and static
    ////////////////////////

    @Override
    default BriveniaProfile getProfile() {
        // Every Termin implementation reports the fixed profile TERMIN.
        return BriveniaProfile.TERMIN;
    }


    /**
     * KbvPrAwTerminFiller builds the Appointment from the getters of this object.
     */
    @Override
    default Appointment toFhir() {
        return new KbvPrAwTerminFiller(this).toFhir();
    }


    /**
     * Wraps an Appointment in a KbvPrAwTerminReader so that it can be read through the same getters
     * that are used for writing.
     */
    static KbvPrAwTermin from(Appointment appointment) {
        return new KbvPrAwTerminReader(appointment);
    }


}
