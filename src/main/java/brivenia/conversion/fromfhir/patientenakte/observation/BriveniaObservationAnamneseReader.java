package brivenia.conversion.fromfhir.patientenakte.observation;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationAnamnese;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

import fhir.type.wrapper.CodeableConceptWrapper;

/**
 * Implementing class of KbvPrAwObservationAnamnese. Reads the nedded information from an FHIR Observation.
 */
public class BriveniaObservationAnamneseReader extends BriveniaResourceReader<Observation> implements KbvPrAwObservationAnamnese {
    private Date aufnahmezeitpunkt;
    private String begegnungId;
    private String inhaltDerAnamnese;
    private String loinc;
    private String patientId;

    /**
     * Constructor
     *
     * @param observation - Observation (FHIR)
     */
    public BriveniaObservationAnamneseReader(final Observation observation) {
        super(observation, BriveniaProfile.OBSERVATION_ANAMNESE);
        // All fields are filled once here. The getters only return them, so later changes to the
        // Observation show up only if convertFromFhir is called again.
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
    public String convertInhaltDerAnamnese() {
        return this.inhaltDerAnamnese;
    }

    @Override
    public String convertLoinc() {
        return this.loinc;
    }

    @Override
    public String convertPatientId() {
        return this.patientId;
    }

    public void convertFromFhir() {
        // An Observation without effective[x] yields null. An effective of another type, such as a
        // Period, makes HAPI throw FHIRException.
        this.aufnahmezeitpunkt = res.getEffectiveDateTimeType().getValue();
        this.begegnungId = BriveniaReference.fromReference(res.getEncounter()).findId();
        // The same rule holds for value[x]: unset gives null, and a value that is not a string
        // throws.
        this.inhaltDerAnamnese = res.getValueStringType().getValue();
        this.loinc = CodeableConceptWrapper.of(res.getCode()).findCode("http://loinc.org");
        this.patientId = BriveniaReference.fromReference(res.getSubject()).findId();
    }

    @Override
    public String toString() {
        return ConvertInterfaceToString.encodeObservationAnamnese(this);
    }
}
