/*
 * Reads an anamnesis entry from a FHIR Observation: the recording time, the encounter and patient
 * references, the text and the LOINC code. The constructor calls convertFromFhir once, after the
 * base class has stored the Observation. That copies every value into fields, so the getters
 * return that snapshot and later edits to the Observation are not seen unless convertFromFhir runs
 * again.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

import fhir.type.wrapper.CodeableConceptWrapper;

/**
 * Implementing class of KbvPrAwObservationAnamnese. Reads the nedded information from an FHIR Observation.
 */
final class KbvPrAwObservationAnamneseReader extends BriveniaResourceReader<Observation> implements KbvPrAwObservationAnamnese {
    private Date aufnahmezeitpunkt;
    private FhirReference2 begegnungRef;
    private String inhaltDerAnamnese;
    private String loinc;
    private FhirReference2 patientRef;

    /**
     * Constructor
     *
     * @param observation - Observation (FHIR)
     */
    public KbvPrAwObservationAnamneseReader(final Observation observation) {
        super(observation, BriveniaProfile.OBSERVATION_ANAMNESE);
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
    public String getInhaltDerAnamnese() {
        return this.inhaltDerAnamnese;
    }

    @Override
    public String getLoinc() {
        return this.loinc;
    }

    @Override
    public FhirReference2 getPatientRef() {
        return this.patientRef;
    }

    public void convertFromFhir() {
        // getEffectiveDateTimeType throws a FHIRException if effective[x] holds another type, such
        // as a Period; with no effective value the date is null.
        this.aufnahmezeitpunkt = res.getEffectiveDateTimeType().getValue();
        this.begegnungRef = FhirReference2.fromFhir(res.getEncounter());
        this.inhaltDerAnamnese = res.getValueStringType().getValue();
        // Only a coding with the LOINC system is picked, so the resource-type coding that also
        // sits in Observation.code is passed over.
        this.loinc = CodeableConceptWrapper.of(res.getCode()).findCode("http://loinc.org");
        this.patientRef = FhirReference2.fromFhir(res.getSubject());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(super.toString());
        sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
        sb.append("begegnungRef: ").append(begegnungRef).append(",\n");
        sb.append("inhaltDerAnamnese: ").append(inhaltDerAnamnese).append(",\n");
        sb.append("loinc: ").append(loinc).append(",\n");
        sb.append("patientRef: ").append(patientRef).append(",\n");
        return sb.toString();
    }
}
