/*
 * Builds a FHIR R4 Observation whose code comes from the subclass through obtainKbvCode. addCode
 * pairs that code with a LOINC coding when the mapper knows one. The timestamp goes to issued.
 * Components are appended to the shared res one per addToComponent call, in call order. The
 * subclass decides which add methods run and in what order.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.CodeSystemLoincMapper;
import brivenia.conversion.base.BriveniaResourceFiller;

import fhir.base.FhirReference2;
import fhir.base.ICodeSystem;

import java.util.Date;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.hl7.fhir.r4.model.Type;

import util.NullOrEmptyUtil;

/**
 * Abstract Filler for BriveniaKrebsfrueherkennungObservations, contains attribute functionality
 *
 * @param <T> The code system providing the observation's code
 * @param <T2> The specialization of the conversion interface, e.g. {@link BriveniaKrebsfrueherkennungObservation}
 */
abstract class BriveniaKrebsfrueherkennungObservationFiller<T extends ICodeSystem, T2 extends BriveniaKrebsfrueherkennungObservation> extends BriveniaResourceFiller<Observation, T2> {
    /* Constructor */
    public BriveniaKrebsfrueherkennungObservationFiller(T2 converter) {
        super(new Observation(), converter);
    }

    /* Methods */
    protected abstract T obtainKbvCode();

    protected void addStatus() {
        res.setStatus(Observation.ObservationStatus.FINAL);
    }

    protected void addCode() {
        T code = obtainKbvCode();
        CodeableConcept cc = code.toCodeableConcept();
        // When the mapper returns null, the code holds only the codings from toCodeableConcept.
        String loinc = CodeSystemLoincMapper.codeSystemToLoinc(code);
        if (loinc != null) {
            // The LOINC coding is appended after the codings that toCodeableConcept already
            // produced, so both code systems describe the same observation.
            cc.addCoding().setSystem("http://loinc.org").setCode(loinc);
        }
        res.setCode(cc);
    }

    protected void addSubject() {
        FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Referenz zu Patient darf nicht null sein");
        res.getSubject().setReference(id.getReferenceString());
    }

    protected void addIssued() {
        // The timestamp is not checked here; the converter's value goes to issued as it is.
        Date date = converter.getAufnahmezeitpunkt();
        res.setIssued(date);
    }

    protected void addToComponent(ICodeSystem system, Type value) {
        // A component is added only when NullOrEmptyUtil.atLeastOneNull reports false for this
        // code system and value pair, so no half-filled component is created.
        if (!NullOrEmptyUtil.atLeastOneNull(system, value)) {
            Observation.ObservationComponentComponent occ = res.addComponent();
            if (system != null)
                occ.setCode(system.toCodeableConcept());
            occ.setValue(value);
        }
    }


    protected void addStringToComponent(ICodeSystem system, String value) {
        // A null string is passed on as a null Type rather than wrapped in a StringType, so the
        // guard in addToComponent sees it as missing.
        addToComponent(system, value == null ? null : new StringType(value));
    }
}
