/*
 * Describes a genetic examination over an R4 Procedure: a required OMIM code with an optional
 * description, a required encounter reference and a set of codes from reasonCode. from wraps a
 * resource in a reader, and toFhir passes the object to a filler.
 */
package brivenia.conversion.profile.patientenakte;

import annotation.FhirHierarchy;
import annotation.IsReference;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.container.omim.OmimCode;
import brivenia.conversion.fromfhir.patientenakte.abrechnung.BriveniaGenetischeUntersuchungReader;
import brivenia.conversion.tofhir.patientenakte.KbvPrAwGenetischeUntersuchungFiller;

import java.util.Set;

import org.hl7.fhir.r4.model.Procedure;

/**
 * KBV-PR-AW-GenetischeUntersuchung
 *
 */
public interface KbvPrAwGenetischeUntersuchung extends BriveniaPatientResource {

  @Required
  @FhirHierarchy("Procedure.code.coding")
  OmimCode convertOmimCode();

  @FhirHierarchy("Procedure.code.text")
  String convertBeschreibungOmimCode();

  @Required
  @IsReference(BriveniaProfile.BEGEGNUNG)
  @FhirHierarchy("Procedure.encounter.reference")
  String convertBegegnungId();

  /**
   * These codes are plain strings from reasonCode.coding.code, unlike the structured OmimCode
   * taken from code.coding.
   */
  @FhirHierarchy("Procedure.reasonCode.coding.code")
  Set<String> convertOmimPCodesErkrankung();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.GENETISCHE_UNTERSUCHUNG;
  }

  @Override
  default Procedure toFhir() {
    return new KbvPrAwGenetischeUntersuchungFiller(this).toFhir();
  }

  static KbvPrAwGenetischeUntersuchung from(Procedure resource) {
    return new BriveniaGenetischeUntersuchungReader(resource);
  }
}
