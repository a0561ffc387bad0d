/*
 * Fills one FHIR R4 CoverageEligibilityResponse, an approval, from a
 * ConvertLeistungsgenehmigungHeilmittel converter. convertSpecific sets status, purpose, patient,
 * created date, the request reference, outcome, insurer and one insurance block, in that order, on
 * a field-held instance and returns it. The request id, insurer IKNR and name, and coverage id are
 * required, and each throws a RuntimeException when missing. Because the steps run in sequence, a
 * failure leaves the earlier fields already set on the shared object.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.constant.BriveniaProfile;
import brivenia.container.abrechnung.LeistungsgenehmigungItem;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.ConvertLeistungsgenehmigungHeilmittel;
import brivenia.conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.CoverageEligibilityResponse;
import org.hl7.fhir.r4.model.Enumerations;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import util.fhir.IdentifierUtil;
import util.fhir.UnknownUtil;

import fhir.type.wrapper.PeriodWrapper;

public class FillLeistungsgenehmigungHeilmittel extends FillResource<CoverageEligibilityResponse> {

    /**
     * A single response per filler. Purpose and insurance entries are appended, so a repeat call
     * duplicates them.
     */
    private CoverageEligibilityResponse coverageEligibilityResponse = new CoverageEligibilityResponse();

    private ConvertLeistungsgenehmigungHeilmittel converter;

    private static final Logger LOG = LoggerFactory.getLogger(FillLeistungsgenehmigungHeilmittel.class);

    public FillLeistungsgenehmigungHeilmittel(final ConvertLeistungsgenehmigungHeilmittel converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public CoverageEligibilityResponse convertSpecific() {
        this.convertStatus();
        this.convertPurpose();
        this.convertPatient();
        this.convertCreated();

        // Checked before the insurer and insurance, so a missing request id is reported first.
        this.convertRequest();
        this.convertOutcome();
        this.convertDisposition();
        this.convertInsurer();

        this.convertInsurance();

        return this.coverageEligibilityResponse;
    }

    private void convertStatus() {
        final Boolean bool = this.converter.convertIstStatusAktiv();

        // A null flag leaves the status unset. The check also guards the unboxing in the if below,
        // which would throw a NullPointerException on null.
        if (!NullOrEmptyUtil.isNullOrEmpty(bool)) {
            // With true the status becomes ACTIVE; with false it becomes CANCELLED.
            if (bool) {
                this.coverageEligibilityResponse.setStatus(CoverageEligibilityResponse.EligibilityResponseStatus.ACTIVE);
            } else {
                this.coverageEligibilityResponse.setStatus(CoverageEligibilityResponse.EligibilityResponseStatus.CANCELLED);
            }
        }
    }

    private void convertPurpose() {
        this.coverageEligibilityResponse.addPurpose(CoverageEligibilityResponse.EligibilityResponsePurpose.AUTHREQUIREMENTS);
    }

    private void convertPatient() {
        final String id = this.converter.convertPatientId();
        this.coverageEligibilityResponse
                .setPatient(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
    }

    private void convertRequest() {
        final String id = this.converter.convertLeistungsanfrageId();

        if (NullOrEmptyUtil.isNullOrEmpty(id)) {
            LOG.error("Referenz zu Leistungasanfrage is required");
            throw new RuntimeException();
        }

        // Unlike the patient and coverage, this uses a literal "LeistungsanfrageHeilmittel/<id>"
        // string rather than BriveniaReference.
        this.coverageEligibilityResponse.setRequest(new Reference()
                .setReference("LeistungsanfrageHeilmittel/" + id));
    }

    private void convertInsurer() {
        final String id = this.converter.convertVersichererId();
        final String iknr = this.converter.convertVersichererIknr();
        final String name = this.converter.convertVersichererName();

        if (NullOrEmptyUtil.isNullOrEmpty(iknr) || NullOrEmptyUtil.isNullOrEmpty(name)) {
            LOG.error("IKNR (here {}) and name (here {}) of Versicherer are required", iknr, name);
            throw new RuntimeException();
        }

        final Reference ref = new Reference();

        // The id is optional; IKNR and name were already enforced above.
        if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
            ref.setReference("Krankenversicherung/" + id);
        }

        ref.setIdentifier(IdentifierUtil.prepare("http://fhir.de/NamingSystem/arge-ik/iknr", iknr));
        ref.setDisplay(name);
        this.coverageEligibilityResponse.setInsurer(ref);
    }

    private void convertInsurance() {
        final String id = this.converter.convertKrankenversicherungsverhaeltnisId();

        // The coverage reference is mandatory, so without it no insurance block is added.
        if (NullOrEmptyUtil.isNullOrEmpty(id)) {
            LOG.error("Referenz zu Krankenversicherungsverhaeltnis ({}) ist Pflichtfeld", id);
            throw new RuntimeException();
        }

        final CoverageEligibilityResponse.InsuranceComponent ic = this.coverageEligibilityResponse.addInsurance();

        ic.setCoverage(BriveniaReference.fromId(BriveniaProfile.KRANKENVERSICHERUNGSVERHAELTNIS, id)
                .obtainReference());

        final Date start = this.converter.convertGueltigkeitAb();
        final Date end = this.converter.convertGueltigkeitBis();

        // The validity start and end go into the benefit period unchecked; how a missing bound is
        // handled is left to PeriodWrapper.
        ic.setBenefitPeriod(PeriodWrapper.of(start, end).getPeriod());

        final List<LeistungsgenehmigungItem> list = this.converter.convertLeistungsgenehmigungItem();
        // A null or empty list adds no items. Otherwise each entry converts itself through
        // convertToItem and is appended in list order.
        if (!NullOrEmptyUtil.isNullOrEmpty(list)) {
            for (final LeistungsgenehmigungItem leistungsgenehmigungItem : list) {
                ic.addItem(leistungsgenehmigungItem.convertToItem());
            }
        }
    }

    private void convertCreated() {
        Date date = this.converter.convertBewilligungsdatum();

        // An absent approval date falls back to the UnknownUtil replacement date.
        if (NullOrEmptyUtil.isNullOrEmpty(date)) {
            date = UnknownUtil.generateUnknownDateReplacement();
        }

        this.coverageEligibilityResponse.setCreated(date);
    }

    private void convertOutcome() {
        // Every approval is marked COMPLETE, whatever the status flag says.
        this.coverageEligibilityResponse.setOutcome(Enumerations.RemittanceOutcome.COMPLETE);
    }

    private void convertDisposition() {

    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainLeistungsgenehmigungHeilmittel(this.converter);
    }

}
