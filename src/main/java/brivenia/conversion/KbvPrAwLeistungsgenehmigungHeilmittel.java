/*
 * Declares the read and write view of a KBV Heilmittel approval held in a
 * CoverageEligibilityResponse: @FhirHierarchy ties each getter to the FHIR path it fills or is
 * read from, and @RequiredFhirProperty marks the getters the profile demands. Callers either
 * implement the getters and call toFhir, which hands them to
 * KbvPrAwLeistungsgenehmigungHeilmittelFiller, or call from with an existing resource to get a
 * KbvPrAwLeistungsgenehmigungHeilmittelReader that answers the same getters. Both directions share
 * one set of field meanings.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.container.abrechnung.LeistungsgenehmigungItem;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.CoverageEligibilityResponse;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Leistungsgenehmigung_Heilmittel|1.2.0")
public interface KbvPrAwLeistungsgenehmigungHeilmittel extends BriveniaPatientResource {

    /*
    Statuscode basisprofil: active oder cancelled
     */
    @FhirHierarchy("CoverageEligibilityResponse.status")
    boolean getIstStatusAktiv();

    /*
    Bewilligungsdatum
     */
    @RequiredFhirProperty
    @FhirHierarchy("CoverageEligibilityResponse.created")
    Date getBewilligungsdatum();

    /*
    Referenz zur Leistungsanforderung für Heilmittel
     */
    @RequiredFhirProperty
    @FhirHierarchy("CoverageEligibilityResponse.request.reference")
    FhirReference2 getLeistungsanfrageRef();

    /*
    Genehmigungerlaeuterung optional
     */
    @FhirHierarchy("CoverageEligibilityResponse.disposition")
    String getErlaeuterung();

    /*
    Versicherer optional
     */
    @FhirHierarchy("CoverageEligibilityResponse.insurer.reference")
    FhirReference2 getVersichererRef();

    /**
     * Marked required; the filler throws when this or the IKNR is null or empty, even though the
     * insurer reference above may be absent.
     */
    @RequiredFhirProperty
    @FhirHierarchy("CoverageEligibilityResponse.insurer.display")
    String getVersichererName();

    @RequiredFhirProperty
    @FhirHierarchy("CoverageEligibilityResponse.insurer.identifier.")
    String getVersichererIknr();

    @RequiredFhirProperty
    @FhirHierarchy("CoverageEligibilityResponse.insurance.coverage.reference")
    FhirReference2 getKrankenversicherungsverhaeltnisRef();

    /*
    Period of benefit optional
     */
    @FhirHierarchy("CoverageEligibilityResponse.insurance.benefitPeriod.start")
    Date getGueltigkeitAb();

    @FhirHierarchy("CoverageEligibilityResponse.insurance.benefitPeriod.end")
    Date getGueltigkeitBis();

    @RequiredFhirProperty
    @FhirHierarchy("CoverageEligibilityResponse.insurance.item")
    List<LeistungsgenehmigungItem> getLeistungsgenehmigungItems();


    @Override
    default BriveniaProfile getProfile() {
        return BriveniaProfile.LEISTUNGSGENEHMIGUNG_HEILMITTEL;
    }

    @Override
    default CoverageEligibilityResponse toFhir() {
        // A new filler is built for each call, so each call yields a separate resource.
        return new KbvPrAwLeistungsgenehmigungHeilmittelFiller(this).toFhir();
    }

    static KbvPrAwLeistungsgenehmigungHeilmittel from(final CoverageEligibilityResponse coverageEligibilityResponse) {
        // The reader copies every value in its constructor; its getters do not go back to the
        // resource afterwards.
        return new KbvPrAwLeistungsgenehmigungHeilmittelReader(coverageEligibilityResponse);
    }
}
