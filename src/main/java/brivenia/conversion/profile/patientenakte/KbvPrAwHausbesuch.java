/*
 * Describes a home-visit encounter over an R4 Encounter. It must reference a HAUSBESUCH_ORT
 * location and may be part of a BEGEGNUNG encounter. from and toFhir go through a reader and a
 * filler.
 */
package brivenia.conversion.profile.patientenakte;

import annotation.FhirHierarchy;
import annotation.IsReference;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.container.Entfernungsinformation;
import brivenia.conversion.fromfhir.patientenakte.begegnung.BriveniaHausbesuchReader;
import brivenia.conversion.tofhir.patientenakte.KbvPrAwHausbesuchFiller;

import java.util.Set;

import org.hl7.fhir.r4.model.Encounter;

/**
 * KBV_PR_AW_Hausbesuch
 *
 *
 */
public interface KbvPrAwHausbesuch extends BriveniaPatientResource {

  /**
   * The reason is offered both as a code and as text, both from the same reasonCode element.
   */
  @FhirHierarchy("Encounter.reasonCode.coding.code")
  String convertGrundAlsSnomedCode();

  @FhirHierarchy("Encounter.reasonCode.text")
  String convertGrund5019();

  @Required
  @IsReference(BriveniaProfile.HAUSBESUCH_ORT)
  @FhirHierarchy("Encounter.location.location.reference")
  String convertOrtId();

  Set<Entfernungsinformation> convertEntfernungsinformationen();

  @IsReference(BriveniaProfile.BEGEGNUNG)
  @FhirHierarchy("Encounter.partOf.reference")
  String convertBegegnungId();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.HAUSBESUCH;
  }

  @Override
  default Encounter toFhir() {
    return new KbvPrAwHausbesuchFiller(this).toFhir();
  }

  static KbvPrAwHausbesuch from(Encounter resource) {
    return new BriveniaHausbesuchReader(resource);
  }
}
