/*
 * Describes a referral for further treatment as a ServiceRequest, by its referral date and the
 * referred-to performer, alongside the patient reference from BriveniaPatientResource. toFhir
 * builds a new resource through KbvPrAwWeiterbehandlungDurchFiller, and from wraps an existing
 * resource in a reader that reads it at construction.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.ServiceRequest;

/**
 * Referral for further treatment (Weiterbehandlung durch).
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Weiterbehandlung_durch|1.2.0")
public interface KbvPrAwWeiterbehandlungDurch extends BriveniaPatientResource{

  /**
   * The date of the referral (authoredOn)
   */
  @FhirHierarchy("ServiceRequest.authoredOn")
  Date getVerweisdatum();

  /**
   * Reference to who continues the treatment (performer)
   */
  @FhirHierarchy("ServiceRequest.performer.reference")
  FhirReference2 getVerwiesenAn();


  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.WEITERBEHANDLUNG_DURCH;
  }

  @Override
  default ServiceRequest toFhir() {
    return new KbvPrAwWeiterbehandlungDurchFiller(this).toFhir();
  }

  static KbvPrAwWeiterbehandlungDurch from(ServiceRequest sr) {
    return new KbvPrAwWeiterbehandlungDurchReader(sr);
  }

}
