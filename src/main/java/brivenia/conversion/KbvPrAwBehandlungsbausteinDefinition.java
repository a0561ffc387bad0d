/*
 * Describes a PlanDefinition profile as getters for its title, a contributor extension and its
 * list of actions, each mapped by @FhirHierarchy and all three marked required. toFhir builds a
 * new PlanDefinition through KbvPrAwBehandlungsbausteinDefinitionFiller. from wraps an existing
 * one in KbvPrAwBehandlungsbausteinDefinitionReader, which parses it at construction.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.container.behandlungsbaustein.Behandlungsbaustein;
import brivenia.container.extension.KbvExAwBehandlungsbausteinContributor;
import brivenia.conversion.base.BriveniaFhirInterface;

import java.util.List;

import org.hl7.fhir.r4.model.PlanDefinition;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Behandlungsbaustein_Definition|1.2.0")
public interface KbvPrAwBehandlungsbausteinDefinition extends BriveniaFhirInterface {

    @RequiredFhirProperty
    @FhirHierarchy("PlanDefinition.title")
    String getBezeichnung();

    @RequiredFhirProperty
    @FhirHierarchy("PlanDefinition.extension:contributor.value[x]:valueReference")
    KbvExAwBehandlungsbausteinContributor getBehandelnderRef();

    /**
     * A List rather than a Set, so the order of actions and any duplicates survive conversion in
     * both directions.
     */
    @RequiredFhirProperty
    @FhirHierarchy("PlanDefinition.action")
    List<Behandlungsbaustein> getBehandlungsbausteine();

    @Override
    default BriveniaProfile getProfile() {
        return BriveniaProfile.BEHANDLUNGSBAUSTEIN_DEFINITION;
    }

    @Override
    default PlanDefinition toFhir() {
        return new KbvPrAwBehandlungsbausteinDefinitionFiller(this).toFhir();
    }

    static KbvPrAwBehandlungsbausteinDefinition from(PlanDefinition planDefinition) {
        return new KbvPrAwBehandlungsbausteinDefinitionReader(planDefinition);
    }

}
