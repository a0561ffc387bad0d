package brivenia.conversion.tofhir.patientenakte.dokumente;

import brivenia.constant.BriveniaProfile;
import brivenia.container.DokumentBezug;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.dokument.KbvPrAwNotfallbenachrichtigter;

import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Consent;
import org.hl7.fhir.r4.model.codesystems.V3RoleClass;

import fhir.type.util.CodeableConceptUtils;

/**
 * Consent listing the persons to notify in an emergency. The scope is the advance-directive code
 * "adr", and every referenced person becomes an ECON actor of one provision.
 */
public class KbvPrAwNotfallbenachrichtigterFiller extends BriveniaConsentFiller {

    private KbvPrAwNotfallbenachrichtigter converter;

    public KbvPrAwNotfallbenachrichtigterFiller(KbvPrAwNotfallbenachrichtigter converter) {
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
        addProvision();
        return consent;
    }

    private void addScope() {
        this.consent.setScope(CodeableConceptUtils.create("http://terminology.hl7.org/CodeSystem/consentscope", "adr"));
    }

    private void addCategory() {
        this.consent.addCategory(CodeableConceptUtils.create("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp", "Notfallberechtigter"));
    }

    private void addSource() {
        String anlage = converter.convertAnlageId();
        this.consent.setSource(BriveniaReference.fromId(BriveniaProfile.ANLAGE, anlage).obtainReference());
    }

    private void addProvision() {
        // The provision is always set. When the set of references is empty, it carries no actors.
        // A null set fails in the loop.
        Consent.provisionComponent pc = new Consent.provisionComponent();
        Set<DokumentBezug> refs = converter.convertNotfallbenachrichtigeRefs();
        for (DokumentBezug dokumentBezug : refs) {
            // Adds one actor per referenced entry, so the set's iteration order decides the actor
            // order.
            super.addProvisionActorComponent(pc, V3RoleClass.ECON, () -> dokumentBezug.toReference());
        }
        this.consent.setProvision(pc);
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainNotfallbenachrichtigter(converter);
    }
}
