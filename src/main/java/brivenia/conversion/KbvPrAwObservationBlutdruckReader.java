/*
 * Reads a blood pressure from a FHIR Observation: the recording time, the encounter and patient
 * references, and the systolic and diastolic values. convertFromFhir runs once from the
 * constructor and fills the two readings by walking the components, since they are stored there
 * rather than in value[x]. A reading whose component is missing stays null.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWBlutdruckTypen;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Implementing class of KbvPrAwObservationBlutdruck. Reads the nedded information from an FHIR Observation.
 */
final class KbvPrAwObservationBlutdruckReader extends BriveniaResourceReader<Observation> implements KbvPrAwObservationBlutdruck {
    private Date aufnahmezeitpunkt;
    private FhirReference2 begegnungRef;
    private BigDecimal diastolischerBlutdruck;
    private FhirReference2 patientRef;
    private BigDecimal systolischerBlutdruck;

    /**
     * Constructor
     *
     * @param observation - Observation (FHIR)
     */
    public KbvPrAwObservationBlutdruckReader(final Observation observation) {
        super(observation, BriveniaProfile.OBSERVATION_BLUTDRUCK);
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
    public BigDecimal getDiastolischerBlutdruck() {
        return this.diastolischerBlutdruck;
    }

    @Override
    public FhirReference2 getPatientRef() {
        return this.patientRef;
    }

    @Override
    public BigDecimal getSystolischerBlutdruck() {
        return this.systolischerBlutdruck;
    }

    public void convertFromFhir() {
        // Throws a FHIRException if effective[x] is not a dateTime; with no effective value the
        // date is null.
        this.aufnahmezeitpunkt = res.getEffectiveDateTimeType().getValue();
        this.begegnungRef = FhirReference2.fromFhir(res.getEncounter());
        this.patientRef = FhirReference2.fromFhir(res.getSubject());
        this.convertComponent();
    }

    private void convertComponent() {
        // Each component is sorted by its code: systolic and diastolic values go to their own
        // fields, and any other type value throws a BriveniaException and stops construction. If
        // two components carry the same type, the later one overwrites the earlier.
        for (final Observation.ObservationComponentComponent component : this.res.getComponent()) {
            // The value is read before the type is checked. getValueQuantity throws a
            // FHIRException if the component's value[x] is not a Quantity, and a component without
            // a value gives null.
            final BigDecimal value = component.getValueQuantity().getValue();
            final KBVCSAWBlutdruckTypen typ = KBVCSAWBlutdruckTypen.fromCodeableConcept(component.getCode());
            switch (typ) {
                case SYSTOLISCH:
                    this.systolischerBlutdruck = value;
                    break;
                case DIASTOLISCH:
                    this.diastolischerBlutdruck = value;
                    break;
                default:
                    throw new BriveniaException("Unknown code " + typ);
            }
        }
    }

    /**
     * Appends the fields in alphabetical order after the base class text, each followed by a comma
     * and a line break.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(super.toString());
        sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
        sb.append("begegnungRef: ").append(begegnungRef).append(",\n");
        sb.append("diastolischerBlutdruck: ").append(diastolischerBlutdruck).append(",\n");
        sb.append("patientRef: ").append(patientRef).append(",\n");
        sb.append("systolischerBlutdruck: ").append(systolischerBlutdruck).append(",\n");
        return sb.toString();
    }
}
