package brivenia.conversion.fromfhir.patientenakte.observation;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationBodyWeight;

import java.math.BigDecimal;
import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Implementing class of KbvPrAwObservationBodyWeight. Reads the nedded information from an FHIR Observation.
 */
public class BriveniaObservationBodyWeightReader extends BriveniaResourceReader<Observation> implements KbvPrAwObservationBodyWeight {
    private Date aufnahmezeitpunkt;
    private String begegnungId;
    private BigDecimal koerpergewichtInKg;
    private String patientId;

    /**
     * Constructor
     *
     * @param observation - Observation (FHIR)
     */
    public BriveniaObservationBodyWeightReader(final Observation observation) {
        super(observation, BriveniaProfile.OBSERVATION_BODY_WEIGHT);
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
    public BigDecimal convertKoerpergewichtInKg() {
        return this.koerpergewichtInKg;
    }

    @Override
    public String convertPatientId() {
        return this.patientId;
    }

    public void convertFromFhir() {
        // No effective[x] gives null. An effective that is not a dateTime, such as a Period, makes
        // HAPI throw FHIRException.
        this.aufnahmezeitpunkt = res.getEffectiveDateTimeType().getValue();
        this.begegnungId = BriveniaReference.fromReference(res.getEncounter()).findId();
        // Only the number of the Quantity is kept and its unit is not checked, so a value of 72.4
        // is stored as 72.4 kg whatever unit it carries.
        this.koerpergewichtInKg = res.getValueQuantity().getValue();
        this.patientId = BriveniaReference.fromReference(res.getSubject()).findId();
    }

    @Override
    public String toString() {
        return ConvertInterfaceToString.encodeObservationBodyWeight(this);
    }
}
