/*
 * Builds a FHIR MedicationStatement for a long-term medication from the KbvPrAwDauermedikation
 * converter. convertSpecific fills the shared medicationStatement field step by step, logs it and
 * returns it. Patient, medication and start date are required; the end date, assertion date, note
 * and description are taken as given. The medication is linked by reference to a separate
 * Medikament resource rather than embedded.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwDauermedikation;
import brivenia.conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.MedicationStatement;
import org.hl7.fhir.r4.model.Period;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import fhir.type.wrapper.ExtensionWrapper;

public class KbvPrAwDauermedikationFiller extends FillResource<MedicationStatement> {

    private MedicationStatement medicationStatement = new MedicationStatement();
    private KbvPrAwDauermedikation converter;
    private final static Logger LOG = LoggerFactory.getLogger(KbvPrAwDauermedikationFiller.class);

    public KbvPrAwDauermedikationFiller(KbvPrAwDauermedikation converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public MedicationStatement convertSpecific() {
        addStatus();
        addSubject();
        addMedication();
        addEffective();
        addDateAsserted();
        addNote();
        addExtension();
        LOG.debug(medicationStatement.toString());
        return medicationStatement;
    }

    private void addStatus() {
        boolean bool = converter.convertIstAktiv();
        // An active long-term medication maps to ACTIVE, and any other to COMPLETED.
        if (bool) {
            medicationStatement.setStatus(MedicationStatement.MedicationStatementStatus.ACTIVE);
        }
        else {
            medicationStatement.setStatus(MedicationStatement.MedicationStatementStatus.COMPLETED);
        }
    }

    private void addMedication() {
        String id = BriveniaUtils.requireNonNull(converter.convertMedikamentId(), "Referenz zu Medikament is required");
        // The medication is set as a reference to the Medikament profile with the converter's id,
        // not as a CodeableConcept.
        medicationStatement.setMedication(
            BriveniaReference.fromId(BriveniaProfile.MEDIKAMENT, id).obtainReference());
    }

    private void addSubject() {
        String id = BriveniaUtils.requireNonNull(converter.convertPatientId(), "Ref zu Pat fehlt");
        medicationStatement.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
    }

    private void addEffective() {
        Date start = BriveniaUtils.requireNonNull(converter.convertDauermedikationSeit(),
            "Angabe der Beginn der Dauermedikation is required");
        Date end = converter.convertDauermedikationBis();
        // In HAPI this getter creates the Period in effective[x] when none is set, so the start
        // and end set next land in the resource; a null end leaves the period open.
        Period period = medicationStatement.getEffectivePeriod();
        period.setStart(start).setEnd(end);
    }

    private void addDateAsserted() {
        Date date = converter.convertAusgestellt();
        medicationStatement.setDateAsserted(date);
    }

    private void addNote() {
        String note = converter.convertWeitereAngaben();
        // A note annotation is added on every call and carries the text as returned.
        medicationStatement.addNote(new Annotation().setText(note));
    }

    private void addExtension() {
        String text = converter.convertBeschreibung();
        // The free-text description goes into the BESCHREIBUNG_DER_VERORDNUNG string extension on
        // the statement.
        ExtensionWrapper.forString(BriveniaExtensionUrls.AWDauermedikation.BESCHREIBUNG_DER_VERORDNUNG, text).addTo(
            medicationStatement);
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainDauermedikation(converter);
    }
}
