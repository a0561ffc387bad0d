/*
 * Builds a Consent from a Patientenverfuegung: toFhir fills status, scope, category, patient,
 * optional source and policy on the inherited res and returns it. Unlike the emergency-contact
 * filler, it adds no provision and so names no actors.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.type.util.CodeableConceptUtils;

import org.hl7.fhir.r4.model.Consent;
import org.hl7.fhir.r4.model.codesystems.ConsentScope;

final class KbvPrAwPatientenverfuegungFiller extends BriveniaConsentFiller<KbvPrAwPatientenverfuegung> {

    public KbvPrAwPatientenverfuegungFiller(KbvPrAwPatientenverfuegung converter) {
        super(converter);
    }

    public Consent toFhir() {
        addStatus();
        addScope();
        addCategory();
        addPatient();
        addSource();
        addPolicy();
        return res;
    }

    private void addScope() {
        // The scope coding takes both its system and its code from the ConsentScope ADR constant,
        // so the pair stays consistent with the library.
        ConsentScope scope = ConsentScope.ADR;
        res.setScope(CodeableConceptUtils.create(scope.getSystem(), scope.toCode()));
    }

    private void addCategory() {
        res.addCategory(KBVCSAWRessourcentyp.VORSORGEVOLLMACHT.toCodeableConcept());
    }

    private void addSource() {
        // The attachment reference is optional; without it source[x] stays unset.
        FhirReference2 anlage = converter.getAnlageRef();
        if (anlage != null) {
            res.getSourceReference().setReference(anlage.getReferenceString());
        }
    }

    @Override
    protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
        return visitor.visitKbvPrAwPatientenverfuegung(converter);
    }
}
