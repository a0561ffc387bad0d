/*
 * Reads a FHIR Observation into a KbvPrAwObservationPuls. The base reader gets the Observation and
 * the pulse profile, and convertFromFhir then fills the effective time, encounter, subject and
 * beats-per-minute fields in one pass during construction. The getters only return these copies,
 * and toString lists them after the base class output.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Implementing class of KbvPrAwObservationPuls. Reads the nedded information from an FHIR Observation.
 */
final class KbvPrAwObservationPulsReader extends BriveniaResourceReader<Observation> implements KbvPrAwObservationPuls {
    /**
     * Null when the Observation has no effective date; set only in convertFromFhir.
     */
    private Date aufnahmezeitpunkt;
    private FhirReference2 begegnungRef;
    private FhirReference2 patientRef;
    private BigDecimal pulsschlaegeProMinute;

    /**
     * Constructor
     *
     * @param observation - Observation (FHIR)
     */
    public KbvPrAwObservationPulsReader(final Observation observation) {
        super(observation, BriveniaProfile.OBSERVATION_PULS);
        // Comes after super so that res already holds the Observation.
        this.convertFromFhir();
    }

    @Override
    public Date getAufnahmezeitpunkt() {
        return this.aufnahmezeitpunkt;
    }

    @Override
    public FhirReference2 getBegegnungRef() {
        return this.begegnungRef;
    }

    @Override
    public FhirReference2 getPatientRef() {
        return this.patientRef;
    }

    @Override
    public BigDecimal getPulsschlaegeProMinute() {
        return this.pulsschlaegeProMinute;
    }

    public void convertFromFhir() {
        // HAPI's typed getter throws a FHIRException when effective[x] is a Period or another
        // non-dateTime type.
        this.aufnahmezeitpunkt = res.getEffectiveDateTimeType().getValue();
        this.begegnungRef = FhirReference2.fromFhir(res.getEncounter());
        this.patientRef = FhirReference2.fromFhir(res.getSubject());
        // The unit is not checked; only the number is taken, so 1.2 with unit /s is returned as
        // 1.2.
        this.pulsschlaegeProMinute = res.getValueQuantity().getValue();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(super.toString());
        // The final entry also ends with ",\n".
        sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
        sb.append("begegnungRef: ").append(begegnungRef).append(",\n");
        sb.append("patientRef: ").append(patientRef).append(",\n");
        sb.append("pulsschlaegeProMinute: ").append(pulsschlaegeProMinute).append(",\n");
        return sb.toString();
    }
}
