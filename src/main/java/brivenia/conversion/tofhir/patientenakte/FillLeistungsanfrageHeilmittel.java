/*
 * Fills one FHIR R4 CoverageEligibilityRequest from a ConvertLeistungsanfrageHeilmittel converter.
 * convertSpecific sets status, purpose, patient, created date, insurer and one item on the
 * instance held in a field, then returns that same object. The insurer step throws a
 * RuntimeException when IKNR or name is missing. The narrative is built separately by
 * BriveniaNarrativeHelper from the same converter.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.ConvertLeistungsanfrageHeilmittel;
import brivenia.conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.CoverageEligibilityRequest;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import fhir.type.util.CodeableConceptUtils;
import util.fhir.IdentifierUtil;
import util.fhir.UnknownUtil;

public class FillLeistungsanfrageHeilmittel extends FillResource<CoverageEligibilityRequest> {

    /**
     * One request per filler. addPurpose and addItem append, so a second convertSpecific call adds
     * a duplicate purpose and item to this object.
     */
    private CoverageEligibilityRequest coverageEligibilityRequest = new CoverageEligibilityRequest();

    private ConvertLeistungsanfrageHeilmittel converter;

    private static final Logger LOG = LoggerFactory.getLogger(FillLeistungsanfrageHeilmittel.class);

    public FillLeistungsanfrageHeilmittel(final ConvertLeistungsanfrageHeilmittel converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public CoverageEligibilityRequest convertSpecific() {
        this.convertStatus();
        this.convertPurpose();
        this.convertPatient();
        this.convertCreated();
        // Runs after patient and created are set, so an insurer failure leaves a partly filled
        // request behind.
        this.convertInsurer();

        this.convertItem();

        LOG.debug("Everything Kurantrag related converted!");
        return this.coverageEligibilityRequest;
    }

    private void convertStatus() {
        this.coverageEligibilityRequest.setStatus(CoverageEligibilityRequest.EligibilityRequestStatus.ACTIVE);
    }

    private void convertPurpose() {
        this.coverageEligibilityRequest.addPurpose(CoverageEligibilityRequest.EligibilityRequestPurpose.AUTHREQUIREMENTS);
    }

    private void convertPatient() {
        final String id = this.converter.convertPatientId();
        this.coverageEligibilityRequest
                .setPatient(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
    }

    private void convertInsurer() {
        final String id = this.converter.convertVersichererId();
        final String iknr = this.converter.convertVersichererIknr();
        final String name = this.converter.convertVersichererName();

        // IKNR and name are mandatory, but the insurer id is optional.
        if (NullOrEmptyUtil.isNullOrEmpty(iknr) || NullOrEmptyUtil.isNullOrEmpty(name)) {
            LOG.error("IKNR (here {}) and name (here {}) of Versicherer are required", iknr, name);
            throw new RuntimeException();
        }

        final Reference ref = new Reference();

        // With id "42" the reference becomes "Krankenversicherung/42". Without an id the reference
        // carries only the identifier and display.
        if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
            ref.setReference("Krankenversicherung/" + id);
        }

        ref.setIdentifier(IdentifierUtil.prepare("http://fhir.de/NamingSystem/arge-ik/iknr", iknr));
        ref.setDisplay(name);
        this.coverageEligibilityRequest.setInsurer(ref);
    }

    private void convertCreated() {
        Date date = this.converter.convertAntragsdatum();

        // A missing date does not fail; it is replaced with the value from UnknownUtil.
        if (NullOrEmptyUtil.isNullOrEmpty(date)) {
            date = UnknownUtil.generateUnknownDateReplacement();
        }

        this.coverageEligibilityRequest.setCreated(date);
    }

    private void convertItem() {
        // Always exactly one item, whose category is the fixed code "Leistungsanfrage_Heilmittel"
        // and does not depend on converter data.
        final CoverageEligibilityRequest.DetailsComponent item = this.coverageEligibilityRequest.addItem();
        item.setCategory(CodeableConceptUtils.create("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp",
                "Leistungsanfrage_Heilmittel"));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainLeistungsanfrageHeilmittel(this.converter);
    }

}
