/*
 * Builds an FHIR R4 Procedure for one outpatient operation from a KbvPrAwAmbulanteOperation
 * converter. convertSpecific calls its add steps in a fixed order, each writing into the shared
 * procedure field, and returns that same object. The narrative is obtained separately from
 * BriveniaNarrativeHelper. Unlike the general variant in KbvPrAwAmbulatenOperationGeneralFiller,
 * it sets partOf but no encounter.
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
import brivenia.conversion.profile.patientenakte.KbvPrAwAmbulanteOperation;
import brivenia.conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Procedure;

import util.group.IterableUtil;

import fhir.type.wrapper.CodeableConceptWrapper;
import fhir.type.wrapper.ExtensionWrapper;

public class KbvPrAwAmbulateOperationFiller extends FillResource<Procedure> {

    private Procedure procedure = new Procedure();
    private KbvPrAwAmbulanteOperation converter;

    public KbvPrAwAmbulateOperationFiller(KbvPrAwAmbulanteOperation converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public Procedure convertSpecific() {
        addPartOf();
        addStatus();
        addCategory();
        addCode();
        addSubject();
        addPerformed();
        addReasonCode();
        addComplication();
        return procedure;
    }

    private void addPartOf() {
        String id = converter.convertUebergeordneteAmbulanteOperation();
        // The parent id is not checked here; it becomes a partOf reference typed with the
        // AMBULANTE_OPERATION_GENERAL profile.
        procedure.addPartOf(BriveniaReference.fromId(BriveniaProfile.AMBULANTE_OPERATION_GENERAL, id).obtainReference());
    }

    private void addStatus() {
        // Status is fixed to completed regardless of the converter's data.
        procedure.setStatus(Procedure.ProcedureStatus.COMPLETED);
    }

    private void addCategory() {
        procedure.setCategory(KBVCSAWRessourcentyp.AMBULANTE_OPERATION.toCodeableConcept());
    }

    private void addCode() {
        String opsCode = BriveniaUtils.requireNonNull(converter.convertOpsCode(), "OPS code is required");
        String beschreibungOps = converter.convertBeschreibungOpsCode();
        CodeableConcept cc = CodeableConceptWrapper.of(Ops.getSystemUrl(), opsCode, beschreibungOps).getCodeableConcept();
        // Each side localisation in the set adds one extension to the first coding, which is the
        // OPS coding built above; a null set adds none.
        Set<KBVVSSFHIRICDSEITENLOKALISATION> loks = converter.convertSeitenlokalisation();
        if(loks != null) {
            for (KBVVSSFHIRICDSEITENLOKALISATION lok : loks) {
                ExtensionWrapper.forCodeableConcept(BriveniaExtensionUrls.AWAmbulanteOperation.SEITENLOKALISATION, lok).addTo(cc.getCodingFirstRep());
            }
        }
        procedure.setCode(cc);
    }

    private void addSubject() {
        // Unlike the parent id, the patient id goes through requireNonNull before the reference is
        // built.
        String id = BriveniaUtils.requireNonNull(converter.convertPatientId(), "Patient-Referenz is null");
        procedure.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
    }

    private void addPerformed() {
        Date start = converter.convertDatum();
        // The single date becomes a performedDateTime, not a period.
        procedure.setPerformed(new DateTimeType(start));
    }

    private void addReasonCode() {
        // Each fee schedule position converts itself via toFhir into one reason code; a null set
        // leaves reasonCode empty.
        Set<Gebuehrenordnungsposition> gops = converter.convertGebuehrenordnungspositionen();
        if(gops != null) {
            for (Gebuehrenordnungsposition gop : gops) {
                procedure.addReasonCode(gop.toFhir());
            }
        }
    }

    private void addComplication() {
        Set<String> set = converter.convertKomplikationen();
        // Each complication becomes a text-only CodeableConcept, with the iteration handed to
        // IterableUtil.
        IterableUtil.doForEachElement(set, string -> {
            procedure.addComplication(new CodeableConcept().setText(string));
        });
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainAmbulanteOperation(converter);
    }
}
