/*
 * Describes an allergy or intolerance record as a set of getters, each annotated with the FHIR
 * AllergyIntolerance path it maps to and marked required where the profile demands exactly one
 * value. The interface is implemented twice for two directions: from wraps an incoming
 * AllergyIntolerance in a reader that copies its values into fields, and toFhir passes this object
 * to a filler that builds a new AllergyIntolerance from whatever the getters return. Because
 * toFhir only uses getters, any implementation, including a reader, can be turned back into FHIR.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWBefundart;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.AllergyIntolerance;
import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceClinical;
import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceVerification;

/**
 *
 * Bildet Allergie- und Unverträglichkeitsinformationen ab.
 *
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Allergie|1.2.0")
public interface KbvPrAwAllergie extends BriveniaPatientResource {

  // 0..1
  @FhirHierarchy("AllergyIntolerance.clinicalStatus")
  AllergyintoleranceClinical getKlinischerStatus();

  // 1..1
  @RequiredFhirProperty
  @FhirHierarchy("AllergyIntolerance.verificationStatus")
  AllergyintoleranceVerification getVerificationStatus();

  // 1..1
  @RequiredFhirProperty
  @FhirHierarchy("AllergyIntolerance.encounter.reference")
  FhirReference2 getBegegnungRef();

  // 1..1
  @RequiredFhirProperty
  @FhirHierarchy("AllergyIntolerance.asserter.extension:befund_Erfasserart.value[x]:valueCodeableConcept.coding.code")
  KBVVSAWBefundart getBefundErfassungsart();

  // 0..1
  @FhirHierarchy("AllergyIntolerance.recordedDate")
  Date getFestgestelltAm();

  // 0..*
  @FhirHierarchy("AllergyIntolerance.reaction.manifestation.text")
  List<String> getReaktionen();

  // 0..1
  /**
   * Als ATC anzugeben, soweit ein entsprechender Eintrag vorliegt.
   */
  @FhirHierarchy("AllergyIntolerance.reaction.substance.coding:atc.code")
  String getVerantwortlicheSubstanzAtc();

  // 0..1
  @FhirHierarchy("AllergyIntolerance.reaction.substance.coding:edqm.code")
  String getVerantwortlicheSubstanzEdqm();

  // 0..1
  @FhirHierarchy("AllergyIntolerance.reaction.substance.coding:pzn.code")
  String getVerantwortlicheSubstanzPzn();

  // 0..1
  /**
   * Als Freitext in menschenlesbarer Form anzugeben, soweit aus der Dokumentation hervorgehend.
   */
  @FhirHierarchy("AllergyIntolerance.reaction.substance.text")
  String getVerantwortlicheSubstanzName();

  /**
   * Must match the profile the reader passes to its base class, BriveniaProfile.ALLERGIE.
   */
  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.ALLERGIE;
  }

  @Override
  default AllergyIntolerance toFhir() {
    // Builds a fresh AllergyIntolerance on each call; the filler throws when the verification
    // status, encounter, Befundart or patient reference is missing.
    return new KbvPrAwAllergieFiller(this).toFhir();
  }

  static KbvPrAwAllergie from(AllergyIntolerance allergyIntolerance) {
    // The reader does all parsing in its constructor, so an input without the Befundart extension
    // on the asserter or with an unknown substance coding system fails right here.
    return new KbvPrAwAllergieReader(allergyIntolerance);
  }
}
