/*
 * Reads a smoking-status FHIR Observation into the KbvPrAwObservationRaucherstatus view. The
 * constructor pulls every value out of the observation at once and stores it in fields. The
 * convert getters then only return those stored values, and toString renders them through the
 * shared narrative encoder.
 */
package brivenia.conversion.fromfhir.patientenakte.observation;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWRaucherstatus;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwObservationRaucherstatus;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

import fhir.type.wrapper.TypeWrapper;

/**
 * Implementing class of KbvPrAwObservationRaucherstatus. Reads the nedded information from an FHIR Observation.
 */
public class BriveniaObservationRaucherstatusReader extends BriveniaResourceReader<Observation>
        implements KbvPrAwObservationRaucherstatus {
    /**
     * Filled by convertFromFhir and returned unchanged by the matching getters.
     */
    private Date aufnahmezeitpunkt;
    private String begegnungId;
    private String patientId;
    private KBVVSAWRaucherstatus raucherstatus;

    /**
     * Constructor
     *
     * @param observation - Observation (FHIR)
     */
    public BriveniaObservationRaucherstatusReader(final Observation observation) {
        super(observation, BriveniaProfile.OBSERVATION_RAUCHERSTATUS);
        // Extraction happens at construction, so getters need no further call; calling
        // convertFromFhir again re-reads the observation and overwrites every field.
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
    public KBVVSAWRaucherstatus convertRaucherstatus() {
        return this.raucherstatus;
    }

    public void convertFromFhir() {
        // Assumes effective holds a dateTime; the HAPI accessor throws when it holds another type,
        // such as a Period.
        this.aufnahmezeitpunkt = res.getEffectiveDateTimeType().getValue();
        // The encounter reference supplies begegnungId and the subject reference supplies
        // patientId.
        this.begegnungId = BriveniaReference.fromReference(res.getEncounter()).findId();
        this.patientId = BriveniaReference.fromReference(res.getSubject()).findId();
        // The value is read as a CodeableConcept, and its code is mapped onto the value-set enum.
        final String code = TypeWrapper.from(res.getValue()).obtainCodeableConceptCode();
        this.raucherstatus = KBVVSAWRaucherstatus.fromCode(code);
    }

    @Override
    public String toString() {
        // The encoder reads this object through its interface getters.
        return ConvertInterfaceToString.encodeObservationRaucherstatus(this);
    }
}
