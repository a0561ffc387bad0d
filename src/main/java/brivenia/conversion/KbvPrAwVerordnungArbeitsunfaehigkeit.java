package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWVerordnungArbeitsunfaehigkeitAUArt;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.ServiceRequest;

/**
 * A certificate of incapacity for work (Arbeitsunfaehigkeit) on a FHIR ServiceRequest. The filler
 * needs the kind of incapacity, its start and its end, and throws if any of them is null.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Verordnung_Arbeitsunfaehigkeit|1.2.0")
public interface KbvPrAwVerordnungArbeitsunfaehigkeit extends BriveniaMuster {

  /**
   * Art der Arbeitsunfaehigkeit<br>
   * 1..1
   */
  @RequiredFhirProperty
  @FhirHierarchy("ServiceRequest.code")
  KBVVSAWVerordnungArbeitsunfaehigkeitAUArt getArt();

  /**
   * Beginn der Arbeitsunfaehigkeit<br>
   * 1..1
   */
  @RequiredFhirProperty
  @FhirHierarchy("ServiceRequest.occurrence[x]:occurrencePeriod.start")
  Date getStart();

  /**
   * Voraussichtliches Ende der Arbeitsunfaehigkeit<br>
   * 1..1
   */
  @RequiredFhirProperty
  @FhirHierarchy("ServiceRequest.occurrence[x]:occurrencePeriod.end")
  Date getEnde();

  /**
   * ICD-10-GM-Codes; all share one reasonCode with the Grund<br>
   * 0..*
   */
  @FhirHierarchy("ServiceRequest.reasonCode.coding.code")
  Set<String> getIcd10gm();

  /**
   * Grund der Arbeitsunfaehigkeit, als Text<br>
   * 0..1
   */
  @FhirHierarchy("ServiceRequest.reasonCode.text")
  String getGrund();

  /**
   * Anmerkungen, eine Note je Eintrag<br>
   * 0..*
   */
  @FhirHierarchy("ServiceRequest.note.text")
  List<String> getText();

  /**
   * Datum, an dem die Arbeitsunfaehigkeit festgestellt wurde<br>
   * 0..1
   */
  @FhirHierarchy("ServiceRequest.extension:feststellungsdatum.value[x]:valueDate")
  Date getFeststelldatum();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.VERORDNUNG_ARBEITSUNFAEHIGKEIT;
  }

  @Override
  default ServiceRequest toFhir() {
    return new KbvPrAwVerordnungArbeitsunfaehigkeitFiller(this).toFhir();
  }

  static KbvPrAwVerordnungArbeitsunfaehigkeit from(ServiceRequest serviceRequest) {
    return new KbvPrAwVerordnungArbeitsunfaehigkeitReader(serviceRequest);
  }
}
