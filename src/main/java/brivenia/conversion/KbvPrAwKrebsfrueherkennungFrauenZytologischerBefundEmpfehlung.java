/*
 * Models a follow-up recommendation from a cytology finding as a FHIR R4 ServiceRequest rather
 * than an Observation. toFhir passes this view to a filler that builds the resource. from wraps a
 * received ServiceRequest in a reader exposing the same getters, so both directions go through one
 * interface.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020;

import org.hl7.fhir.r4.model.ServiceRequest;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Empfehlung|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung extends BriveniaKrebsfrueherkennungServiceRequest{

  @FhirHierarchy("ServiceRequest.code.coding")
  @RequiredFhirProperty
  KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020 getEmpfehlung();

  /**
   * This month count is optional and has no required marker. It becomes the high value of the
   * boundsRange in occurrenceTiming.repeat; for example, 6 gives a range that ends at six.
   */
  @FhirHierarchy("ServiceRequest.occurrence[x]:occurrenceTiming.repeat.bounds[x]:boundsRange.high.value")
  Integer getAnzahlDerMonateZurUmsetzungDerEmpfehlung();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_EMPFEHLUNG;
  }

  @Override
  default ServiceRequest toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlungFiller(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung from(final ServiceRequest serviceRequest) {
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlungReader(serviceRequest);
  }
}
