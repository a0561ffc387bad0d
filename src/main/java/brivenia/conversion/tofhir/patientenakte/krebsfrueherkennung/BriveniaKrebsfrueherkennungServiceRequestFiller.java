/*
 * Base for the cancer-screening ServiceRequest fillers: it holds one ServiceRequest that
 * subclasses fill and return. The steps here set a fixed status of completed, a fixed intent of
 * order and a required patient subject.
 */
package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.BriveniaKrebsfrueherkennungServiceRequest;
import brivenia.conversion.tofhir.FillResource;

import java.util.Objects;

import org.hl7.fhir.r4.model.ServiceRequest;

public abstract class BriveniaKrebsfrueherkennungServiceRequestFiller extends FillResource<ServiceRequest> {

    protected ServiceRequest serviceRequest = new ServiceRequest();
    private BriveniaKrebsfrueherkennungServiceRequest converter;

    public BriveniaKrebsfrueherkennungServiceRequestFiller(BriveniaKrebsfrueherkennungServiceRequest converter) {
        super(converter);
        this.converter = converter;
    }

    protected void addStatus() {
        serviceRequest.setStatus(ServiceRequest.ServiceRequestStatus.COMPLETED);
    }

    protected void addIntent() {
        serviceRequest.setIntent(ServiceRequest.ServiceRequestIntent.ORDER);
    }

    protected void addSubject() {
        // A null patient id throws a NullPointerException with this message, so no request is
        // built without a subject.
        String id = Objects.requireNonNull(converter.convertPatientId(), "Referenz zu Patient darf nicht null sein");
        serviceRequest.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
    }
}
