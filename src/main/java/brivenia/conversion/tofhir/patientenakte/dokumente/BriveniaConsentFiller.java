/*
 * Base for the Consent fillers in this package: it owns one Consent that subclasses fill through
 * the protected steps and then return. Status, patient, policy and provision actors are handled
 * here; scope, category and source stay with each subclass.
 */
package brivenia.conversion.tofhir.patientenakte.dokumente;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.profile.patientenakte.BriveniaPatientResource;
import brivenia.conversion.tofhir.FillResource;

import java.util.Objects;
import java.util.function.Supplier;

import org.hl7.fhir.r4.model.Consent;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.codesystems.V3RoleClass;

import fhir.type.util.CodeableConceptUtils;

public abstract class BriveniaConsentFiller extends FillResource<Consent> {

    protected Consent consent = new Consent();
    private BriveniaPatientResource converter;

    public BriveniaConsentFiller(BriveniaPatientResource converter) {
        super(converter);
        this.converter = converter;
    }

    protected void addStatus() {
        this.consent.setStatus(Consent.ConsentState.ACTIVE);
    }

    /**
     * A missing patient id aborts with a NullPointerException, so no consent is built without a
     * patient.
     */
    protected void addPatient() {
        String id = converter.convertPatientId();
        Objects.requireNonNull(id, "Patient id is null");
        this.consent.setPatient(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
    }

    protected void addPolicy() {
        // getPolicyFirstRep creates the first policy entry if none exists, so a repeated call
        // overwrites that one uri instead of adding entries.
        Consent.ConsentPolicyComponent cpc = consent.getPolicyFirstRep();
        cpc.setUri("https://fhir.kbv.de/NamingSystem/KBV_NS_AW_Policy");
    }

    /**
     * Appends one actor to pc; the supplier runs right away, so the reference is fixed at this
     * call.
     */
    protected void addProvisionActorComponent(Consent.provisionComponent pc, V3RoleClass code, Supplier<Reference> supplier) {
        Consent.provisionActorComponent pac = pc.addActor();
        pac.setRole(CodeableConceptUtils.create(code.getSystem(), code.toCode()));
        pac.setReference(supplier.get());
    }
}
