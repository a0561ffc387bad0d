package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.conversion.base.BriveniaResourceFiller;

import fhir.base.FhirReference2;

import org.hl7.fhir.r4.model.ServiceRequest;

/**
 * Abstract Filler for BriveniaKrebsfrueherkennungServiceRequest, contains attribute functionality
 *
 * @param <T> The specialization of the BriveniaKrebsfrueherkennungServiceRequest
 */
abstract class BriveniaKrebsfrueherkennungServiceRequestFiller<T extends BriveniaKrebsfrueherkennungServiceRequest> extends BriveniaResourceFiller<ServiceRequest, T> {
    /* Constructor */
    public BriveniaKrebsfrueherkennungServiceRequestFiller(T converter) {
        super(new ServiceRequest(), converter);
    }

    /* Methods */
    protected void addStatus() {
        // Requests are written as completed orders. BriveniaMusterFiller uses the same status and
        // intent.
        res.setStatus(ServiceRequest.ServiceRequestStatus.COMPLETED);
    }

    protected void addIntent() {
        res.setIntent(ServiceRequest.ServiceRequestIntent.ORDER);
    }

    protected void addSubject() {
        // The patient reference is the only required element of this filler.
        FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Referenz zu Patient darf nicht null sein");
        res.getSubject().setReference(id.getReferenceString());
    }
}
