package brivenia.conversion.fromfhir.patientenakte.observation;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationHueftumfang;

import java.math.BigDecimal;
import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Implementing class of KbvPrAwObservationHueftumfang. Reads the nedded information from an FHIR Observation.
 */
public class BriveniaObservationHueftumfangReader extends BriveniaResourceReader<Observation> implements KbvPrAwObservationHueftumfang {
    private Date aufnahmezeitpunkt;
    private String begegnungId;
    private BigDecimal hueftumfangInCm;
    private String patientId;

    /**
     * Constructor
     *
     * @param observation - Observation (FHIR)
     */
    public BriveniaObservationHueftumfangReader(final Observation observation) {
        super(observation, BriveniaProfile.OBSERVATION_HUEFTUMFANG);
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
    public BigDecimal convertHueftumfangInCm() {
        return this.hueftumfangInCm;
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
        // Only the number of the Quantity is kept and its unit is not checked, so a value of 104
        // is stored as 104 cm whatever unit it carries.
        this.hueftumfangInCm = res.getValueQuantity().getValue();
        this.patientId = BriveniaReference.fromReference(res.getSubject()).findId();
    }

    @Override
    public String toString() {
        return ConvertInterfaceToString.encodeObservationHueftumfang(this);
    }
}
