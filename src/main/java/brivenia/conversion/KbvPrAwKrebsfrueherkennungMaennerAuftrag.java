/*
 * Contract for the men's screening order, a ServiceRequest. Its five fields all live as
 * sub-extensions of one zusatzinformation extension, and each getter carries its extension path.
 * The from method reads a ServiceRequest through the Reader. The default toFhir method writes one
 * through the Filler.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.ServiceRequest;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Maenner_Auftrag|1.2.0")
public interface KbvPrAwKrebsfrueherkennungMaennerAuftrag extends
    BriveniaKrebsfrueherkennungServiceRequest {

  @FhirHierarchy(
      value = "ServiceRequest.extension:zusatzinformation.extension:untersuchungsnummer.value[x]:valueString")
  String getUntersuchungsnummer();

  @FhirHierarchy(
      value = "ServiceRequest.extension:zusatzinformation.extension:wiederholungsuntersuchung.value[x]:valueBoolean")
  Boolean getIstWiederholungsuntersuchung();

  /**
   * Exposed as an Integer year although the extension holds a date. The Filler converts the year
   * with createDateFromYear, and the Reader converts back with obtainYearFromDate.
   */
  @FhirHierarchy(
      value = "ServiceRequest.extension:zusatzinformation.extension:jahr_der_letzten_Untersuchung.value[x]:valueDate")
  Integer getJahrDerLetztenUntersuchung();

  /**
   * Written and read as a string sub-extension.
   */
  @FhirHierarchy(
      value = "ServiceRequest.extension:zusatzinformation.extension:nummer_letzter_zytologischer_Befund")
  String getNummerLetzterZytologischerBefund();

  @FhirHierarchy(
      value = "ServiceRequest.extension:zusatzinformation.extension:gruppe_des_letzten_Befundes.value[x]:valueString")
  String getGruppeDesLetztenBefundes();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_MAENNER_AUFTRAG;
  }

  @Override
  default ServiceRequest toFhir() {
    return new KbvPrAwKrebsfrueherkennungMaennerAuftragFiller(this).toFhir();
  }

  /**
   * Returns a Reader over the given ServiceRequest; that Reader converts it eagerly in its
   * constructor.
   */
  static KbvPrAwKrebsfrueherkennungMaennerAuftrag from(ServiceRequest serviceRequest) {
    return new KbvPrAwKrebsfrueherkennungMaennerAuftragReader(serviceRequest);
  }
}
