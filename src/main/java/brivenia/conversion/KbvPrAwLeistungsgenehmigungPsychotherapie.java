/*
 * Declares the getters of a KBV psychotherapy approval, each mapped by @FhirHierarchy to its place
 * in a CoverageEligibilityResponse. toFhir builds the resource through
 * KbvPrAwLeistungsgenehmigungPsychotherapieFiller, and from wraps an existing one in
 * KbvPrAwLeistungsgenehmigungPsychotherapieReader. Unlike the Heilmittel profile, it has no
 * disposition and no benefit period, the status is marked required, and the approved services are
 * a Set rather than a List.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.container.PsychotherapieLeistungsinformation;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.CoverageEligibilityResponse;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Leistungsgenehmigung_Psychotherapie|1.2.0")
public interface KbvPrAwLeistungsgenehmigungPsychotherapie extends BriveniaPatientResource {

    /*
    Statuscode basisprofil: active oder cancelled
     */
    @FhirHierarchy("CoverageEligibilityResponse.status")
    @RequiredFhirProperty
    boolean getIstStatusAktiv();

    /*
    Bewilligungsdatum
     */
    @RequiredFhirProperty
    @FhirHierarchy("CoverageEligibilityResponse.created")
    Date getBewilligungsdatum4235();

    /*
    Referenz zur Leistungsanforderung für Psychotherapie
     */
    @RequiredFhirProperty
    @FhirHierarchy("CoverageEligibilityResponse.request.reference")
    FhirReference2 getLeistungsanfrageRef();

    /*
    Versicherer optional
     */
    @FhirHierarchy("CoverageEligibilityResponse.insurer.reference")
    FhirReference2 getVersichererRef();

    @RequiredFhirProperty
    @FhirHierarchy("CoverageEligibilityResponse.insurer.display")
    String getVersichererName();

    /**
     * Here the path ends in identifier.value; the filler writes the value together with a system
     * taken from BriveniaNamingSystem.
     */
    @RequiredFhirProperty
    @FhirHierarchy("CoverageEligibilityResponse.insurer.identifier.value")
    String getVersichererIknr();

    @RequiredFhirProperty
    @FhirHierarchy("CoverageEligibilityResponse.insurance.coverage.reference")
    FhirReference2 getKrankenversicherungsverhaeltnisRef();

    /**
     * The filler accepts one or two entries; with two, exactly one must report isVor1417 as true.
     */
    @RequiredFhirProperty
    @FhirHierarchy("CoverageEligibilityResponse.insurance.item")
    Set<PsychotherapieLeistungsinformation> getLeistungsinformationen();

    @Override
    default BriveniaProfile getProfile() {
        return BriveniaProfile.LEISTUNGSGENEHMIGUNG_PSYCHOTHERAPIE;
    }

    @Override
    default CoverageEligibilityResponse toFhir() {
        // Builds a fresh filler for each call, so repeated calls give separate resources.
        return new KbvPrAwLeistungsgenehmigungPsychotherapieFiller(this).toFhir();
    }

    static KbvPrAwLeistungsgenehmigungPsychotherapie from(CoverageEligibilityResponse coverageEligibilityResponse) {
        return new KbvPrAwLeistungsgenehmigungPsychotherapieReader(coverageEligibilityResponse);
    }
}
