/*
 * Describes a supply request over an R4 SupplyRequest, read from a resource via from and written
 * via toFhir through a filler. Unlike most profiles in this package it extends
 * BriveniaFhirInterface directly, so it has no patient reference. Both the item and the requester
 * are exposed twice, once as a reference string and once as display text.
 */
package brivenia.conversion.profile.patientenakte;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWArzneimittelart;
import brivenia.conversion.fromfhir.patientenakte.BriveniaAnforderungSprechstundenbedarfReader;
import brivenia.conversion.profile.BriveniaFhirInterface;
import brivenia.conversion.tofhir.patientenakte.KbvPrAwAnforderungSprechstundenbedarfFiller;

import java.util.Date;

import org.hl7.fhir.r4.model.SupplyRequest;

/**
 * KBV-PR-AW-AnforderungSprechstundenbedarf
 *
 *
 */
public interface KbvPrAwAnforderungSprechstundenbedarf extends BriveniaFhirInterface {

  @FhirHierarchy("SupplyRequest.category.coding.code")
  KBVVSAWArzneimittelart convertArzneimittelart();

  @Required
  @FhirHierarchy("SupplyRequest.item[x].reference")
  String convertMedikamentReferenz();

  @FhirHierarchy("SupplyRequest.item[x].display")
  String convertMedikamentAlsText();

  @Required
  @FhirHierarchy("SupplyRequest.occurrence[x]:occurrenceDateTime")
  Date convertAnforderungsdatum();

  @FhirHierarchy("SupplyRequest.requester.reference")
  String convertBehandelnderRef();

  @FhirHierarchy("SupplyRequest.requester.display")
  String convertBehandelnderInfo();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.ANFORDERUNG_SPRECHSTUNDENBEDARF;
  }

  @Override
  default SupplyRequest toFhir() {
    return new KbvPrAwAnforderungSprechstundenbedarfFiller(this).toFhir();
  }

  static KbvPrAwAnforderungSprechstundenbedarf from(SupplyRequest resource) {
    return new BriveniaAnforderungSprechstundenbedarfReader(resource);
  }
}
