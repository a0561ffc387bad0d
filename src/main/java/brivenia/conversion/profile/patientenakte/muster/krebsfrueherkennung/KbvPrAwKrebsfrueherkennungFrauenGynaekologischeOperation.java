/*
 * Describes a gynaecological operation in screening as a FHIR R4 Procedure with a free-text
 * specification and an operation date. Unlike the Observation-based items, it extends the patient
 * resource base directly. toFhir delegates building to a filler given this view. from returns a
 * reader over an existing Procedure, so both sides work from these two getters.
 */
package brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung.BriveniaKrebsfrueherkennungFrauenGynaekologischeOperationReader;
import brivenia.conversion.profile.patientenakte.BriveniaPatientResource;
import brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperationFiller;

import java.util.Date;

import org.hl7.fhir.r4.model.Procedure;

public interface KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation extends BriveniaPatientResource {

  @FhirHierarchy("Procedure.code.text")
  @Required
  String convertSpezifizierungDerOp();
  
  /**
   * The date is written as performedDateTime, the dateTime choice of performed[x].
   */
  @FhirHierarchy("Procedure.performed[x]:performedDateTime")
  @Required
  Date convertOperationsdatum();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_GYNAEKOLOGISCHE_OPERATION;
  }

  @Override
  default Procedure toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperationFiller(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation from(final Procedure procedure) {
    return new BriveniaKrebsfrueherkennungFrauenGynaekologischeOperationReader(procedure);
  }
}
