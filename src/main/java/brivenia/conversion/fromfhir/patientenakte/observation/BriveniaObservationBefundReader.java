package brivenia.conversion.fromfhir.patientenakte.observation;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWBefundart;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.container.karteieintrag.BefundKomponente;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationBefund;

import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Observation;

import fhir.type.wrapper.CodeableConceptWrapper;

/**
 * Implementing class of KbvPrAwObservationBefund. Reads the nedded information from an FHIR Observation.
 */
public class BriveniaObservationBefundReader extends BriveniaResourceReader<Observation> implements KbvPrAwObservationBefund {
    private Date aufnahmezeitpunkt;
    private Set<BefundKomponente> befundKomponente;
    private KBVVSAWBefundart befundart;
    private String begegnungId;
    private String freitextBefund;
    private String loinc;
    private String patientId;

    /**
     * Constructor
     *
     * @param observation - Observation (FHIR)
     */
    public BriveniaObservationBefundReader(final Observation observation) {
        super(observation, BriveniaProfile.OBSERVATION_BEFUND);
        // Fields are read once at construction, and the getters return those stored values.
        this.convertFromFhir();
    }

    @Override
    public Date convertAufnahmezeitpunkt() {
        return this.aufnahmezeitpunkt;
    }

    @Override
    public Set<BefundKomponente> convertBefundKomponente() {
        return this.befundKomponente;
    }

    @Override
    public KBVVSAWBefundart convertBefundart() {
        return this.befundart;
    }

    @Override
    public String convertBegegnungId() {
        return this.begegnungId;
    }

    @Override
    public String convertFreitextBefund() {
        return this.freitextBefund;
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
        this.aufnahmezeitpunkt = res.getEffectiveDateTimeType().getValue();
        // Components are collected into a set, so any that BefundKomponente treats as equal
        // collapse to one and their order is lost. No components give an empty set, not null.
        this.befundKomponente = res.getComponent().stream()
                .map(BefundKomponente::from)
                .collect(Collectors.toSet());
        // Only the first category is read. If there is none, HAPI adds an empty one to the
        // Observation and passes that on.
        this.befundart = KBVVSAWBefundart.fromCodeableConcept(res.getCategoryFirstRep());
        this.begegnungId = BriveniaReference.fromReference(res.getEncounter()).findId();
        // An unset value[x] gives null. A value that is not a string makes HAPI throw
        // FHIRException.
        this.freitextBefund = res.getValueStringType().getValue();
        this.loinc = CodeableConceptWrapper.of(res.getCode()).findCode("http://loinc.org");
        this.patientId = BriveniaReference.fromReference(res.getSubject()).findId();
    }

    @Override
    public String toString() {
        return ConvertInterfaceToString.encodeObservationBefund(this);
    }
}
