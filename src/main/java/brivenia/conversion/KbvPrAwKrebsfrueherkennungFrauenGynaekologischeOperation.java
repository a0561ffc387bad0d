/*
 * Declares a gynecological operation as a patient resource backed by a FHIR Procedure instead of
 * an Observation. It requires a free-text description of the operation and its date. toFhir hands
 * this view to the operation filler, and from wraps an incoming Procedure in the reader that reads
 * these fields.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import java.util.Date;

import org.hl7.fhir.r4.model.Procedure;

@FhirUrl(
    "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Gynaekologische_Operation|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation
    extends BriveniaPatientResource {

  /**
   * The description is stored only as Procedure.code.text, with no coding, and the reader reads it
   * back from there.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Procedure.code.text")
  String getSpezifizierungDerOp();

  @RequiredFhirProperty
  @FhirHierarchy("Procedure.performed[x]:performedDateTime")
  Date getOperationsdatum();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_GYNAEKOLOGISCHE_OPERATION;
  }

  @Override
  default Procedure toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperationFiller(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation from(Procedure procedure) {
    return (new KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperationReader(procedure));
  }
}
