/*
 * Builds a FHIR R4 ServiceRequest for an emergency (Notfall) record. toFhir sets the constant
 * status COMPLETED, the intent ORDER and the NOTFALL resource-type code, then links patient and
 * encounter and adds the performer the case is referred to. Patient and encounter are required and
 * are copied as reference strings from the converter's FhirReference2 values. The performer needs
 * at least one of reference, LANR or free text. A failed required check throws out of toFhir, so
 * no partly filled resource is returned.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;
import fhir.type.util.IdentifierUtils;

import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

final class KbvPrAwNotfallFiller extends BriveniaResourceFiller<ServiceRequest, KbvPrAwNotfall> {
    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwNotfallFiller.class);

    public KbvPrAwNotfallFiller(KbvPrAwNotfall converter) {
        super(new ServiceRequest(), converter);
    }

    public ServiceRequest toFhir() {
        addStatus();
        addIntent();
        addCode();
        addSubject();
        addEncounter();
        addPerformer();

        LOG.debug("Everything Notfall related converted!");

        return res;
    }

    private void addStatus() {
        // The status is constant, so every emergency record is stored as completed regardless of
        // converter data.
        res.setStatus(ServiceRequest.ServiceRequestStatus.COMPLETED);

    }

    private void addIntent() {
        res.setIntent(ServiceRequest.ServiceRequestIntent.ORDER);
    }

    private void addCode() {
        res.setCode(KBVCSAWRessourcentyp.NOTFALL.toCodeableConcept());
    }

    private void addSubject() {
        // Only the reference string of the patient is copied. A missing patient reference aborts
        // the conversion with the given message.
        FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Ref zu Pat is null");
        res.getSubject().setReference(id.getReferenceString());
    }

    private void addEncounter() {
        FhirReference2 begegnung = BriveniaUtils.requireNonNull(converter.getBegegnungRef(), "Ref zu Begegnung fehlt");
        res.getEncounter().setReference(begegnung.getReferenceString());
    }

    private void addPerformer() {
        FhirReference2 ref = converter.getUeberweisungAnRef();
        // A missing referral reference becomes a null id rather than an error, so the check below
        // can fall back to LANR or free text.
        String id = ref == null ? null : ref.getReferenceString();
        var lanr = converter.getUeberweisungAnLanr();
        var display = converter.getUeberweisungAnFreitext();

        // This throws only when reference, LANR and free text are all empty. Any one of the three
        // is enough for a performer.
        if (NullOrEmptyUtil.isNullOrEmpty(id)
                && NullOrEmptyUtil.isNullOrEmpty(lanr)
                && NullOrEmptyUtil.isNullOrEmpty(display)) {
            LOG.error("There is no information about for the ueberweisung an in this Notfall");
            throw new BriveniaException();
        }

        // All three values are set even when some are null. For example, a LANR alone gives a
        // performer whose identifier is built from it, while reference and display are null.
        res.addPerformer()
                .setReference(id)
                .setIdentifier(IdentifierUtils.lanr(lanr))
                .setDisplay(display);
    }

    @Override
    protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
        // The narrative is delegated to the visitor's Notfall-specific method.
        return visitor.visitKbvPrAwNotfall(converter);
    }
}
