package brivenia.conversion.tofhir.patientenakte.muster;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.BriveniaMuster;
import brivenia.conversion.tofhir.FillResource;

import java.util.Date;

import org.hl7.fhir.r4.model.ServiceRequest;

import util.NullOrEmptyUtil;
import util.fhir.UnknownUtil;

/**
 * Base for form fillers that produce a ServiceRequest. Subclasses call the add steps they need on
 * the shared serviceRequest and return it from convertSpecific.
 */
public abstract class BriveniaMusterFiller extends
	FillResource<ServiceRequest> {

    /**
     * One instance per filler, and every add step mutates it. A second convertSpecific call on the
     * same filler would add repeating entries again.
     */
    protected ServiceRequest serviceRequest = new ServiceRequest();
    private BriveniaMuster converter;

    public BriveniaMusterFiller(final BriveniaMuster converter) {
	super(converter);
	this.converter = converter;
    }

    /**
     * Festgelegter Wert für den status eines Formulars
     */
    protected void addStatus() {
	serviceRequest.setStatus(ServiceRequest.ServiceRequestStatus.COMPLETED);
    }

    /**
     * Festgelegter Wert für den intent eines Formulars
     */
    protected void addIntent() {
	serviceRequest.setIntent(ServiceRequest.ServiceRequestIntent.ORDER);
    }

    /**
     * Für jedes Muster ist eine subject-Referenz vorhanden
     */
    protected void addSubject() {
	// Unlike the encounter, the patient id gets no fallback.
	final String id = converter.convertPatientId();
	serviceRequest.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
    }

    /**
     * Festgelegte encounter Referenz für ein Muster
     */
    protected void addEncounter() {
	String id = converter.convertBegegnungId();
	// A null or empty encounter id is replaced by a generated unknown-encounter id, so the
	// encounter reference is always set.
	if (NullOrEmptyUtil.isNullOrEmpty(id)) {
	    id = UnknownUtil.generateUnknownBegegnung();
	}
	serviceRequest.setEncounter(BriveniaReference.fromId(BriveniaProfile.BEGEGNUNG, id).obtainReference());
    }

    /**
     * Fuer jedes Muster, ausser Hilfsmittel, wird ein authoredOn-Datum mitgegeben
     */
    protected void addAuthoredOn() {
	final Date date = converter.convertAusstellungsdatum();
	serviceRequest.setAuthoredOn(date);
    }

}
