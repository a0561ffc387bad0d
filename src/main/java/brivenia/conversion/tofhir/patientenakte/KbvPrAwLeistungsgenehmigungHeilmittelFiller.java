/*
 * Builds a FHIR R4 CoverageEligibilityResponse that records an approval of remedies (Heilmittel)
 * for a patient. convertSpecific fills one field-held response step by step from the converter:
 * status, fixed purpose and outcome, patient, approval date, originating request, explanatory
 * text, insurer, and one insurance entry with its benefit period and approved items. Patient,
 * request and coverage references are built from plain ids through BriveniaReference with the
 * matching profile. Because the field is created once and the steps add to it, each instance is
 * meant for one call. A second call would add another purpose and another insurance entry.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwLeistungsgenehmigungHeilmittel;
import brivenia.conversion.tofhir.FillResource;

import java.util.List;

import org.hl7.fhir.r4.model.CoverageEligibilityResponse;
import org.hl7.fhir.r4.model.Enumerations;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import util.fhir.IdentifierUtil;

import fhir.type.wrapper.PeriodWrapper;

public class KbvPrAwLeistungsgenehmigungHeilmittelFiller extends FillResource<CoverageEligibilityResponse> {
    /**
     * This object is created with the filler and returned by convertSpecific. Every add step
     * writes into it.
     */
    private CoverageEligibilityResponse coverageEligibilityResponse = new CoverageEligibilityResponse();

    private KbvPrAwLeistungsgenehmigungHeilmittel converter;
    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwLeistungsgenehmigungHeilmittelFiller.class);

    public KbvPrAwLeistungsgenehmigungHeilmittelFiller(KbvPrAwLeistungsgenehmigungHeilmittel converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public CoverageEligibilityResponse convertSpecific() {
        addStatus();
        addPurpose();
        addPatient();
        addCreated();
        addRequest();
        addOutcome();
        addDisposition();
        addInsurer();
        addInsurance();

        return coverageEligibilityResponse;
    }

    private void addStatus() {
        Boolean bool = converter.convertIstStatusAktiv();
        // The flag has three states: true gives ACTIVE, false gives CANCELLED, and null or empty
        // leaves the status unset.
        if (!NullOrEmptyUtil.isNullOrEmpty(bool)) {
            if (bool) {
                coverageEligibilityResponse.setStatus(CoverageEligibilityResponse.EligibilityResponseStatus.ACTIVE);
            } else {
                coverageEligibilityResponse.setStatus(CoverageEligibilityResponse.EligibilityResponseStatus.CANCELLED);
            }
        }
    }

    private void addPurpose() {
        // The purpose is fixed to AUTHREQUIREMENTS whatever the converter holds.
        coverageEligibilityResponse.addPurpose(CoverageEligibilityResponse.EligibilityResponsePurpose.AUTHREQUIREMENTS);
    }

    private void addPatient() {
        var id = BriveniaUtils.requireNonNull(this.converter.convertPatientId(), "Ref zu Pat is null");
        coverageEligibilityResponse.setPatient(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
    }

    private void addCreated() {
        // The approval date is required and becomes the created timestamp.
        var date = BriveniaUtils.requireNonNull(this.converter.convertBewilligungsdatum(), "Bewilligungsdatum fehlt");
        coverageEligibilityResponse.setCreated(date);
    }

    private void addRequest() {
        // The request id is required and is referenced under the LEISTUNGSANFRAGE_HEILMITTEL
        // profile.
        var id = BriveniaUtils.requireNonNull(this.converter.convertLeistungsanfrageId(),"Referenz zu Leistungasanfrage is required");
        coverageEligibilityResponse.setRequest(BriveniaReference.fromId(BriveniaProfile.LEISTUNGSANFRAGE_HEILMITTEL, id).obtainReference());
    }

    private void addOutcome() {
        coverageEligibilityResponse.setOutcome(Enumerations.RemittanceOutcome.COMPLETE);
    }

    private void addDisposition() {
        // The explanation is copied without a check, which makes disposition the optional step
        // here.
        coverageEligibilityResponse.setDisposition(this.converter.convertErlaeuterung());
    }

    private void addInsurer() {
        var id = this.converter.convertVersichererId();
        var iknr = this.converter.convertVersichererIknr();
        var name = this.converter.convertVersichererName();

        // IKNR and name are required together. If either is missing, both values are logged and an
        // exception is thrown. The id alone may be absent.
        if (NullOrEmptyUtil.isNullOrEmpty(iknr) || NullOrEmptyUtil.isNullOrEmpty(name)) {
            LOG.error("IKNR (here {}) and name (here {}) of Versicherer are required", iknr, name);
            throw new RuntimeException();
        }

        var ref = new Reference();
        // Without an id the insurer is identified only by IKNR and display name. With an id, for
        // example 42, the reference becomes Krankenversicherung/42.
        if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
            ref.setReference("Krankenversicherung/" + id);
        }
        // The IKNR is placed under the arge-ik naming system.
        ref.setIdentifier(IdentifierUtil.prepare("http://fhir.de/NamingSystem/arge-ik/iknr",  iknr));
        ref.setDisplay(name);
        coverageEligibilityResponse.setInsurer(ref);

    }

    private void addInsurance() {
        // The coverage id is required before the insurance entry is added, so a failure here
        // leaves no empty entry behind.
        var id = BriveniaUtils.requireNonNull(this.converter.convertKrankenversicherungsverhaeltnisId(), "Referenz zu Krankenversicherungsverhaeltnis ist Pflichtfeld");

        var ic = coverageEligibilityResponse.addInsurance();

        ic.setCoverage(BriveniaReference.fromId(BriveniaProfile.KRANKENVERSICHERUNGSVERHAELTNIS, id).obtainReference());

        var start = this.converter.convertGueltigkeitAb();
        var end = this.converter.convertGueltigkeitBis();
        // Both validity dates go into the period without a null check here.
        ic.setBenefitPeriod(PeriodWrapper.of(start, end).getPeriod());

        var list = this.converter.convertLeistungsgenehmigungItem();
        // Items are optional. Each approved entry is converted and appended in list order.
        if (!NullOrEmptyUtil.isNullOrEmpty(list)) {
            for (var leistungsgenehmigungItem: list) {
                ic.addItem(leistungsgenehmigungItem.convertToItem());
            }
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        // The structured narrative elements are built by the helper from the same converter.
        return BriveniaNarrativeHelper.obtainLeistungsgenehmigungHeilmittel(converter);
    }

}
