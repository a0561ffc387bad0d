/*
 * Describes the hospital referral/admission form as a FHIR ServiceRequest, mapping each property
 * to an element path through FhirHierarchy. getMusterTyp is the one property marked
 * RequiredFhirProperty. The default toFhir writes a ServiceRequest through
 * KbvPrAwUeberweisungKhEinweisungFiller. The static from method wraps an existing ServiceRequest
 * in KbvPrAwUeberweisungKhEinweisungReader. Together they form the write and read sides of one
 * mapping: whatever the filler produces, the reader dispatches back into these getters by category
 * system and supportingInfo type.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWUeberweisungKHEinweisungTyp;
import brivenia.constant.codesystem.valueset.KBVVSAWLeistungsart;
import brivenia.constant.codesystem.valueset.KBVVSAWUeberweisungAuftragsart;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.ServiceRequest;

/**
 * The annotation value holds the profile URL followed by "|" and its version.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Ueberweisung_KH_Einweisung|1.2.0")
public interface KbvPrAwUeberweisungKhEinweisung extends BriveniaMuster {
    // Auftrag/Fragestellung
    @FhirHierarchy("ServiceRequest.category:auftrag_Fragestellung.text")
    List<String> getAuftragOderFragestellung();
    // Leistungsart
    @FhirHierarchy("ServiceRequest.category:leistungsart.coding")
    KBVVSAWLeistungsart getLeistungsart();
    // MusterTyp
    @RequiredFhirProperty
    @FhirHierarchy("ServiceRequest.category:uberweisung_KH-Einweisung.coding")
    KBVCSAWUeberweisungKHEinweisungTyp getMusterTyp();
    // AuftragsTyp
    @FhirHierarchy("ServiceRequest.code.coding")
    KBVVSAWUeberweisungAuftragsart getAuftragsart();
    // UeberweisungAnText
    @FhirHierarchy("ServiceRequest.performer.display")
    String getUeberweisungAnText();
    // UeberweisungAnId
    @FhirHierarchy("ServiceRequest.performer.reference")
    FhirReference2 getUeberweisungAnRef();
    // Diagnose Freitext
    @FhirHierarchy("ServiceRequest.reasonCode.text")
    String getDiagnoseFreitext();
    // Diagnosen
    @FhirHierarchy("ServiceRequest.reasonReference.reference")
    Set<FhirReference2> getDiagnosenRefs();
    // Befunde Link
    @FhirHierarchy("ServiceRequest.supportingInfo:befund.reference")
    List<FhirReference2> getBefundeRefs();
    // Befunde Text
    @FhirHierarchy("ServiceRequest.supportingInfo:befund.display")
    List<String> getBefundeText();
    // Untersuchungsergebnisse
    @FhirHierarchy("ServiceRequest.supportingInfo:untersuchungsergebnisse.display")
    List<String> getUntersuchungsergebnisse();
    // Bisherige Massnahmen
    @FhirHierarchy("ServiceRequest.supportingInfo:bisherige_Massnahmen.display")
    List<String> getBisherigeMassnahmen();
    // Hinweise
    @FhirHierarchy("ServiceRequest.note.text")
    List<String> getHinweise();
    // Arbeitsunfaehig bis
    @FhirHierarchy("ServiceRequest.extension:arbeitsunfaehig_bis")
    Date getArbeitsunfaehigBis();
    // Operationsdatum
    @FhirHierarchy("ServiceRequest.extension:datum_der_OP_bei_Leistungen_nach_Abschnitt_31_2")
    Date getOperationsdatum();

    /**
     * The reader passes the same profile constant to its base class, so both directions agree on
     * the profile.
     */
    @Override
    default BriveniaProfile getProfile() {
        return BriveniaProfile.UEBERWEISUNG_KH_EINWEISUNG;
    }

    @Override
    default ServiceRequest toFhir() {
        // A new filler is created on each call, and it reads every getter of this instance.
        return new KbvPrAwUeberweisungKhEinweisungFiller(this).toFhir();
    }

    public static KbvPrAwUeberweisungKhEinweisung from(ServiceRequest serviceRequest) {
        // The reader parses the whole resource in its constructor, so an unknown extension URL,
        // category system or supportingInfo code throws here rather than later.
        return new KbvPrAwUeberweisungKhEinweisungReader(serviceRequest);
    }

}
