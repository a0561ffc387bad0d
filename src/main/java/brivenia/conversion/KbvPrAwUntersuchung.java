/*
 * Maps two required values onto a FHIR R4 Procedure: the encounter reference and the code text.
 * toFhir passes this object to a filler that builds the Procedure, and from wraps a Procedure in a
 * reader implementing the same getters.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReference2;

import org.hl7.fhir.r4.model.Procedure;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Untersuchung|1.2.0")
public interface KbvPrAwUntersuchung extends BriveniaPatientResource {

  /**
   * Both the encounter reference and the description are required.<br>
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
  String getBeschreibungDerUntersuchung();

  @Override
  default BriveniaProfile getProfile(){
    return BriveniaProfile.UNTERSUCHUNG;
  }

  @Override
  default Procedure toFhir(){
    // A new filler is created on each call and reads the two getters above.
    return new KbvPrAwUntersuchungFiller(this).toFhir();
  }

  /**
   * Wraps the Procedure in the reader for reading back.
   */
  static KbvPrAwUntersuchung from(Procedure procedure) {
    return new KbvPrAwUntersuchungReader(procedure);
  }

}
