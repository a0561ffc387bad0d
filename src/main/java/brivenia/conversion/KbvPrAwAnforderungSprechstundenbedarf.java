package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWArzneimittelart;
import brivenia.conversion.base.BriveniaFhirInterface;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.SupplyRequest;

/**
 * Extends BriveniaFhirInterface rather than BriveniaPatientResource, so no patient reference is part of
 * this profile. The filler accepts the medicine either as a reference or as text, and it throws
 * only when both are empty.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Anforderung_Sprechstundenbedarf|1.2.0")
public interface KbvPrAwAnforderungSprechstundenbedarf
                extends BriveniaFhirInterface {

        /**
         *
         * @return the Arzneimittelart of the requested Sprechstundenbedarf
         */
        @FhirHierarchy("SupplyRequest.category.coding.code")
        KBVVSAWArzneimittelart getArzneimittelart();

        /**
         *
         * @return the requested medicine as reference
         */
        @RequiredFhirProperty
        @FhirHierarchy("SupplyRequest.item[x].reference")
        FhirReference2 getMedikamentReferenz();

        /*
         * In contrast to {@link #getMedikamentReferenz()}, this string may be used
         * without referencing a specific resource to identify the medicine.
         *
         */
        @FhirHierarchy("SupplyRequest.item[x].display")
        String getMedikamentAlsText();

        /**
         *
         * @return the date of the request
         */
        @RequiredFhirProperty
        @FhirHierarchy("SupplyRequest.occurrence[x]:occurrenceDateTime")
        Date getAnforderungsdatum();

        /**
         *
         * @return reference to the requesting Behandelnder
         */
        @FhirHierarchy("SupplyRequest.requester.reference")
        FhirReference2 getBehandelnderRef();

        /**
         * See {@link #getBehandelnderRef()}.
         *
         * @return the display name of whoever is being referenced by
         *         {@link #getBehandelnderRef()}
         */
        @FhirHierarchy("SupplyRequest.requester.display")
        String getBehandelnderName();

        /**
         * Must stay the same constant that the reader passes to its superclass.
         */
        @Override
        default BriveniaProfile getProfile() {
                return BriveniaProfile.ANFORDERUNG_SPRECHSTUNDENBEDARF;
        }

        /**
         * Each call builds a new SupplyRequest through a fresh filler.
         */
        @Override
        default SupplyRequest toFhir() {
                return new KbvPrAwAnforderungSprechstundenbedarfFiller(this).toFhir();
        }

        /**
         * The reader copies all values in its constructor. Later changes to supplyRequest are not
         * seen by its getters.
         */
        static KbvPrAwAnforderungSprechstundenbedarf from(SupplyRequest supplyRequest) {
                return new KbvPrAwAnforderungSprechstundenbedarfReader(supplyRequest);
        }
}
