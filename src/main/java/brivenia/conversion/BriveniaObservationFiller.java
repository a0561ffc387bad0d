/*
 * Builds a FHIR R4 Observation from a BriveniaObservation converter. It fixes the status, requires
 * patient and encounter references, and writes the recording time as effective[x].
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.conversion.base.BriveniaResourceFiller;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Observation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract Filler for BriveniaObservations, contains attribute functionality
 *
 * @param <T> The specialization of the Observation's conversion class
 */
abstract class BriveniaObservationFiller<T extends BriveniaObservation> extends BriveniaResourceFiller<Observation, T> {

    private static final Logger LOG = LoggerFactory.getLogger(BriveniaObservationFiller.class);

    /* Constructor */
    public BriveniaObservationFiller(T converter) {
        super(new Observation(), converter);
        // Logs the converter's toString at debug level each time a filler is created.
        LOG.debug(converter.toString());
    }

    /* Methods */
    protected void addStatus() {
        res.setStatus(Observation.ObservationStatus.FINAL);
    }

    protected void addSubject() {
        FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Referenz zu Patient darf nicht null sein");
        res.getSubject().setReference(id.getReferenceString());
    }

    protected void addEncounter() {
        FhirReference2 id = BriveniaUtils.requireNonNull(converter.getBegegnungRef(), "Referenz zu Begegnung muss befuellt werden!");
        res.getEncounter().setReference(id.getReferenceString());
    }

    protected void addEffective() {
        Date date = converter.getAufnahmezeitpunkt();
        // Wrapping the date in a DateTimeType selects the effectiveDateTime choice of
        // effective[x].
        res.setEffective(new DateTimeType(date));
    }
}
