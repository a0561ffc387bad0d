/*
 * Describes one ServiceRequest profile as a set of getters, each tied by @FhirHierarchy to a path
 * in a FHIR R4 ServiceRequest, with @FhirUrl naming the profile. Conversion runs both ways through
 * two companions. toFhir hands this view to KbvPrAwBehandlungImAuftragUeberweisungFiller, which
 * builds a new ServiceRequest from the getters. from wraps an existing ServiceRequest in
 * KbvPrAwBehandlungImAuftragUeberweisungReader, which copies its values into fields once, at
 * construction.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWLeistungsart;
import brivenia.container.BefundOderMedikation;

import fhir.base.FhirReference2;

import java.util.Set;

import org.hl7.fhir.r4.model.ServiceRequest;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Behandlung_im_Auftrag_Ueberweisung|1.2.0")
public interface KbvPrAwBehandlungImAuftragUeberweisung extends BriveniaMuster {

	@FhirHierarchy("ServiceRequest.code.text")
	String getAuftragsbeschreibung();

	@FhirHierarchy("ServiceRequest.supportingInfo:Ausnahmeindikation.display")
	Set<String> getAusnahmekennziffern();

	@FhirHierarchy("ServiceRequest.supportingInfo:befund_Medikation")
	Set<BefundOderMedikation> getBefundOderMedikation();

	@FhirHierarchy("ServiceRequest.reasonCode.text")
	String getDiagnoseInTextform();

	@FhirHierarchy("ServiceRequest.reasonReference.reference")
	Set<FhirReference2> getDiagnosenRefs();

	@RequiredFhirProperty
	@FhirHierarchy("ServiceRequest.extension:istAbrechnungsrelevant")
	Boolean getIstAbrechnungsrelevant();

	/**
	 * Although marked required, the filler insists on a non-null value only when
	 * getAuftragsbeschreibung is non-empty; otherwise it does not read or write it.
	 */
	@RequiredFhirProperty
	@FhirHierarchy("ServiceRequest.orderDetail.coding")
	KBVVSAWLeistungsart getLeistungsart();

	/**
	 * The reference, display and LANR getters all feed the single requester element, and the LANR
	 * becomes the value of its identifier.
	 */
	@FhirHierarchy("ServiceRequest.requester.reference")
	FhirReference2 getUeberweiserRef();

	@FhirHierarchy("ServiceRequest.requester.display")
	String getUeberweiserInfo();

	@FhirHierarchy("ServiceRequest.requester.identifier.value")
	String getUeberweiserLanr();

	@FhirHierarchy("ServiceRequest.performer.reference")
	FhirReference2 getUeberweisungAnRef();

	@FhirHierarchy("ServiceRequest.performer.display")
	String getUeberweisungAnInfo();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.BEHANDLUNG_IM_AUFTRAG_UEBERWEISUNG;
	}

	@Override
	default ServiceRequest toFhir() {
		return new KbvPrAwBehandlungImAuftragUeberweisungFiller(this).toFhir();
	}

	static KbvPrAwBehandlungImAuftragUeberweisung from(ServiceRequest serviceRequest) {
		return new KbvPrAwBehandlungImAuftragUeberweisungReader(serviceRequest);
	}

}
