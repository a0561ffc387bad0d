/*
 * Fills one FHIR R4 CoverageEligibilityRequest from a ConvertLeistungsanfragePsychotherapie
 * converter. convertSpecific sets status, purpose, patient, created date, insurer and one item, in
 * that order, on a single field-held instance and returns it. It differs from the Heilmittel
 * variant only in the item: the category comes from the converter's treatment type. That value and
 * the insurer IKNR and name are required, and each step throws a RuntimeException after logging
 * when its value is missing.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWPsychotherapieBehandlungsart;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.ConvertLeistungsanfragePsychotherapie;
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

public class FillLeistungsanfragePsychotherapie extends FillResource<CoverageEligibilityRequest> {

    /**
     * The same object is returned by every call; repeated calls append further purposes and items.
     */
    private CoverageEligibilityRequest coverageEligibilityRequest = new CoverageEligibilityRequest();

    private ConvertLeistungsanfragePsychotherapie converter;

    private static final Logger LOG = LoggerFactory.getLogger(FillLeistungsanfragePsychotherapie.class);

    public FillLeistungsanfragePsychotherapie(final ConvertLeistungsanfragePsychotherapie converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public CoverageEligibilityRequest convertSpecific() {
        this.convertStatus();
        this.convertPurpose();
        this.convertPatient();
        this.convertCreated();
        // The insurer is checked before the item, so a missing IKNR stops the run before the
        // treatment type is even read.
        this.convertInsurer();

        this.convertItem();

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

        // The insurer id may be absent, but IKNR and name may not.
        if (NullOrEmptyUtil.isNullOrEmpty(iknr) || NullOrEmptyUtil.isNullOrEmpty(name)) {
            LOG.error("IKNR (here {}) and name (here {}) of Versicherer are required", iknr, name);
            throw new RuntimeException();
        }

        final Reference ref = new Reference();

        // The literal reference "Krankenversicherung/<id>" is added only when an id exists; the
        // IKNR identifier is always set.
        if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
            ref.setReference("Krankenversicherung/" + id);
        }

        ref.setIdentifier(IdentifierUtil.prepare("http://fhir.de/NamingSystem/arge-ik/iknr", iknr));
        ref.setDisplay(name);
        this.coverageEligibilityRequest.setInsurer(ref);
    }

    private void convertCreated() {
        Date date = this.converter.convertAntragsdatum();

        // An absent application date is replaced by the UnknownUtil placeholder instead of leaving
        // created empty.
        if (NullOrEmptyUtil.isNullOrEmpty(date)) {
            date = UnknownUtil.generateUnknownDateReplacement();
        }

        this.coverageEligibilityRequest.setCreated(date);
    }

    private void convertItem() {
        final KBVVSAWPsychotherapieBehandlungsart art = this.converter.convertBehandlungsart();

        // A null treatment type would leave no category, so conversion stops here.
        if (art == null) {
            LOG.error("Behandlungsart darf nicht null sein");
            throw new RuntimeException();
        }

        // The category is built from the value-set constant itself, so the code comes from the
        // enum rather than a literal string.
        this.coverageEligibilityRequest.addItem().setCategory(CodeableConceptUtils.create(art));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainLeistungsanfragePsychotherapie(this.converter);
    }

}
