/*
 * Describes a cure approval as read-only accessors, each annotated with the
 * CoverageEligibilityResponse path it maps to and, where marked, as required. The default toFhir
 * builds the resource through KbvPrAwKurKurgenehmigungFiller, and the static from wraps an
 * existing resource in KbvPrAwKurKurgenehmigungReader, so a resource can be read and written back
 * through the same type.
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
 * Schnittstellenklasse für die Kurgenehmigung
 *
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Kur_Kurgenehmigung|1.2.0")
public interface KbvPrAwKurKurgenehmigung extends BriveniaPatientResource {

  /**
   * True is written as status ACTIVE and false as CANCELLED; on reading, only ACTIVE gives true.
   */
  @FhirHierarchy("CoverageEligibilityResponse.status")
  boolean getIstStatusAktiv();

  @FhirHierarchy("CoverageEligibilityResponse.request.reference")
  @RequiredFhirProperty
  FhirReference2 getKurAntragRef();

  @FhirHierarchy("CoverageEligibilityResponse.created")
  @RequiredFhirProperty
  Date getBewilligungsdatum();

  @FhirHierarchy("CoverageEligibilityResponse.insurer")
  @RequiredFhirProperty
  OrganisationReferenz getVersicherer();

  @FhirHierarchy("CoverageEligibilityResponse.insurance.coverage.reference")
  @RequiredFhirProperty
  FhirReference2 getKrankenversicherungsverhaeltnisRef();

  /**
   * Values below 0 are rejected by the filler, because the value is written as an unsignedInt.
   */
  @FhirHierarchy("CoverageEligibilityResponse.insurance.item.benefit.allowed[x]:allowedUnsignedInt")
  int getGenehmigteDauerInWochen();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KUR_KURGENEHMIGUNG;
  }

  @Override
  default CoverageEligibilityResponse toFhir() {
    return new KbvPrAwKurKurgenehmigungFiller(this).toFhir();
  }

  /**
   * The reader parses the whole resource in its constructor, so the returned object's getters are
   * ready at once.
   */
  static KbvPrAwKurKurgenehmigung from(CoverageEligibilityResponse coverageEligibilityResponse) {
    return new KbvPrAwKurKurgenehmigungReader(coverageEligibilityResponse);
  }
}
