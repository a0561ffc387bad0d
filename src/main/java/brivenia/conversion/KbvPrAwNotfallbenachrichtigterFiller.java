/*
 * Builds a Consent naming the people to notify in an emergency: toFhir fills status, scope,
 * category, patient, source, policy and provision on the inherited res in that order and returns
 * it. Status, patient and policy come from the base filler.
 */
package brivenia.conversion;

import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.type.util.CodeableConceptUtils;

import java.util.Set;

import org.hl7.fhir.r4.model.Consent;
import org.hl7.fhir.r4.model.codesystems.V3RoleClass;

final class KbvPrAwNotfallbenachrichtigterFiller extends BriveniaConsentFiller<KbvPrAwNotfallbenachrichtigter> {

    public KbvPrAwNotfallbenachrichtigterFiller(KbvPrAwNotfallbenachrichtigter converter) {
        super(converter);
    }

    public Consent toFhir() {
        addStatus();
        addScope();
        addCategory();
        addPatient();
        addSource();
        addPolicy();
        addProvision();
        return res;
    }

    private void addScope() {
        res.setScope(CodeableConceptUtils.create("http://terminology.hl7.org/CodeSystem/consentscope", "adr"));
    }

    /**
     * The category is written as a literal system/code pair rather than through an enum constant.
     */
    private void addCategory() {
        res.addCategory(CodeableConceptUtils.create("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp", "Notfallberechtigter"));
    }

    /**
     * Source is optional: with no attachment reference, source[x] is left unset.
     */
    private void addSource() {
        FhirReference2 anlage = converter.getAnlageRef();
        if (anlage != null) {
            res.getSourceReference().setReference(anlage.getReferenceString());
        }
    }

    /**
     * Each reference in the set becomes one actor with role ECON on a single provision; an empty
     * set still yields a provision, just with no actors.
     */
    private void addProvision() {
        Consent.ProvisionComponent pc = new Consent.ProvisionComponent();
        Set<FhirReference2> refs = converter.getNotfallbenachrichtigeRefs();
        for (FhirReference2 ref : refs) {
            super.addProvisionActorComponent(pc, V3RoleClass.ECON, () -> ref.toReference());
        }
        res.setProvision(pc);
    }

    @Override
    protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
        return visitor.visitKbvPrAwNotfallbenachrichtigter(converter);
    }
}
