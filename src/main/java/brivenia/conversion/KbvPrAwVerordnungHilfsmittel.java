package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReference2;

import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.ServiceRequest;

/**
 * This ServiceRequest profile is used for the prescription of aids
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Verordnung_Hilfsmittel|1.2.0")
public interface KbvPrAwVerordnungHilfsmittel extends BriveniaMuster {

  /**
   * Reference to aids that are prescribed (performer)
   */
  @RequiredFhirProperty
  @FhirHierarchy("ServiceRequest.performer.reference")
  FhirReference2 getHilfsmittelRef();

  /**
   * ICD-10-GM codes for the reasons of this prescription (reasonCode)
   */
  @FhirHierarchy("ServiceRequest.reasonCode.coding:icd-code.code")
  Set<String> getIcd10gm();

  /**
   * Ist Text zum Grund der Verordnung (reasonCode)
   */
  @FhirHierarchy("ServiceRequest.reasonCode.text")
  List<String> getGruende();

  /**
   * Reference to the diagnosis that is the reason for the prescription (reasonReference)
   */
  @FhirHierarchy("ServiceRequest.reasonReference.reference")
  FhirReference2 getDiagnoseRef();

  /**
   * Further notes (note)
   */
  @FhirHierarchy("ServiceRequest.note.text")
  List<String> getErlaeuterungen();

  /**
   * Every instance reports this profile, and the shared base code uses it to tell resource types
   * apart.
   */
  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.VERORDNUNG_HILFSMITTEL;
  }

  /**
   * Each call builds a new filler, and getHilfsmittelRef() must not be null at that point.
   */
  @Override
  default ServiceRequest toFhir() {
    return new KbvPrAwVerordnungHilfsmittelFiller(this).toFhir();
  }

  /**
   * All values are read once, in the reader's constructor.
   */
  static KbvPrAwVerordnungHilfsmittel from(ServiceRequest sr) {
    return new KbvPrAwVerordnungHilfsmittelReader(sr);
  }

}
