package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReference2;

import org.hl7.fhir.r4.model.ServiceRequest;

/**
 * An emergency (Notfall) on a FHIR ServiceRequest. Status, intent and code are fixed; the request
 * belongs to a patient and a Begegnung and names whom the patient was referred to.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Notfall|1.2.0")
public interface KbvPrAwNotfall extends BriveniaPatientResource {

	/**
	 * Referenz auf die Begegnung<br>
	 * 1..1
	 */
	@RequiredFhirProperty
	@FhirHierarchy("ServiceRequest.encounter.reference")
	FhirReference2 getBegegnungRef();

	/**
	 * Überweisung an: Referenz auf den Behandelnden. At least one of reference, LANR and free
	 * text is required.<br>
	 * 0..1
	 */
	@FhirHierarchy("ServiceRequest.performer.reference")
	FhirReference2 getUeberweisungAnRef();

	/**
	 * Überweisung an: LANR des Behandelnden<br>
	 * 0..1
	 */
	@FhirHierarchy("ServiceRequest.performer.identifier.value")
	String getUeberweisungAnLanr();

	/**
	 * Überweisung an: als Freitext<br>
	 * 0..1
	 */
	@FhirHierarchy("ServiceRequest.performer.display")
	String getUeberweisungAnFreitext();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.NOTFALL;
	}

	@Override
	default ServiceRequest toFhir() {
		return new KbvPrAwNotfallFiller(this).toFhir();
	}

	static KbvPrAwNotfall from(ServiceRequest serviceRequest) {
		return new KbvPrAwNotfallReader(serviceRequest);
	}
}
