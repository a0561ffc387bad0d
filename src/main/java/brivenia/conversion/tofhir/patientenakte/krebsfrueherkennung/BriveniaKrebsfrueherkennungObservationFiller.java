/*
 * Base for the cancer-screening Observation fillers: subclasses supply the KBV code through
 * obtainKbvCode and call the protected steps to fill the one Observation held here. The code gets
 * a LOINC coding beside the KBV one when a mapping exists. Each component pairs a code with a
 * typed value.
 */
package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.CodeSystemLoincMapper;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.BriveniaKrebsfrueherkennungObservation;
import brivenia.conversion.tofhir.FillResource;

import fhir.base.ICodeSystem;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.hl7.fhir.r4.model.Type;

import util.NullOrEmptyUtil;

public abstract class BriveniaKrebsfrueherkennungObservationFiller<T extends ICodeSystem> extends FillResource<Observation> {

    protected final Observation observation = new Observation();
    private final BriveniaKrebsfrueherkennungObservation converter;

    public BriveniaKrebsfrueherkennungObservationFiller(BriveniaKrebsfrueherkennungObservation converter) {
        super(converter);
        this.converter = converter;
    }

    /**
     * Must not return null, since addCode calls toCodeableConcept on the result.
     */
    protected abstract T obtainKbvCode();

    protected void addStatus() {
        this.observation.setStatus(Observation.ObservationStatus.FINAL);
    }

    protected void addCode() {
        T code = obtainKbvCode();
        CodeableConcept cc = code.toCodeableConcept();
        // With a LOINC mapping the code ends up with two codings, KBV first and LOINC second;
        // without one, only the KBV coding is set.
        String loinc = CodeSystemLoincMapper.codeSystemToLoinc(code);
        if (loinc != null) {
            cc.addCoding().setSystem("http://loinc.org").setCode(loinc);
        }
        this.observation.setCode(cc);
    }

    protected void addSubject() {
        String id = Objects.requireNonNull(converter.convertPatientId(), "Referenz zu Patient darf nicht null sein");
        this.observation.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
    }

    /**
     * Das Datum an dem die Beobachtung gemacht wurde
     */
    protected void addIssued() {
        // Not checked: a missing time leaves issued empty instead of failing, unlike the subject.
        Date date = converter.convertAufnahmezeitpunkt();
        this.observation.setIssued(date);
    }

    protected void addToComponent(ICodeSystem system, Type value) {
        // The component is skipped when the code system or the value is null or empty, so no
        // component is created with only half its data.
        if (!NullOrEmptyUtil.oneOrMoreVariablesAreNullOrEmpty(system, value)) {
            Observation.ObservationComponentComponent occ = observation.addComponent();

            if (system != null) {
                occ.setCode(system.toCodeableConcept());
            }
            occ.setValue(value);
        }
    }

    protected void addStringToComponent(ICodeSystem system, String value) {
        addToComponent(system, new StringType(value));
    }
}
