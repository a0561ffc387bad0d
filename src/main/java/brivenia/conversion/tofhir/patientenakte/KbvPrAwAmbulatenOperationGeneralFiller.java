/*
 * Builds an FHIR R4 Procedure for the general record of an outpatient operation from a
 * KbvPrAwAmbulanteOperationGeneral converter. convertSpecific runs a fixed chain of add steps that
 * all write into the shared procedure field, and then returns it. The structured narrative comes
 * from BriveniaNarrativeHelper, which is given the same converter. Compared with the specific
 * operation filler, it adds an encounter, a note and the GESAMTSCHNITTNAHTZEIT extension, and it
 * has no partOf.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.codesystem.Ops;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwAmbulanteOperationGeneral;
import brivenia.conversion.tofhir.FillResource;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Procedure;
import org.hl7.fhir.r4.model.Quantity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

import fhir.type.wrapper.CodeableConceptWrapper;
import fhir.type.wrapper.ExtensionWrapper;
import fhir.type.wrapper.QuantityWrapper;

//conversion for the general version of KbvPrAwAmbulanteOperation
public class KbvPrAwAmbulatenOperationGeneralFiller extends FillResource<Procedure> {

    private Procedure procedure = new Procedure();
    private KbvPrAwAmbulanteOperationGeneral converter;

    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwAmbulatenOperationGeneralFiller.class);

    public KbvPrAwAmbulatenOperationGeneralFiller(KbvPrAwAmbulanteOperationGeneral converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public Procedure convertSpecific() {
        addStatus();
        addCategory();
        addCode();
        addSubject();
        addEncounter();
        addPerformed();
        addReasonCode();
        addComplication();
        addNote();
        addExtension();
        LOG.debug("Everything unfall related converted!");
        return procedure;
    }

    private void addStatus() {
        procedure.setStatus(Procedure.ProcedureStatus.COMPLETED);
    }

    private void addCategory() {
        procedure.setCategory(KBVCSAWRessourcentyp.AMBULANTE_OPERATION_GENERAL.toCodeableConcept());
    }

    private void addCode() {
        String code = BriveniaUtils.requireNonNull(converter.convertOpsCode(), "OPS Code may not be null");
        // Unlike the specific filler, no OPS description is read from the converter here; the
        // remaining arguments are fixed literals.
        CodeableConcept cc = CodeableConceptWrapper.of(Ops.getSystemUrl(), code, "1.0.0-alpha1", null, null).getCodeableConcept();
        procedure.setCode(cc);
        // The code is set on the procedure before the localisations are read. This still works
        // because cc is the same object, so extensions added afterwards appear on the stored code.
        Set<KBVVSSFHIRICDSEITENLOKALISATION> sl = converter.convertKoerperseiten();
        if(sl != null){
            for(KBVVSSFHIRICDSEITENLOKALISATION lok : sl){
                // Null entries in the set are skipped, so a set holding one localisation and one
                // null yields a single extension on the first coding.
                if(lok != null) {
                    ExtensionWrapper.from(BriveniaExtensionUrls.AWAmbulanteOperationGeneral.SEITENLOKALISATION, lok.toCodeableConcept()).addTo(cc.getCodingFirstRep());
                }
            }
        }
    }

    private void addSubject() {
        String id = BriveniaUtils.requireNonNull(converter.convertPatientId(), "reference to patient is required");
        procedure.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
    }

    private void addEncounter() {
        // The encounter is required here and is referenced through the BEGEGNUNG profile.
        String id = BriveniaUtils.requireNonNull(converter.convertBegegnungRef(), "reference to Begegnung is required");
        procedure.setEncounter(BriveniaReference.fromId(BriveniaProfile.BEGEGNUNG, id).obtainReference());
    }

    private void addPerformed() {
        Date start = converter.convertDatum();
        procedure.setPerformed(new DateTimeType(start));
    }

    private void addReasonCode() {
        Set<Gebuehrenordnungsposition> gops = converter.convertGebuehrenordnungspositionen();
        // Null and empty sets both leave reasonCode untouched; otherwise each position maps
        // through its own toFhir.
        if (!NullOrEmptyUtil.isNullOrEmpty(gops)) {
            for (Gebuehrenordnungsposition gop : gops) {
                procedure.addReasonCode(gop.toFhir());
            }
        }
    }

    private void addComplication() {
        Set<String> komplikationen = converter.convertKomplikationen();
        if(!NullOrEmptyUtil.isNullOrEmpty(komplikationen)) {
            for(String komplikation : komplikationen) {
                procedure.addComplication(new CodeableConcept().setText(komplikation));
            }
        }
    }

    private void addNote() {
        String note = converter.convertBeschreibungDerOp();
        // An empty or missing description adds no note, so at most one annotation is written.
        if(!NullOrEmptyUtil.isNullOrEmpty(note)){
            procedure.addNote(new Annotation().setText(note));
        }
    }

    private void addExtension(){
        // The time is not checked before wrapping, so the extension is attached on every run. For
        // example, 45 becomes a Quantity of 45 with unit Minuten and code min.
        BigDecimal zeit = converter.convertSchnittNahtZeitInMinuten();
        Quantity quantity = QuantityWrapper.of(zeit, "Minuten", "min").getQuantity();
        ExtensionWrapper.from(BriveniaExtensionUrls.AWAmbulanteOperationGeneral.GESAMTSCHNITTNAHTZEIT, quantity).addTo(
                procedure);
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainAmbulanteOperationGeneral(converter);
    }
}
