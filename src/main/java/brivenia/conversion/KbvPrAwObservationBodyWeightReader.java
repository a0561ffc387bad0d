/*
 * Reads a FHIR Observation into a KbvPrAwObservationBodyWeight. The base reader receives the
 * Observation together with the body-weight profile, and convertFromFhir then copies time,
 * encounter, weight and subject into fields during construction. The getters only hand back these
 * copies, and toString adds them after the base class text.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Implementing class of KbvPrAwObservationBodyWeight. Reads the nedded information from an FHIR Observation.
 */
final class KbvPrAwObservationBodyWeightReader extends BriveniaResourceReader<Observation> implements KbvPrAwObservationBodyWeight {
    /**
     * Filled once by convertFromFhir; null if the Observation carries no effective date.
     */
    private Date aufnahmezeitpunkt;
    private FhirReference2 begegnungRef;
    private BigDecimal koerpergewichtInKg;
    private FhirReference2 patientRef;

    /**
     * Constructor
     *
     * @param observation - Observation (FHIR)
     */
    public KbvPrAwObservationBodyWeightReader(final Observation observation) {
        super(observation, BriveniaProfile.OBSERVATION_BODY_WEIGHT);
        // Must follow super, because convertFromFhir reads the Observation through the inherited
        // res.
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
    public BigDecimal getKoerpergewichtInKg() {
        return this.koerpergewichtInKg;
    }

    @Override
    public FhirReference2 getPatientRef() {
        return this.patientRef;
    }

    public void convertFromFhir() {
        // A Period or other non-dateTime effective[x] makes HAPI's typed getter throw a
        // FHIRException.
        this.aufnahmezeitpunkt = res.getEffectiveDateTimeType().getValue();
        this.begegnungRef = FhirReference2.fromFhir(res.getEncounter());
        // Just the numeric part is kept. A Quantity of 72000 with unit g comes back as 72000,
        // since the unit is ignored.
        this.koerpergewichtInKg = res.getValueQuantity().getValue();
        this.patientRef = FhirReference2.fromFhir(res.getSubject());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(super.toString());
        // The last entry also gets a trailing ",\n".
        sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
        sb.append("begegnungRef: ").append(begegnungRef).append(",\n");
        sb.append("koerpergewichtInKg: ").append(koerpergewichtInKg).append(",\n");
        sb.append("patientRef: ").append(patientRef).append(",\n");
        return sb.toString();
    }
}
