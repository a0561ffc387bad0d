/*
 * Describes a vaccination entry as getters, each mapped by annotation to a path in a FHIR
 * Immunization. The vaccine can be given as a SNOMED CT code, an ATC code, a PZN with its display,
 * or free text. The interface also carries administration date, origin, manufacturer, lot, note
 * and follow-up date. It further covers the completed-basic-immunization flag, target diseases,
 * dose number and entry type. Only the administration date is marked required here, but the filler
 * also insists on the patient reference and a non-empty target disease set. The default methods
 * build an Immunization through the filler and read one through the reader.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationEntryType;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationImmunizationOriginCodes;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationTargetDisease;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationVaccineList;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationVaccineListATC;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.Immunization;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Impfung|1.2.0")
public interface KbvPrAwImpfung extends BriveniaPatientResource {
    // Konzept

    @FhirHierarchy("Immunization.vaccineCode.coding:snomed_CT")
    KBVVSMIOVaccinationVaccineList getSnomedCt();

    @FhirHierarchy("Immunization.vaccineCode.coding:atc")
    KBVVSMIOVaccinationVaccineListATC getAtc();

    /**
     * The filler adds the PZN coding only when both code and display are non-empty.
     */
    @FhirHierarchy("Immunization.vaccineCode.coding:pharmazentralnummer_pz.code")
    String getPzn();

    @FhirHierarchy("Immunization.vaccineCode.coding:pharmazentralnummer_pz.display")
    String getPznBezeichnung();

    // Freitext

    @FhirHierarchy("Immunization.vaccineCode.text")
    String getName();

    // Verabreichungsdatum

    @RequiredFhirProperty
    @FhirHierarchy("Immunization.occurrence[x]:occurrenceDateTime")
    Date getVerabreichungsdatum();

    // Herkunft der Information

    @FhirHierarchy("Immunization.reportOrigin.coding")
    KBVVSMIOVaccinationImmunizationOriginCodes getHerkunftInformation();

    // Hersteller

    @FhirHierarchy("Immunization.manufacturer.display")
    String getHersteller();

    // Chargenbezeichnung

    @FhirHierarchy("Immunization.lotNumber")
    String getChargenbezeichnung();

    // Freitext

    @FhirHierarchy("Immunization.note.text")
    String getFreitext();

    // Datum der Folgeimpfung

    @FhirHierarchy("Immunization.protocolApplied.extension:datum_der_Folgeimpfung")
    Date getDatumDerFolgeImpfung();

    // Grundimmunisierung abgeschlossen

    @FhirHierarchy("Immunization.protocolApplied.extension:grundimmunisierung_Abgeschlossen")
    Boolean getIstGrundimmunisierungAbgeschlossen();

    // Impfung gegen

    @FhirHierarchy("Immunization.protocolApplied.targetDisease.coding")
    Set<KBVVSMIOVaccinationTargetDisease> getImpfungGegen();

    // Nummer der Impfung

    @FhirHierarchy("Immunization.protocolApplied.doseNumber[x]:doseNumberString")
    String getNummerDerImpfung();

    // Typ des Impfeintrages

    @FhirHierarchy("Immunization.extension:typ_des_Eintrages")
    KBVVSMIOVaccinationEntryType getTypDesImpfeintrags();

    @Override
    default BriveniaProfile getProfile() {
        return BriveniaProfile.IMPFUNG;
    }

    /**
     * Each call builds a new Immunization from the current getter values.
     */
    @Override
    default Immunization toFhir() {
        return new KbvPrAwImpfungFiller(this).toFhir();
    }

    /**
     * Reading happens in the reader's constructor.
     */
    static KbvPrAwImpfung from(Immunization immunization) {
        return new KbvPrAwImpfungReader(immunization);
    }
}
