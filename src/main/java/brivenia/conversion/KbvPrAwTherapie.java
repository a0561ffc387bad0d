package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReference2;

import org.hl7.fhir.r4.model.Procedure;

/**
 * Therapy carried as a FHIR Procedure, the same resource type as KbvPrAwUntersuchung. The profile
 * tells them apart.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Therapie|1.2.0")
public interface KbvPrAwTherapie extends BriveniaPatientResource {

  /**
   * A primitive boolean, so it can never be null. The filler turns it into Procedure.status.<br>
   * 1..1
   */
  @FhirHierarchy("Procedure.status")
  boolean getIstAbgeschlossen();

  /**
   * 1..1
   */
  @RequiredFhirProperty
  @FhirHierarchy("Procedure.encounter.reference")
  FhirReference2 getBegegnungRef();

  /**
   * 1..1
   */
  @RequiredFhirProperty
  @FhirHierarchy("Procedure.code.text")
  String getTherapiebeschreibung();

  /**
   * Also a primitive boolean, so there is no "unknown" state for ongoing therapy.<br>
   * 1..1
   */
  @FhirHierarchy("Procedure.extension:dauertherapie")
  boolean getIstDauertherapie();

  @Override
  default BriveniaProfile getProfile(){
    return BriveniaProfile.THERAPIE;
  }

  @Override
  default Procedure toFhir(){
    return new KbvPrAwTherapieFiller(this).toFhir();
  }

  static KbvPrAwTherapie from(Procedure procedure) {
    return new KbvPrAwTherapieReader(procedure);
  }
}
