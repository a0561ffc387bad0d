/*
 * Describes an allergy entry as a set of accessors, each tied by annotation to an element path of
 * an R4 AllergyIntolerance. The static from method wraps an existing resource in a reader that
 * answers these accessors. toFhir hands the current object to a filler that produces the resource,
 * so from(resource).toFhir() runs a full read-and-write pass. getProfile pins the profile constant
 * for this type.
 */
package brivenia.conversion.profile.patientenakte;

import annotation.FhirHierarchy;
import annotation.IsReference;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWBefundart;
import brivenia.conversion.fromfhir.patientenakte.BriveniaAllergieReader;
import brivenia.conversion.tofhir.patientenakte.KbvPrAwAllergieFiller;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.AllergyIntolerance;
import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceClinical;
import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceVerification;

/**
 * KBV-PR-AW-Allergie
 *
 *
 */
public interface KbvPrAwAllergie extends BriveniaPatientResource {

  @FhirHierarchy("AllergyIntolerance.clinicalStatus")
  AllergyintoleranceClinical convertKlinischerStatus();

  @Required
  @FhirHierarchy("AllergyIntolerance.verificationStatus")
  AllergyintoleranceVerification convertVerificationStatus();

  /**
   * The encounter reference is tagged with BEGEGNUNG, the constant that KbvPrAwBegegnung returns
   * from getProfile, so each allergy links to such an encounter.
   */
  @Required
  @IsReference(BriveniaProfile.BEGEGNUNG)
  @FhirHierarchy("AllergyIntolerance.encounter.reference")
  String convertBegegnung();

  @Required
  @FhirHierarchy("AllergyIntolerance.asserter.extension:befund_Erfasserart.value[x]:valueCodeableConcept.coding.code")
  KBVVSAWBefundart convertBefundErfassungsart();

  @FhirHierarchy("AllergyIntolerance.recordedDate")
  Date convertAufnahmeDatum();

  /**
   * Symptom texts come back as a List, so they keep their order and may repeat, whereas each
   * substance accessor below yields a single string.
   */
  @FhirHierarchy("AllergyIntolerance.reaction.manifestation.text")
  List<String> convertKlinischeSymptome();

  /**
   * Three coding slices of the same substance element (atc, edqm, pzn) each get their own
   * accessor, next to the free-text name.
   */
  @FhirHierarchy("AllergyIntolerance.reaction.substance.coding:atc.code")
  String convertVerantwortlicheSubstanzAtc();

  @FhirHierarchy("AllergyIntolerance.reaction.substance.coding:edqm.code")
  String convertVerantwortlicheSubstanzEdqm();

  @FhirHierarchy("AllergyIntolerance.reaction.substance.coding:pzn.code")
  String convertVerantwortlicheSubstanzPzn();

  @FhirHierarchy("AllergyIntolerance.reaction.substance.text")
  String convertVerantwortlicheSubstanzName();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.ALLERGIE;
  }

  @Override
  default AllergyIntolerance toFhir() {
    return new KbvPrAwAllergieFiller(this).toFhir();
  }

  static KbvPrAwAllergie from(AllergyIntolerance resource) {
    return new BriveniaAllergieReader(resource);
  }
}
