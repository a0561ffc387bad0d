/*
 * Reads a finding from a FHIR Observation: the recording time, its components, its kind, the
 * encounter and patient references, the free text and the LOINC code. The constructor calls
 * convertFromFhir once, after the base class stores the Observation, so each getter returns a
 * value copied at construction. Components are turned into BefundKomponente objects one by one,
 * and the kind is taken from the first category.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWBefundart;
import brivenia.container.karteieintrag.BefundKomponente;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Observation;

import fhir.type.wrapper.CodeableConceptWrapper;

/**
 * Implementing class of KbvPrAwObservationBefund. Reads the nedded information from an FHIR Observation.
 */
final class KbvPrAwObservationBefundReader extends BriveniaResourceReader<Observation> implements KbvPrAwObservationBefund {
    private Date aufnahmezeitpunkt;
    private Set<BefundKomponente> befundKomponenten;
    private KBVVSAWBefundart befundart;
    private FhirReference2 begegnungRef;
    private String freitextBefund;
    private String loinc;
    private FhirReference2 patientRef;

    /**
     * Constructor
     *
     * @param observation - Observation (FHIR)
     */
    public KbvPrAwObservationBefundReader(final Observation observation) {
        super(observation, BriveniaProfile.OBSERVATION_BEFUND);
        this.convertFromFhir();
    }

    @Override
    public Date getAufnahmezeitpunkt() {
        return this.aufnahmezeitpunkt;
    }

    @Override
    public Set<BefundKomponente> getBefundKomponenten() {
        return this.befundKomponenten;
    }

    @Override
    public KBVVSAWBefundart getBefundart() {
        return this.befundart;
    }

    @Override
    public FhirReference2 getBegegnungRef() {
        return this.begegnungRef;
    }

    @Override
    public String getFreitextBefund() {
        return this.freitextBefund;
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
        this.aufnahmezeitpunkt = res.getEffectiveDateTimeType().getValue();
        // Each Observation.component becomes one BefundKomponente. Collectors.toSet drops
        // components that are equal and keeps no order, so the set can be smaller than the
        // component list and toString may list them in any order. An Observation with no
        // components gives an empty set, not null.
        this.befundKomponenten = res.getComponent().stream()
                .map(BefundKomponente::from)
                .collect(Collectors.toSet());
        // Only the first category is read; getCategoryFirstRep adds an empty category to the
        // Observation if it has none.
        this.befundart = KBVVSAWBefundart.fromCodeableConcept(res.getCategoryFirstRep());
        this.begegnungRef = FhirReference2.fromFhir(res.getEncounter());
        this.freitextBefund = res.getValueStringType().getValue();
        // The LOINC coding is searched by its system, so the resource-type coding placed before it
        // does not get in the way.
        this.loinc = CodeableConceptWrapper.of(res.getCode()).findCode("http://loinc.org");
        this.patientRef = FhirReference2.fromFhir(res.getSubject());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(super.toString());
        sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
        sb.append("befundKomponenten: ").append(befundKomponenten).append(",\n");
        sb.append("befundart: ").append(befundart).append(",\n");
        sb.append("begegnungRef: ").append(begegnungRef).append(",\n");
        sb.append("freitextBefund: ").append(freitextBefund).append(",\n");
        sb.append("loinc: ").append(loinc).append(",\n");
        sb.append("patientRef: ").append(patientRef).append(",\n");
        return sb.toString();
    }
}
