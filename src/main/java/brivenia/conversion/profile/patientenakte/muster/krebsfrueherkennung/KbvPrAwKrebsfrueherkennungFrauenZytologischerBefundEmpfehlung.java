package brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020;
import brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung.BriveniaKrebsfrueherkennungFrauenZytologischerBefundEmpfehlungReader;
import brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlungFiller;

import org.hl7.fhir.r4.model.ServiceRequest;

/**
 * Recommendation following a cytological finding, expressed as a ServiceRequest.
 */
public interface KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung extends BriveniaKrebsfrueherkennungServiceRequest{

  /**
   * Required; coded with the KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020
   * value set.
   */
  @FhirHierarchy("ServiceRequest.code.coding")
  @Required
  KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020 convertEmpfehlung();

  /**
   * Optional month count that sets only the upper end of the bounds range, e.g. 6 gives
   * boundsRange.high.value 6. It is boxed, so it is null when absent.
   */
  @FhirHierarchy("ServiceRequest.occurrence[x]:occurrenceTiming.repeat.bounds[x]:boundsRange.high.value")
  Integer convertAnzahlDerMonateZurUmsetzungDerEmpfehlung();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_EMPFEHLUNG;
  }

  @Override
  default ServiceRequest toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlungFiller(this).toFhir();
  }

  static KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung from(final ServiceRequest serviceRequest) {
    return new BriveniaKrebsfrueherkennungFrauenZytologischerBefundEmpfehlungReader(serviceRequest);
  }
}
