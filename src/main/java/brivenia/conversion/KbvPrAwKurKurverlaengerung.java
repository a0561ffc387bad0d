/*
 * Describes a cure extension approval as read-only accessors mapped by annotation to
 * CoverageEligibilityResponse paths. Only the extension length in weeks carries
 * RequiredFhirProperty, yet the filler also rejects a missing patient, approval date, request,
 * insurer or coverage. toFhir writes through KbvPrAwKurKurverlaengerungFiller, and from wraps an
 * existing resource in KbvPrAwKurKurverlaengerungReader.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.container.OrganisationReferenz;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.CoverageEligibilityResponse;

/**
 * Schnittstellenklasse fuer fhir Kurverlaengerung
 *
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Kur_Kurverlaengerung|1.2.0")
public interface KbvPrAwKurKurverlaengerung extends BriveniaPatientResource {

  @FhirHierarchy("CoverageEligibilityResponse.status")
  boolean getIstStatusAktiv();

  @FhirHierarchy("CoverageEligibilityResponse.created")
  Date getBewilligungsdatum();

  @FhirHierarchy("CoverageEligibilityResponse.request.reference")
  FhirReference2 getKurAntragRef();

  @FhirHierarchy("CoverageEligibilityResponse.insurer")
  OrganisationReferenz getVersicherer();

  @FhirHierarchy("CoverageEligibilityResponse.insurance.coverage.reference")
  FhirReference2 getKrankenversicherungsverhaeltnisRef();

  /**
   * Written as an unsignedInt under the KURVERLAENGERUNG_IN_WOCHEN category, so the filler rejects
   * negative values.
   */
  @RequiredFhirProperty
  @FhirHierarchy("CoverageEligibilityResponse.insurance.item.benefit.allowed[x]:allowedUnsignedInt")
  int getVerlaengerungInWochen();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KUR_KURVERLAENGERUNG;
  }

  @Override
  default CoverageEligibilityResponse toFhir() {
    return new KbvPrAwKurKurverlaengerungFiller(this).toFhir();
  }

  /**
   * Returns a reader view of the given resource, for reading it or writing it back through toFhir.
   */
  static KbvPrAwKurKurverlaengerung from(CoverageEligibilityResponse coverageEligibilityResponse) {
    return new KbvPrAwKurKurverlaengerungReader(coverageEligibilityResponse);
  }
}
