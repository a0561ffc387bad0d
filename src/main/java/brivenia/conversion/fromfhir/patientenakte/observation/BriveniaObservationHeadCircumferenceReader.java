package brivenia.conversion.fromfhir.patientenakte.observation;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationHeadCircumference;

import java.math.BigDecimal;
import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Implementing class of KbvPrAwObservationHeadCircumference. Reads the nedded information from an FHIR Observation.
 */
public class BriveniaObservationHeadCircumferenceReader extends BriveniaResourceReader<Observation>
        implements KbvPrAwObservationHeadCircumference {
    private Date aufnahmezeitpunkt;
    private String begegnungId;
    private BigDecimal kopfumfangInCm;
    private String patientId;

    /**
     * Constructor
     *
     * @param observation - Observation (FHIR)
     */
    public BriveniaObservationHeadCircumferenceReader(final Observation observation) {
        super(observation, BriveniaProfile.OBSERVATION_HEAD_CIRCUMFERENCE);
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
    public BigDecimal convertKopfumfangInCm() {
        return this.kopfumfangInCm;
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
        // Only the number of the Quantity is kept and its unit is not checked, so a value of 35.5
        // is stored as 35.5 cm whatever unit it carries.
        this.kopfumfangInCm = res.getValueQuantity().getValue();
        this.patientId = BriveniaReference.fromReference(res.getSubject()).findId();
    }

    @Override
    public String toString() {
        return ConvertInterfaceToString.encodeObservationHeadCircumference(this);
    }
}
