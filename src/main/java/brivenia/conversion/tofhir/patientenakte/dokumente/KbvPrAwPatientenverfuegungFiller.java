package brivenia.conversion.tofhir.patientenakte.dokumente;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.dokument.KbvPrAwPatientenverfuegung;

import java.util.List;

import org.hl7.fhir.r4.model.Consent;
import org.hl7.fhir.r4.model.codesystems.ConsentScope;

import fhir.type.util.CodeableConceptUtils;

/**
 * Consent for a Patientenverfuegung. Unlike the sibling consent fillers it adds no provision, so
 * the resource carries no actors.
 */
public class KbvPrAwPatientenverfuegungFiller extends BriveniaConsentFiller {

    private KbvPrAwPatientenverfuegung converter;

    public KbvPrAwPatientenverfuegungFiller(KbvPrAwPatientenverfuegung converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public Consent convertSpecific() {
        addStatus();
        addScope();
        addCategory();
        addPatient();
        addSource();
        addPolicy();
        return consent;
    }

    private void addScope() {
        ConsentScope scope = ConsentScope.ADR;
        // System and code come from the HL7 ConsentScope enum, giving the same coding as the
        // literal "adr" used by the sibling fillers.
        this.consent.setScope(CodeableConceptUtils.create(scope.getSystem(), scope.toCode()));
    }

    private void addCategory() {
        this.consent.addCategory(KBVCSAWRessourcentyp.VORSORGEVOLLMACHT.toCodeableConcept());
    }

    private void addSource() {
        // The attachment id is passed on without the null check applied to the patient id.
        String anlage = converter.convertAnlageId();
        this.consent.setSource(BriveniaReference.fromId(BriveniaProfile.ANLAGE, anlage).obtainReference());
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainPatientenverfuegung(converter);
    }
}
