/*
 * Describes an aid device (Hilfsmittel) as getters mapped onto FHIR Device paths. Name and
 * Hilfsmittelart are marked required, and the filler enforces this with Objects.requireNonNull.
 * The default methods build a Device through the filler, and the static factory reads one through
 * the reader.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWHilfsmittelHilfsmittelart;
import brivenia.conversion.base.BriveniaFhirInterface;

import org.hl7.fhir.r4.model.Device;

/**
 * Hilfsmittel
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Hilfsmittel|1.2.0")
public interface KbvPrAwHilfsmittel extends BriveniaFhirInterface {
    @RequiredFhirProperty
    @FhirHierarchy("Device.deviceName.name")
    String getProduktname();

    @FhirHierarchy("Device.modelNumber")
    String getProduktnummer();

    @RequiredFhirProperty
    @FhirHierarchy("Device.type.coding")
    KBVVSAWHilfsmittelHilfsmittelart getHilfsmittelart();

    @Override
    default BriveniaProfile getProfile() {
        return BriveniaProfile.HILFSMITTEL;
    }

    @Override
    default Device toFhir() {
        return new KbvPrAwHilfsmittelFiller(this).toFhir();
    }

    /**
     * All fields are read once in the reader's constructor.
     */
    static KbvPrAwHilfsmittel from(Device device) {
        return new KbvPrAwHilfsmittelReader(device);
    }
}
