/*
 * Reads an abdominal circumference from a FHIR Observation into fields: the recording time, the
 * value in centimetres, and the encounter and patient references. The constructor fills them once,
 * after the base class has stored the Observation. The getters return that snapshot, and toString
 * appends each field to the base text.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Implementing class of KbvPrAwObservationBauchumfang. Reads the nedded information from an FHIR Observation.
 */
final class KbvPrAwObservationBauchumfangReader extends BriveniaResourceReader<Observation> implements KbvPrAwObservationBauchumfang {
    private Date aufnahmezeitpunkt;
    private BigDecimal bauchumfangInCm;
    private FhirReference2 begegnungRef;
    private FhirReference2 patientRef;

    /**
     * Constructor
     *
     * @param observation - Observation (FHIR)
     */
    public KbvPrAwObservationBauchumfangReader(final Observation observation) {
        super(observation, BriveniaProfile.OBSERVATION_BAUCHUMFANG);
        this.convertFromFhir();
    }

    @Override
    public Date getAufnahmezeitpunkt() {
        return this.aufnahmezeitpunkt;
    }

    @Override
    public BigDecimal getBauchumfangInCm() {
        return this.bauchumfangInCm;
    }

    @Override
    public FhirReference2 getBegegnungRef() {
        return this.begegnungRef;
    }

    @Override
    public FhirReference2 getPatientRef() {
        return this.patientRef;
    }

    public void convertFromFhir() {
        // Throws a FHIRException if effective[x] is not a dateTime; an absent value gives null.
        this.aufnahmezeitpunkt = res.getEffectiveDateTimeType().getValue();
        // Only the number is taken, and the unit and system of the Quantity are not read.
        // getValueQuantity throws a FHIRException if value[x] is not a Quantity.
        this.bauchumfangInCm = res.getValueQuantity().getValue();
        this.begegnungRef = FhirReference2.fromFhir(res.getEncounter());
        this.patientRef = FhirReference2.fromFhir(res.getSubject());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(super.toString());
        sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
        sb.append("bauchumfangInCm: ").append(bauchumfangInCm).append(",\n");
        sb.append("begegnungRef: ").append(begegnungRef).append(",\n");
        sb.append("patientRef: ").append(patientRef).append(",\n");
        return sb.toString();
    }
}
