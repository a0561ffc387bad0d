/*
 * Builds a FHIR Encounter for a treatment contact from the KbvPrAwBegegnung converter.
 * convertSpecific runs one private step per element against the shared encounter field and returns
 * it. Status and class are fixed; the other elements come from converter values, which
 * BriveniaReference turns into references to other profiles. Patient, start date and
 * Betriebsstaette are checked as required, while the referral, the parent encounter and the end
 * date are passed on as given.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWVermittlungsart;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.container.karteieintrag.KarteiEintragSimple;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwBegegnung;
import brivenia.conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Encounter;
import org.hl7.fhir.r4.model.codesystems.V3ActCode;

import util.group.IterableUtil;

import fhir.type.wrapper.PeriodWrapper;

public class KbvPrAwBegegnungFiller extends FillResource<Encounter> {

    private Encounter encounter = new Encounter();
    private KbvPrAwBegegnung converter;

    public KbvPrAwBegegnungFiller(KbvPrAwBegegnung converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public Encounter convertSpecific() {
        convertStatus();
        convertClass();
        convertType();
        convertSubject();
        convertBasedOn();
        convertParticipant();
        convertPeriod();
        convertServiceProvider();
        convertPartOf();
        convertExtension();
        return encounter;
    }

    private void convertStatus() {
        // Every converted encounter is marked finished, whatever the source data says.
        encounter.setStatus(Encounter.EncounterStatus.FINISHED);
    }

    private void convertClass() {
        // Class is always ambulatory, coded with the system and code of the HL7 v3 ActCode AMB.
        V3ActCode code = V3ActCode.AMB;
        Coding coding = new Coding(code.getSystem(), code.toCode(), null);
        encounter.setClass_(coding);
    }

    private void convertType() {
        KBVVSAWVermittlungsart vermittlungsart = converter.convertVermittlungsart();
        // The type stays empty when no Vermittlungsart is given.
        if (vermittlungsart != null) {
            encounter.addType(vermittlungsart.toCodeableConcept());
        }
    }

    private void convertSubject() {
        String id = BriveniaUtils.requireNonNull(converter.convertPatientId(), "PatientId may not be null");
        encounter.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
    }

    private void convertBasedOn() {
        String ueberweisung = converter.convertUeberweisungRef();
        // The referral id is used without a null check, so a basedOn reference is added on every
        // call.
        encounter.addBasedOn(BriveniaReference.fromId(BriveniaProfile.BEHANDLUNG_IM_AUFTRAG_UEBERWEISUNG, ueberweisung)
            .obtainReference());
    }

    private void convertParticipant() {
        String behandlenderFunktionId = converter.convertBehandelnderFunktionId();
        String lanr = converter.convertBehandelnderLanr();
        Encounter.EncounterParticipantComponent epc = encounter.addParticipant();
        // The individual reference combines the Behandelnderfunktion id with the LANR through
        // obtainReferenceLanr.
        epc.setIndividual(
            BriveniaReference.fromId(BriveniaProfile.BEHANDELNDERFUNKTION, behandlenderFunktionId).obtainReferenceLanr(lanr));
    }

    private void convertServiceProvider() {
        String betriebsstaette = BriveniaUtils.requireNonNull(converter.convertBetriebsstaetteId(),
            "reference to Betriebsstaette is required");
        encounter
            .setServiceProvider(BriveniaReference.fromId(BriveniaProfile.BETRIEBSSTAETTE, betriebsstaette).obtainReference());
    }

    private void convertPartOf() {
        String begegnung = converter.convertUebergeordneteBegegnungId();
        // As with basedOn, the parent encounter id is taken without a null check.
        encounter.setPartOf(BriveniaReference.fromId(BriveniaProfile.BEGEGNUNG, begegnung).obtainReference());
    }

    private void convertPeriod() {
        // in fhir vielleicht Date statt Date-Time verwenden?!
        Date start = BriveniaUtils.requireNonNull(converter.convertBeginn(), "Startdatum is required");
        // The end date is optional; a null end is handed to PeriodWrapper together with the
        // required start.
        Date end = converter.convertEnde();
        encounter.setPeriod(PeriodWrapper.of(start, end).getPeriod());
    }

    private void convertExtension() {
        Set<KarteiEintragSimple> set = converter.convertSpeziellenKarteieintrag();
        // Each special file entry in the set becomes its own extension on the encounter, in the
        // set's iteration order.
        IterableUtil.doForEachElement(set,
            karteiEintragSimple -> encounter.addExtension(karteiEintragSimple.obtainExtension()));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainBegegnung(converter);
    }
}
