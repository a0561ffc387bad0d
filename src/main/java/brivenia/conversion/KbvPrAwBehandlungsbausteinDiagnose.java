/*
 * Describes an ActivityDefinition profile for a Behandlungsbaustein that holds an ICD code and a
 * set of body-site values, each mapped by @FhirHierarchy. toFhir delegates to
 * KbvPrAwBehandlungsbausteinDiagnoseFiller, and from wraps the resource in
 * KbvPrAwBehandlungsbausteinDiagnoseReader.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;

import java.util.Set;

import org.hl7.fhir.r4.model.ActivityDefinition;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Behandlungsbaustein_Diagnose|1.2.0")
public interface KbvPrAwBehandlungsbausteinDiagnose extends BriveniaBehandlungsbaustein {

    @FhirHierarchy("ActivityDefinition.code.coding.code")
    String getIcdCode();

    /**
     * A Set, so a repeated bodySite value appears only once.
     */
    @FhirHierarchy("ActivityDefinition.bodySite")
    Set<KBVVSSFHIRICDSEITENLOKALISATION> getSeitenlokalisationen();

    @Override
    default BriveniaProfile getProfile() {
        return BriveniaProfile.BEHANDLUNGSBAUSTEIN_DIAGNOSE;
    }

    @Override
    default ActivityDefinition toFhir() {
        return new KbvPrAwBehandlungsbausteinDiagnoseFiller(this).toFhir();
    }

    static KbvPrAwBehandlungsbausteinDiagnose from(ActivityDefinition activityDefinition) {
        return new KbvPrAwBehandlungsbausteinDiagnoseReader(activityDefinition);
    }

}
