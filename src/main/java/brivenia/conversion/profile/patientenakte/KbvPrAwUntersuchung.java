package brivenia.conversion.profile.patientenakte;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.fromfhir.generated.BriveniaUntersuchungReader;
import brivenia.conversion.tofhir.patientenakte.KbvPrAwUntersuchungFiller;

import org.hl7.fhir.r4.model.Procedure;

/**
 * Examination carried as a FHIR Procedure, the same resource type as KbvPrAwTherapie. The profile
 * tells them apart.
 */
public interface KbvPrAwUntersuchung extends BriveniaPatientResource {

  /**
   * Both the encounter reference and the description are required.
   */
  @Required
  @FhirHierarchy("Procedure.encounter.reference")
  String convertBegegnungId();

  @Required
  @FhirHierarchy("Procedure.code.text")
  String getBeschreibungDerUntersuchung();

  @Override
  default BriveniaProfile getProfile(){
    return BriveniaProfile.UNTERSUCHUNG;
  }

  @Override
  default Procedure toFhir(){
    return new KbvPrAwUntersuchungFiller(this).toFhir();
  }

  /**
   * Wraps the Procedure in the generated reader for reading back.
   */
  static KbvPrAwUntersuchung from(Procedure procedure) {
    return new BriveniaUntersuchungReader(procedure);
  }

}
