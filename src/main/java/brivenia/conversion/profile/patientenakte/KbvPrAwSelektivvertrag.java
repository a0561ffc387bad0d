package brivenia.conversion.profile.patientenakte;

import annotation.FhirHierarchy;
import annotation.IsReference;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Einschreibestatus;
import brivenia.constant.codesystem.valueset.KBVVSAWGebuehrenordnung;
import brivenia.conversion.tofhir.patientenakte.KbvPrAwSelektivvertragFiller;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.Contract;

/**
 * Selective contract carried as a FHIR Contract. The contract number, enrolment status,
 * application date and fee schedule are required.
 */
public interface KbvPrAwSelektivvertrag extends BriveniaPatientResource {

  @Required
  @FhirHierarchy("Contract.identifier.value")
  String convertVertragskennzeichen();

  @Required
  @FhirHierarchy("Contract.status")
  Einschreibestatus convertEinschreibestatus();

  @Required
  @FhirHierarchy("Contract.issued")
  Date convertDatumAntragstellung();

  /**
   * The start and end of the applies period are optional, unlike the issue date.
   */
  @FhirHierarchy("Contract.applies.start")
  Date convertStartdatum();

  @FhirHierarchy("Contract.applies.end")
  Date convertEnddatum();

  /**
   * Must point to an Organisation resource. The payer's display name is kept separately.
   */
  @FhirHierarchy("Contract.authority.reference")
  @IsReference(BriveniaProfile.ORGANISATION)
  String convertKostentraegerId();

  @FhirHierarchy("Contract.authority.display")
  String convertKostentraegerName();

  @Required
  @FhirHierarchy("Contract.term.type.coding")
  KBVVSAWGebuehrenordnung convertGebuehrenordnung();

  /**
   * Held as a Set, so each billing-recipient reference appears once. Every entry must point to a
   * Patient resource.
   */
  @FhirHierarchy("Contract.term.offer.party.reference.reference")
  @IsReference(BriveniaProfile.PATIENT)
  Set<String> convertRechnungsempfaenger();


  @Override
  default BriveniaProfile getProfile(){
    return BriveniaProfile.SELEKTIVVERTRAG;
  }

  @Override
  default Contract toFhir(){
    return new KbvPrAwSelektivvertragFiller(this).toFhir();
  }

  static KbvPrAwSelektivvertrag from(Contract contract) {
    return null;
  }

}
