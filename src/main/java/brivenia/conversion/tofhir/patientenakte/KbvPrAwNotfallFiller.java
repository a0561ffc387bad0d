package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwNotfall;
import brivenia.conversion.tofhir.FillResource;
import brivenia.exception.BriveniaException;

import java.util.List;

import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

import fhir.type.wrapper.IdentifierWrapper;

/**
 * Represents a Notfall as a ServiceRequest. Status, intent and code are fixed, and it must be tied
 * to both a patient and a Begegnung.
 */
public class KbvPrAwNotfallFiller extends FillResource<ServiceRequest> {
    private ServiceRequest serviceRequest = new ServiceRequest();

    private KbvPrAwNotfall converter;
    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwNotfallFiller.class);

    public KbvPrAwNotfallFiller(KbvPrAwNotfall converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public ServiceRequest convertSpecific() {
        addStatus();
        addIntent();
        addCode();
        addSubject();
        addEncounter();
        addPerformer();

        LOG.debug("Everything Notfall related converted!");

        return serviceRequest;
    }

    private void addStatus() {
        // The status is always COMPLETED, whatever the converter holds.
        serviceRequest.setStatus(ServiceRequest.ServiceRequestStatus.COMPLETED);

    }

    private void addIntent() {
        serviceRequest.setIntent(ServiceRequest.ServiceRequestIntent.ORDER);
    }

    private void addCode() {
        serviceRequest.setCode(KBVCSAWRessourcentyp.NOTFALL.toCodeableConcept());
    }

    private void addSubject() {
        // Both the patient and the Begegnung reference are mandatory, and a missing one throws.
        var id = BriveniaUtils.requireNonNull(converter.convertPatientId(), "Ref zu Pat is null");
        serviceRequest.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
    }

    private void addEncounter() {
        var begegnung = BriveniaUtils.requireNonNull(converter.convertBegegnungId(), "Ref zu Begegnung fehlt");
        serviceRequest.setEncounter(BriveniaReference.fromId(BriveniaProfile.BEGEGNUNG, begegnung).obtainReference());
    }

    private void addPerformer() {
        var id = converter.convertUeberweisungAnId();
        var lanr = converter.convertUeberweisungAnLanr();
        var display = converter.getUeberweisungAnFreitext();

        // This throws only when id, LANR and free text are all empty. Any one of the three is
        // enough for a performer.
        if (NullOrEmptyUtil.isNullOrEmpty(id)
                && NullOrEmptyUtil.isNullOrEmpty(lanr)
                && NullOrEmptyUtil.isNullOrEmpty(display)) {
            LOG.error("There is no information about for the ueberweisung an in this Notfall");
            throw new BriveniaException();
        }

        // All three values go onto a single performer entry, including those that are empty.
        serviceRequest.addPerformer()
                .setReference(id)
                .setIdentifier(IdentifierWrapper.lanr(lanr))
                .setDisplay(display);
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainNotfall(converter);
    }
}
