/*
 * Describes a provisional billing claim as annotated getters, each tied by FhirHierarchy to a
 * Claim element and marked when it is required. Implementations convert to FHIR through
 * KbvPrAwAbrechnungVorlaeufigFiller. The from method builds a reader that exposes an existing
 * Claim through the same getters.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.container.abrechnung.position.Abrechnungsposition;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Claim;

/**
 * Abrechnung vorläufig (Version 1.2.0).
 *
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Abrechnung_Vorlaeufig|1.2.0")
public interface KbvPrAwAbrechnungVorlaeufig extends BriveniaPatientResource {

    /**
     * The filler maps each constant onto the Claim.ClaimStatus of the same name.
     */
    enum Status {
        ACTIVE,
        CANCELLED,
        DRAFT
    }

    @RequiredFhirProperty
    @FhirHierarchy("Claim.status")
    Status getAbrechnungsstatus();

    @RequiredFhirProperty
    @FhirHierarchy("Claim.created")
    Date getErstellungsdatum();

    @FhirHierarchy("Claim.provider.reference")
    FhirReference2 getVersorgerRef();

    @FhirHierarchy("Claim.item")
    List<Abrechnungsposition> getAbrechnungspositionen();


    @Override
    default BriveniaProfile getProfile() {
        return BriveniaProfile.ABRECHNUNG_VORLAEUFIG;
    }

    @Override
    default Claim toFhir() {
        return new KbvPrAwAbrechnungVorlaeufigFiller(this).toFhir();
    }

    static KbvPrAwAbrechnungVorlaeufig from(Claim claim) {
        return new KbvPrAwAbrechnungVorlaeufigReader(claim);
    }


}
