package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.ActivityDefinition;

/**
 * Treatment building block of the kind Sonstige: a free content with a label or category. Title
 * and contributor come from {@link BriveniaBehandlungsbaustein}.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Behandlungsbaustein_Sonstige|1.2.0")
public interface KbvPrAwBehandlungsbausteinSonstige extends BriveniaBehandlungsbaustein {

  /**
   * Der Inhalt des Behandlungsbausteins <br>
   * 1..1
   */
  @RequiredFhirProperty
  @FhirHierarchy("ActivityDefinition.description")
  String getInhalt();

  /**
   * Bezeichner oder Kategorie des Inhalts <br>
   * 1..1
   */
  @RequiredFhirProperty
  @FhirHierarchy("ActivityDefinition.code.coding.code")
  String getBezeichnerOderKategory();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.BEHANDLUNGSBAUSTEIN_SONSTIGE;
  }

  @Override
  default ActivityDefinition toFhir() {
    return new KbvPrAwBehandlungsbausteinSonstigeFiller(this).toFhir();
  }

  static KbvPrAwBehandlungsbausteinSonstige from(ActivityDefinition activityDefinition) {
    return new KbvPrAwBehandlungsbausteinSonstigeReader(activityDefinition);
  }
}
