package brivenia.conversion.profile.additional;

import annotation.FhirHierarchy;

import brivenia.constant.BriveniaProfile;
import container.KontaktDaten;
import brivenia.conversion.fromfhir.additional.BriveniaHerstellerSoftwareReader;
import brivenia.conversion.profile.BriveniaFhirInterface;
import brivenia.conversion.tofhir.additional.KbvPrAwHerstellerSoftwareFiller;

import org.hl7.fhir.r4.model.Device;

/**
 * Convertable Interface für das FHIR-Profil Hersteller-Software
 *
 */
public interface KbvPrAwHerstellerSoftware extends BriveniaFhirInterface {


    ////////////////////////
    // Interface-Methoden
    ////////////////////////

    /**
     * Gib den Namen des Herstellers der verwendeten Software an.
     */
    @FhirHierarchy("Device.manufacturer")
    String convertSoftwareHersteller();

    /**
     * Gib den Namen der verwendeten Software an.
     */
    @FhirHierarchy("Device.deviceName.name")
    String convertSoftwareName();

    /**
     * Gib die Version der verwendeten Software an.
     */
    @FhirHierarchy("Device.version.value")
    String convertSoftwareVersion();

    /**
     * Gib die Kontaktdaten des Hersteller an.
     */
    @FhirHierarchy("Device.contact")
    KontaktDaten convertKontaktdaten();






    ////////////////////////
    // default and static
    ////////////////////////

    @Override
    default BriveniaProfile getProfile() {
        // The profile is fixed to HERSTELLER_SOFTWARE. BriveniaReport.convertHerstellerSoftware
        // returns this type for AuditEvent.contained.
        return BriveniaProfile.HERSTELLER_SOFTWARE;
    }


    /**
     * KbvPrAwHerstellerSoftwareFiller builds the Device from the convert methods of this object.
     */
    @Override
    default Device toFhir() {
        return new KbvPrAwHerstellerSoftwareFiller(this).toFhir();
    }


    /**
     * Wraps a Device in an BriveniaHerstellerSoftwareReader, which answers the convert methods from
     * that resource.
     */
    static KbvPrAwHerstellerSoftware from(Device device) {
        return new BriveniaHerstellerSoftwareReader(device);
    }


}
