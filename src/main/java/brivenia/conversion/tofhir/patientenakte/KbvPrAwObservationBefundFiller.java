/*
 * Builds a FHIR R4 Observation that holds a finding (Befund) from a patient encounter.
 * convertSpecific first sets the fixed status FINAL. It then adds the category from the required
 * Befundart and a code that combines the BEFUND resource type with a LOINC coding. Next come the
 * required patient and encounter references, and optionally the recording time and a free-text
 * result. Every step writes into one field-held Observation, which is returned at the end.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwObservationBefund;
import brivenia.conversion.tofhir.FillResource;

import java.util.List;

import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

import fhir.type.wrapper.CodingWrapper;

public class KbvPrAwObservationBefundFiller extends FillResource<Observation> {
    private Observation observation = new Observation();

    private KbvPrAwObservationBefund converter;
    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwObservationBefundFiller.class);

    public KbvPrAwObservationBefundFiller(KbvPrAwObservationBefund converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public Observation convertSpecific() {
        addStatus();
        addCategory();
        addCode();
        addSubject();
        addEncounter();
        addEffective();
        addValue();
        addComponent();

        LOG.debug("here");
        return observation;
    }

    private void addStatus() {
        this.observation.setStatus(Observation.ObservationStatus.FINAL);
    }

    private void addCategory() {
        // A missing Befundart aborts the conversion. When present, it becomes the only category.
        var art = BriveniaUtils.requireNonNull(this.converter.convertBefundart(), "Befundart fehlt");
        this.observation.addCategory(art.toCodeableConcept());
    }

    private void addCode() {
        // The code starts from the BEFUND resource-type concept, and the LOINC coding is appended
        // to it.
        var cc = KBVCSAWRessourcentyp.BEFUND.toCodeableConcept();

        var loinc = this.converter.convertLoinc();

        // The LOINC value is not checked here, so whatever the converter returns is passed to
        // CodingWrapper.
        cc.addCoding(CodingWrapper.loinc(loinc));

        this.observation.setCode(cc);
    }

    private void addSubject() {
        var id = BriveniaUtils.requireNonNull(this.converter.convertPatientId(), "Ref zu Pat fehlt");
        this.observation.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
    }

    private void addEncounter() {
        // The encounter id is required and is referenced under the BEGEGNUNG profile.
        var begegnung = BriveniaUtils.requireNonNull(this.converter.convertBegegnungId(), "Ref zu Begegnung fehlt");
        this.observation.setEncounter(BriveniaReference.fromId(BriveniaProfile.BEGEGNUNG, begegnung).obtainReference());
    }

    private void addEffective() {
        var date = this.converter.convertAufnahmezeitpunkt();
        // The effective time is optional. A date that is present is wrapped as a FHIR dateTime.
        if (!NullOrEmptyUtil.isNullOrEmpty(date)) {
            this.observation.setEffective(new DateTimeType(date));
        }
    }

    private void addValue() {
        var value = this.converter.convertFreitextBefund();
        // The free-text finding becomes a string value only when it is non-empty, so an empty text
        // leaves the value unset.
        if (!NullOrEmptyUtil.isNullOrEmpty(value)) {
            this.observation.setValue(new StringType(value));
        }
    }

    private void addComponent() {
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        // The structured narrative elements are built by the helper from the same converter.
        return BriveniaNarrativeHelper.obtainObservationBefund(converter);
    }
}
