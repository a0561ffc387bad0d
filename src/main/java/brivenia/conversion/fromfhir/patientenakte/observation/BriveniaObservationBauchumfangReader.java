package brivenia.conversion.fromfhir.patientenakte.observation;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationBauchumfang;

import java.math.BigDecimal;
import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Implementing class of KbvPrAwObservationBauchumfang. Reads the nedded information from an FHIR Observation.
 */
public class BriveniaObservationBauchumfangReader extends BriveniaResourceReader<Observation> implements KbvPrAwObservationBauchumfang {
    private Date aufnahmezeitpunkt;
    private BigDecimal bauchumfangInCm;
    private String begegnungId;
    private String patientId;

    /**
     * Constructor
     *
     * @param observation - Observation (FHIR)
     */
    public BriveniaObservationBauchumfangReader(final Observation observation) {
        super(observation, BriveniaProfile.OBSERVATION_BAUCHUMFANG);
        // Fields are read once at construction, and the getters return those stored values.
        this.convertFromFhir();
    }

    @Override
    public Date convertAufnahmezeitpunkt() {
        return this.aufnahmezeitpunkt;
    }

    @Override
    public BigDecimal convertBauchumfangInCm() {
        return this.bauchumfangInCm;
    }

    @Override
    public String convertBegegnungId() {
        return this.begegnungId;
    }

    @Override
    public String convertPatientId() {
        return this.patientId;
    }

    public void convertFromFhir() {
        // No effective[x] gives null. An effective that is not a dateTime, such as a Period, makes
        // HAPI throw FHIRException.
        this.aufnahmezeitpunkt = res.getEffectiveDateTimeType().getValue();
        // Only the number of the Quantity is kept and its unit is not checked, so a value of 92.5
        // is stored as 92.5 cm whatever unit it carries.
        this.bauchumfangInCm = res.getValueQuantity().getValue();
        this.begegnungId = BriveniaReference.fromReference(res.getEncounter()).findId();
        this.patientId = BriveniaReference.fromReference(res.getSubject()).findId();
    }

    @Override
    public String toString() {
        return ConvertInterfaceToString.encodeObservationBauchumfang(this);
    }
}
