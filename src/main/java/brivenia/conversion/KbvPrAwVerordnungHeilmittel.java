/*
 * Describes the therapeutic product order profile as annotated getters, extending the common
 * Muster type. As with the other order types, from wraps a ServiceRequest in a reader, and toFhir
 * passes this object to a filler that builds a new ServiceRequest. Only the Bezeichnung is marked
 * required.
 */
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
 * representation of the KBV profile
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Verordnung_Heilmittel|1.2.0")
public interface KbvPrAwVerordnungHeilmittel extends BriveniaMuster {

  /**
   * Written as the text of ServiceRequest.code; the filler rejects null.
   */
  @RequiredFhirProperty
  @FhirHierarchy("ServiceRequest.code.text")
  String getBezeichnung();

  /**
   * The filler writes all codes into one reasonCode. The reader takes every coding of each
   * reasonCode.
   */
  @FhirHierarchy("ServiceRequest.reasonCode.coding:icd-code.code")
  Set<String> getIcd10gm();

  /**
   * One reasonCode text per reason; the filler gives each reason its own reasonCode.
   */
  @FhirHierarchy("ServiceRequest.reasonCode.text")
  List<String> getGruende();

  /**
   * At most one reference is written, and the reader reads only the first reasonReference.
   */
  @FhirHierarchy("ServiceRequest.reasonReference.reference")
  FhirReference2 getDiagnoseRef();

  @FhirHierarchy("ServiceRequest.note.text")
  List<String> getErlaeuterungen();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.VERORDNUNG_HEILMITTEL;
  }

  /**
   * Builds a new ServiceRequest from the current getter values on each call.
   */
  @Override
  default ServiceRequest toFhir() {
    return new KbvPrAwVerordnungHeilmittelFiller(this).toFhir();
  }

  /**
   * The returned reader has already copied every value from the resource.
   */
  static KbvPrAwVerordnungHeilmittel from(final ServiceRequest serviceRequest) {
    return new KbvPrAwVerordnungHeilmittelReader(serviceRequest);
  }
}
