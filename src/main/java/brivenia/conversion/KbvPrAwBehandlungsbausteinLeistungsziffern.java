/*
 * Describes a treatment building block whose only own content is an optional fee schedule
 * position, taken from ActivityDefinition.code. Default methods fix its profile and route
 * conversion: toFhir goes to the Filler, and from goes to the Reader.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;

import brivenia.constant.BriveniaProfile;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;

import org.hl7.fhir.r4.model.ActivityDefinition;

/**
 * Treatment building block of the kind Leistungsziffern: one fee schedule position. Title and
 * contributor come from {@link BriveniaBehandlungsbaustein}.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Behandlungsbaustein_Leistungsziffern|1.2.0")
public interface KbvPrAwBehandlungsbausteinLeistungsziffern extends BriveniaBehandlungsbaustein {

  /**
   * Die Gebuehrenordnungsposition (Leistungsziffer) <br>
   * 0..1
   */
  @FhirHierarchy("ActivityDefinition.code")
  Gebuehrenordnungsposition getGebuehrenordnungsposition();

  @Override
  default BriveniaProfile getProfile() {
    // The Reader passes this same constant to its base class.
    return BriveniaProfile.BEHANDLUNGSBAUSTEIN_LEISTUNGSZIFFERN;
  }

  @Override
  default ActivityDefinition toFhir() {
    // Creates a new Filler around this object on each call and returns its result.
    return new KbvPrAwBehandlungsbausteinLeistungsziffernFiller(this).toFhir();
  }

  static KbvPrAwBehandlungsbausteinLeistungsziffern from(ActivityDefinition activityDefinition) {
    // The Reader fills title, code and contributor once in its constructor, so later changes to
    // activityDefinition do not show in those getters.
    return new KbvPrAwBehandlungsbausteinLeistungsziffernReader(activityDefinition);
  }
}
