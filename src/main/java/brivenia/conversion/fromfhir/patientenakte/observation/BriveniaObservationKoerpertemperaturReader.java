package brivenia.conversion.fromfhir.patientenakte.observation;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationKoerpertemperatur;

import java.math.BigDecimal;
import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Implementing class of KbvPrAwObservationKoerpertemperatur. Reads the nedded information from an FHIR Observation.
 */
public class BriveniaObservationKoerpertemperaturReader extends BriveniaResourceReader<Observation>
        implements KbvPrAwObservationKoerpertemperatur {
    private Date aufnahmezeitpunkt;
    private String begegnungId;
    private BigDecimal koerpertemperaturInGradCelsius;
    private String patientId;

    /**
     * Constructor
     *
     * @param observation - Observation (FHIR)
     */
    public BriveniaObservationKoerpertemperaturReader(final Observation observation) {
        super(observation, BriveniaProfile.OBSERVATION_KOERPERTEMPERATUR);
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
    public BigDecimal convertKoerpertemperaturInGradCelsius() {
        return this.koerpertemperaturInGradCelsius;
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
        // Only the number of the Quantity is kept. Its unit is not checked or converted, so a
        // value of 37.2 is stored as 37.2 °C whatever unit it carries.
        this.koerpertemperaturInGradCelsius = res.getValueQuantity().getValue();
        this.patientId = BriveniaReference.fromReference(res.getSubject()).findId();
    }

    @Override
    public String toString() {
        return ConvertInterfaceToString.encodeObservationKoerpertemperatur(this);
    }
}
