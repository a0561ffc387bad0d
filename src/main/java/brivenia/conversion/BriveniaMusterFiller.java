/*
 * Builds a FHIR R4 ServiceRequest from a BriveniaMuster converter, filling the shared res created
 * in the constructor. Status and intent are fixed as a completed order, while subject, encounter
 * and authoredOn come from the converter.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.conversion.base.BriveniaResourceFiller;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.ServiceRequest;

/**
 * Abstract Filler for MusterServiceRequests, contains attribute functionality
 *
 * @param <T> The specialization of the MusterServiceRequest's conversion class
 */
abstract class BriveniaMusterFiller<T extends BriveniaMuster> extends BriveniaResourceFiller<ServiceRequest, T> {

    /* Constructor */
    public BriveniaMusterFiller(T converter) {
        super(new ServiceRequest(), converter);
    }

    /* Methods */
    protected void addStatus() {
        res.setStatus(ServiceRequest.ServiceRequestStatus.COMPLETED);
    }

    protected void addIntent() {
        res.setIntent(ServiceRequest.ServiceRequestIntent.ORDER);
    }

    protected void addSubject() {
        // This filler calls requireNonNullOrEmpty here, where the other fillers use requireNonNull
        // for the patient reference.
        FhirReference2 id = BriveniaUtils.requireNonNullOrEmpty(converter.getPatientRef(), "Ref zu Pat fehlt");
        res.getSubject().setReference(id.getReferenceString());
    }

    protected void addEncounter() {
        // Objects.requireNonNull throws a NullPointerException with this message when there is no
        // encounter reference.
        FhirReference2 id = Objects.requireNonNull(converter.getBegegnungRef(), "converter.convertBegegnungId() may not be null");
        res.getEncounter().setReference(id.getReferenceString());
    }

    protected void addAuthoredOn() {
        // authoredOn takes the converter's date without any check.
        Date date = converter.getAusstellungsdatum();
        res.setAuthoredOn(date);
    }
}
