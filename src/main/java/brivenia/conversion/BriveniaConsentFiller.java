/*
 * Builds a FHIR R4 Consent for a patient resource through protected steps that subclasses call on
 * the inherited res. The steps set status active, the patient reference, a fixed policy URI, and
 * actor entries on a provision. Apart from the patient, the content is fixed or given by the
 * caller.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.conversion.base.BriveniaResourceFiller;

import fhir.base.FhirReference2;
import fhir.type.util.CodeableConceptUtils;

import java.util.function.Supplier;

import org.hl7.fhir.r4.model.Consent;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.codesystems.V3RoleClass;

abstract class BriveniaConsentFiller<T extends BriveniaPatientResource> extends BriveniaResourceFiller<Consent, T> {

	public BriveniaConsentFiller(T converter) {
		super(new Consent(), converter);
	}

	protected void addStatus() {
		res.setStatus(Consent.ConsentState.ACTIVE);
	}

	protected void addPatient() {
		final FhirReference2 id = converter.getPatientRef();
		// A missing patient id is rejected before any reference is set.
		BriveniaUtils.requireNonNull(id, "Patient id is null");
		res.getPatient().setReference(id.getReferenceString());
	}

	protected void addPolicy() {
		// getPolicyFirstRep reuses the first policy and creates it only when there is none, so
		// repeated calls overwrite the URI rather than adding policies.
		final Consent.ConsentPolicyComponent cpc = res.getPolicyFirstRep();
		cpc.setUri("https://fhir.kbv.de/NamingSystem/KBV_NS_AW_Policy");
	}
	
	protected void addProvisionActorComponent(Consent.ProvisionComponent pc, 
			V3RoleClass code, Supplier<Reference> supplier) {
		// Each call appends a new actor. Its role is coded from the V3RoleClass system and code,
		// and the supplier is called only at this point to get the reference.
		final Consent.provisionActorComponent pac = pc.addActor();
		pac.setRole(CodeableConceptUtils.create(code.getSystem(), code.toCode()));
		pac.setReference(supplier.get());
	}
}
