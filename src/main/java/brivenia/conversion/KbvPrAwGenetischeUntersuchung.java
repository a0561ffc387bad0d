/*
 * Describes a genetic examination as a FHIR R4 Procedure for the profile named in @FhirUrl, with
 * each getter mapped to a Procedure element. toFhir hands the object to
 * KbvPrAwGenetischeUntersuchungFiller to build a Procedure, and from wraps an existing Procedure
 * in KbvPrAwGenetischeUntersuchungReader.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.container.omim.OmimCode;

import fhir.base.FhirReference2;

import java.util.Set;

import org.hl7.fhir.r4.model.Procedure;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Genetische_Untersuchung|1.2.0")
public interface KbvPrAwGenetischeUntersuchung extends BriveniaPatientResource {

  @RequiredFhirProperty
  @FhirHierarchy("Procedure.code.coding")
  OmimCode getOmimCode();

  @FhirHierarchy("Procedure.code.text")
  String getOmimName();

  @RequiredFhirProperty
  @FhirHierarchy("Procedure.encounter.reference")
  FhirReference2 getBegegnungRef();

  /**
   * Disease codes are mapped as bare code strings at reasonCode.coding.code, without system or
   * display.
   */
  @FhirHierarchy("Procedure.reasonCode.coding.code")
  Set<String> getOmimPCodesErkrankung();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.GENETISCHE_UNTERSUCHUNG;
  }

  @Override
  default Procedure toFhir() {
    return new KbvPrAwGenetischeUntersuchungFiller(this).toFhir();
  }

  static KbvPrAwGenetischeUntersuchung from(final Procedure procedure) {
    return new KbvPrAwGenetischeUntersuchungReader(procedure);
  }
}
