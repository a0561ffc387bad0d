/*
 * Turns a FHIR ServiceRequest into the emergency view of the interface it implements. The
 * constructor passes the resource and the NOTFALL profile to the base reader and then calls
 * convertFromFhir, which fills the fields the getters return. The patient comes from subject, the
 * Begegnung from encounter, and the three Überweisung values from one performer entry.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.ServiceRequest;

/**
 * Reads an emergency from a ServiceRequest. All fields are filled once, in the constructor.
 */
final class KbvPrAwNotfallReader extends BriveniaResourceReader<ServiceRequest> implements KbvPrAwNotfall {

	private FhirReference2 patientRef;
	private FhirReference2 begegnungRef;
	private FhirReference2 ueberweisungAnRef;
	private String ueberweisungAnLanr;
	private String ueberweisungAnFreitext;

	public KbvPrAwNotfallReader(ServiceRequest serviceRequest) {
		super(serviceRequest, BriveniaProfile.NOTFALL);
		convertFromFhir();
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	@Override
	public FhirReference2 getBegegnungRef() {
		return begegnungRef;
	}

	@Override
	public FhirReference2 getUeberweisungAnRef() {
		return ueberweisungAnRef;
	}

	@Override
	public String getUeberweisungAnLanr() {
		return ueberweisungAnLanr;
	}

	@Override
	public String getUeberweisungAnFreitext() {
		return ueberweisungAnFreitext;
	}

	public void convertFromFhir() {
		patientRef = FhirReference2.fromFhir(res.getSubject());
		begegnungRef = FhirReference2.fromFhir(res.getEncounter());
		// The filler writes one performer that carries reference, LANR and free text together.
		Reference performer = res.getPerformerFirstRep();
		// Without a performer, HAPI adds an empty Reference to the ServiceRequest, so all three
		// values are read from that empty entry.
		ueberweisungAnRef = FhirReference2.fromFhir(performer);
		// getIdentifier likewise creates an empty Identifier when none is set, so a performer
		// without a LANR yields null here.
		ueberweisungAnLanr = performer.getIdentifier().getValue();
		ueberweisungAnFreitext = performer.getDisplay();
	}

	@Override
	public String toString() {
		// Labels follow alphabetical order, not field order; the patient reference is printed
		// under "patientId".
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append("begegnung: ").append(begegnungRef).append(",\n");
		sb.append("patientId: ").append(patientRef).append(",\n");
		sb.append("ueberweisungAnFreitext: ").append(ueberweisungAnFreitext).append(",\n");
		sb.append("ueberweisungAnLanr: ").append(ueberweisungAnLanr).append(",\n");
		sb.append("ueberweisungAnRef: ").append(ueberweisungAnRef).append(",\n");
		return sb.toString();
	}
}
