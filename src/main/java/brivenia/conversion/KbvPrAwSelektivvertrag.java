package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.IsReference;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Einschreibestatus;
import brivenia.constant.codesystem.valueset.KBVVSAWGebuehrenordnung;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.Contract;

/**
 * Selective contract carried as a FHIR Contract. The contract number, enrolment status,
 * application date and fee schedule are required.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Selektivvertrag|1.2.0")
public interface KbvPrAwSelektivvertrag extends BriveniaPatientResource {

  /**
   * 1..1
   */
  @RequiredFhirProperty
  @FhirHierarchy("Contract.identifier.value")
  String getVertragskennzeichen();

  /**
   * 1..1
   */
  @RequiredFhirProperty
  @FhirHierarchy("Contract.status")
  Einschreibestatus getEinschreibestatus();

  /**
   * 1..1
   */
  @RequiredFhirProperty
  @FhirHierarchy("Contract.issued")
  Date getDatumAntragstellung();

  /**
   * The start and end of the applies period are optional, unlike the issue date.<br>
   * 0..1
   */
  @FhirHierarchy("Contract.applies.start")
  Date getStartdatum();

  /**
   * 0..1
   */
  @FhirHierarchy("Contract.applies.end")
  Date getEnddatum();

  /**
   * Must point to an Organisation resource. The payer's display name is kept separately.<br>
   * 0..1
   */
  @FhirHierarchy("Contract.authority.reference")
  @IsReference(BriveniaProfile.ORGANISATION)
  FhirReference2 getKostentraegerRef();

  /**
   * 0..1
   */
  @FhirHierarchy("Contract.authority.display")
  String getKostentraegerName();

  /**
   * 1..1
   */
  @RequiredFhirProperty
  @FhirHierarchy("Contract.term.type.coding")
  KBVVSAWGebuehrenordnung getGebuehrenordnung();

  /**
   * Held as a Set, so each billing-recipient reference appears once. Every entry must point to a
   * Patient resource.<br>
   * 1..*
   */
  @RequiredFhirProperty
  @FhirHierarchy("Contract.term.offer.party.reference.reference")
  @IsReference(BriveniaProfile.PATIENT)
  Set<FhirReference2> getRechnungsempfaengerRefs();


  @Override
  default BriveniaProfile getProfile(){
    return BriveniaProfile.SELEKTIVVERTRAG;
  }

  @Override
  default Contract toFhir(){
    return new KbvPrAwSelektivvertragFiller(this).toFhir();
  }

  static KbvPrAwSelektivvertrag from(Contract contract) {
    return new KbvPrAwSelektivvertragReader(contract);
  }

}
