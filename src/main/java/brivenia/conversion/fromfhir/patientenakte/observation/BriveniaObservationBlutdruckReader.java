package brivenia.conversion.fromfhir.patientenakte.observation;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWBlutdruckTypen;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationBlutdruck;
import brivenia.exception.BriveniaException;

import java.math.BigDecimal;
import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Implementing class of KbvPrAwObservationBlutdruck. Reads the nedded information from an FHIR Observation.
 */
public class BriveniaObservationBlutdruckReader extends BriveniaResourceReader<Observation> implements KbvPrAwObservationBlutdruck {
    private Date aufnahmezeitpunkt;
    private String begegnungId;
    private BigDecimal diastolischerBlutdruck;
    private String patientId;
    private BigDecimal systolischerBlutdruck;

    /**
     * Constructor
     *
     * @param observation - Observation (FHIR)
     */
    public BriveniaObservationBlutdruckReader(final Observation observation) {
        super(observation, BriveniaProfile.OBSERVATION_BLUTDRUCK);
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
    public BigDecimal convertDiastolischerBlutdruck() {
        return this.diastolischerBlutdruck;
    }

    @Override
    public String convertPatientId() {
        return this.patientId;
    }

    @Override
    public BigDecimal convertSystolischerBlutdruck() {
        return this.systolischerBlutdruck;
    }

    public void convertFromFhir() {
        this.aufnahmezeitpunkt = res.getEffectiveDateTimeType().getValue();
        this.begegnungId = BriveniaReference.fromReference(res.getEncounter()).findId();
        this.patientId = BriveniaReference.fromReference(res.getSubject()).findId();
        this.convertComponent();
    }

    /**
     * Each component sets the field matching its code. A later component of the same type
     * overwrites an earlier one, and a type never seen leaves its field null.
     */
    private void convertComponent() {
        for (final Observation.ObservationComponentComponent component : this.res.getComponent()) {
            // An unset component value gives null. A value that is not a Quantity makes HAPI throw
            // FHIRException.
            final BigDecimal value = component.getValueQuantity().getValue();
            final KBVCSAWBlutdruckTypen typ = KBVCSAWBlutdruckTypen.fromCodeableConcept(component.getCode());
            // If typ is null, this switch throws NullPointerException before default is reached.
            switch (typ) {
                case SYSTOLISCH:
                    this.systolischerBlutdruck = value;
                    break;
                case DIASTOLISCH:
                    this.diastolischerBlutdruck = value;
                    break;
                // Any type other than systolic or diastolic aborts the whole read, including the
                // constructor.
                default:
                    throw new BriveniaException("Unknown code " + typ);
            }
        }
    }

    @Override
    public String toString() {
        return ConvertInterfaceToString.encodeObservationBlutdruck(this);
    }
}
