/*
 * Declares the software-manufacturer data as getters, each mapped by annotation to a FHIR Device
 * path. The default methods tie this data to its profile constant and build a Device through the
 * filler, and the static factory reads a Device back through the reader.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaFhirInterface;

import container.KontaktDaten;

import org.hl7.fhir.r4.model.Device;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Hersteller_Software|1.2.0")
public interface KbvPrAwHerstellerSoftware extends BriveniaFhirInterface {

    @FhirHierarchy("Device.manufacturer")
    String getSoftwareHersteller();

    @FhirHierarchy("Device.deviceName.name")
    String getSoftwareName();

    @FhirHierarchy("Device.version.value")
    String getSoftwareVersion();
    
    @FhirHierarchy("Device.contact")
    KontaktDaten getKontaktdaten();

    @Override
    default BriveniaProfile getProfile() {
        return BriveniaProfile.HERSTELLER_SOFTWARE;
    }

    @Override
    default Device toFhir() {
        // Each call builds a new Device from the current getter values.
        return new KbvPrAwHerstellerSoftwareFiller(this).toFhir();
    }

    /**
     * The reader copies every field in its constructor, so later changes to the device are not
     * seen.
     */
    static KbvPrAwHerstellerSoftware from(Device device) {
        return new KbvPrAwHerstellerSoftwareReader(device);
    }

}
