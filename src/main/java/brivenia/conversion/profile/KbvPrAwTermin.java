package brivenia.conversion.profile;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.container.termin.TerminTeilnehmer;
import brivenia.conversion.fromfhir.termin.BriveniaTerminReader;
import brivenia.conversion.tofhir.termin.FillTermin;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Appointment;
import org.hl7.fhir.r4.model.Timing;

/**
 * Convertable Interface für das FHIR-Profil Termin.
 *
 */
public interface KbvPrAwTermin extends BriveniaFhirInterface {

    ////////////////////////
    // Interface-Methoden
    ////////////////////////

    /**
     * Gebe an, ob der Termin "geplant" (geplant -> false) oder "abgesagt" (abgesagt -> true) ist.
     */
    @Required
    @FhirHierarchy("Appointment.status")
    boolean convertIstAbgesagt();

    /**
     * Gib eine freie Texteingabe für eine/ mehrere Terminkategorien an.
     */
    @FhirHierarchy("Appointment.serviceType.text")
    List<String> convertTerminkategorien();

    /**
     * Gib eine kurze Beschreibung für den Termin an.
     */
    @FhirHierarchy("Appointment.description")
    String convertKurzbeschreibung();

    /**
     * Gib den Beginn des Termins an.
     */
    @FhirHierarchy("Appointment.start")
    Date convertStart();

    /**
     * Gib das Ende des Termins an.
     */
    @FhirHierarchy("Appointment.end")
    Date convertEnde();

    /**
     * Gib eine Notiz zum Termin an.
     */
    @FhirHierarchy("Appointment.comment")
    String convertTerminnotiz();

    /**
     * Gebe die Teilnehmer und ihre Rolle in Relation zum versendeten Termin an.
     */
    @Required
    @FhirHierarchy("Appointment.participant")
    Set<TerminTeilnehmer> convertTerminTeilnehmer();

    /**
     * Gib die Terminserien des Termins an.
     */
    @FhirHierarchy("Appointment.extension:Terminserie.value[x]:valueTiming")
    List<Timing> convertTerminserien();





    ////////////////////////
    // default and static
    ////////////////////////

    @Override
    default BriveniaProfile getProfile() {
        // Every Termin implementation reports the fixed profile TERMIN.
        return BriveniaProfile.TERMIN;
    }


    /**
     * FillTermin builds the Appointment from the convert methods of this object.
     */
    @Override
    default Appointment toFhir() {
        return new FillTermin(this).toFhir();
    }


    /**
     * Wraps an Appointment in an BriveniaTerminReader so that it can be read through the same convert
     * methods that are used for writing.
     */
    static KbvPrAwTermin from(Appointment appointment) {
        return new BriveniaTerminReader(appointment);
    }


}
