package brivenia.conversion.fromfhir.patientenakte.observation;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationPuls;

import java.math.BigDecimal;
import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Implementing class of KbvPrAwObservationPuls. Reads the nedded information from an FHIR Observation.
 */
public class BriveniaObservationPulsReader extends BriveniaResourceReader<Observation> implements KbvPrAwObservationPuls {
    private Date aufnahmezeitpunkt;
    private String begegnungId;
    private String patientId;
    private BigDecimal pulsschlaegeProMinute;

    /**
     * Constructor
     *
     * @param observation - Observation (FHIR)
     */
    public BriveniaObservationPulsReader(final Observation observation) {
        super(observation, BriveniaProfile.OBSERVATION_PULS);
        // Fields are read once at construction, and the getters return those stored values.
        this.convertFromFhir();
    }

    @Override
    public Date convertAufnahmezeitpunkt() {
        return this.aufnahmezeitpunkt;
    }

    @Override
    public String convertBegegnungId() {
        return this.begegnungId;
    }

    @Override
    public String convertPatientId() {
        return this.patientId;
    }

    @Override
    public BigDecimal convertPulsschlaegeProMinute() {
        return this.pulsschlaegeProMinute;
    }

    public void convertFromFhir() {
        // No effective[x] gives null. An effective that is not a dateTime, such as a Period, makes
        // HAPI throw FHIRException.
        this.aufnahmezeitpunkt = res.getEffectiveDateTimeType().getValue();
        this.begegnungId = BriveniaReference.fromReference(res.getEncounter()).findId();
        this.patientId = BriveniaReference.fromReference(res.getSubject()).findId();
        // Only the number of the Quantity is kept and its unit is not checked, so a value of 68 is
        // stored as 68 beats per minute.
        this.pulsschlaegeProMinute = res.getValueQuantity().getValue();
    }

    @Override
    public String toString() {
        return ConvertInterfaceToString.encodeObservationPuls(this);
    }
}
