package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.ActivityDefinition;

/**
 * Treatment building block of the kind OMIM code: one OMIM-G code under the KBV naming system.
 * Title and contributor come from {@link BriveniaBehandlungsbaustein}.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Behandlungsbaustein_OMIMCode|1.2.0")
public interface KbvPrAwBehandlungsbausteinOmimCode extends BriveniaBehandlungsbaustein {

  /**
   * Der OMIM-G-Code <br>
   * 1..1
   */
  @RequiredFhirProperty
  @FhirHierarchy("ActivityDefinition.code.coding.code")
  String getOmimGCode();

  /**
   * Der Bezeichner des OMIM-G-Codes <br>
   * 0..1
   */
  @FhirHierarchy("ActivityDefinition.code.text")
  String getOmimGCodeBezeichner();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.BEHANDLUNGSBAUSTEIN_OMIMCODE;
  }

  @Override
  default ActivityDefinition toFhir() {
    return new KbvPrAwBehandlungsbausteinOmimCodeFiller(this).toFhir();
  }

  static KbvPrAwBehandlungsbausteinOmimCode from(ActivityDefinition activityDefinition) {
    return new KbvPrAwBehandlungsbausteinOmimCodeReader(activityDefinition);
  }
}
