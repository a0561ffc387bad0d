package brivenia.conversion.profile.patientenakte;

import annotation.FhirHierarchy;
import annotation.IsReference;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.tofhir.patientenakte.KbvPrAwTherapieFiller;

import org.hl7.fhir.r4.model.Procedure;

/**
 * Therapy carried as a FHIR Procedure, the same resource type as KbvPrAwUntersuchung. The profile
 * tells them apart.
 */
public interface KbvPrAwTherapie extends BriveniaPatientResource {

  /**
   * A primitive boolean, so it can never be null. The filler turns it into Procedure.status.
   */
  @FhirHierarchy("Procedure.status")
  boolean convertIstAbgeschlossen();

  @IsReference(BriveniaProfile.BEGEGNUNG)
  @FhirHierarchy("Procedure.encounter.reference")
  String convertBegegnung();

  @FhirHierarchy("Procedure.code.text")
  String convertTherapiebeschreibung();

  /**
   * Also a primitive boolean, so there is no "unknown" state for ongoing therapy.
   */
  @FhirHierarchy("Procedure.extension:dauertherapie")
  boolean convertIstDauertherapie();

  @Override
  default BriveniaProfile getProfile(){
    return BriveniaProfile.THERAPIE;
  }

  @Override
  default Procedure toFhir(){
    return new KbvPrAwTherapieFiller(this).toFhir();
  }

  static KbvPrAwTherapie from(Procedure procedure) {
    return null;
  }
}
