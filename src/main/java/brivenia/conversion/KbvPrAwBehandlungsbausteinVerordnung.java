/*
 * Declares the prescription building block as getters annotated with the FHIR element path each
 * value maps to, plus both conversion directions. toFhir hands the object to
 * KbvPrAwBehandlungsbausteinVerordnungFiller, and from wraps an existing ActivityDefinition in the
 * reader, which converts eagerly in its constructor.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWBehandlungsbausteinVerordnungTyp;

import fhir.base.FhirReference2;

import org.hl7.fhir.r4.model.ActivityDefinition;

@FhirUrl(value = "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Behandlungsbaustein_Verordnung|1.2.0")
public interface KbvPrAwBehandlungsbausteinVerordnung extends BriveniaBehandlungsbaustein {

  /**
   * Marked required; the filler enforces it with requireNonNull and throws when the text is null.
   */
  @RequiredFhirProperty
  @FhirHierarchy("ActivityDefinition.code.text")
  String getVerordnung();

  /**
   * Optional; the filler writes the product reference only when it is neither null nor empty.
   */
  @FhirHierarchy("ActivityDefinition.product[x]:productReference.reference")
  FhirReference2 getMedikamentRef();

  @RequiredFhirProperty
  @FhirHierarchy("ActivityDefinition.extension:verordnungstyp")
  KBVVSAWBehandlungsbausteinVerordnungTyp getVerordnungstyp();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.BEHANDLUNGSBAUSTEIN_VERORDNUNG;
  }

  @Override
  default ActivityDefinition toFhir() {
    return new KbvPrAwBehandlungsbausteinVerordnungFiller(this).toFhir();
  }

  static KbvPrAwBehandlungsbausteinVerordnung from(ActivityDefinition activityDefinition) {
    return new KbvPrAwBehandlungsbausteinVerordnungReader(activityDefinition);
  }
}
