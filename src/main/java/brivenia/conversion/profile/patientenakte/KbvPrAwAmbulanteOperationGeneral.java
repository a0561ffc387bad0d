/*
 * Describes the parent record of an outpatient operation over an R4 Procedure, with the same
 * pairing of a reader in from and a filler in toFhir as the other profiles. It owns the required
 * encounter link to BEGEGNUNG and the operation-wide data, such as the note text and the
 * Schnitt-Naht-Zeit quantity. KbvPrAwAmbulanteOperation entries point back here through their
 * partOf reference.
 */
package brivenia.conversion.profile.patientenakte;

import annotation.FhirHierarchy;
import annotation.IsReference;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;
import brivenia.conversion.fromfhir.patientenakte.abrechnung.BriveniaAmbulanteOperationGeneralReader;
import brivenia.conversion.tofhir.patientenakte.KbvPrAwAmbulatenOperationGeneralFiller;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.Procedure;

/**
 * KBV-PR-AW-AmbulanteOperationGeneral
 *
 *
 */
public interface KbvPrAwAmbulanteOperationGeneral extends BriveniaPatientResource {

  @Required
  @FhirHierarchy("Procedure.code.coding.code")
  String convertOpsCode();

  @Required
  @IsReference(BriveniaProfile.BEGEGNUNG)
  @FhirHierarchy("Procedure.encounter.reference")
  String convertBegegnungRef();

  @FhirHierarchy("Procedure.performed[x]:performedDateTime")
  Date convertDatum();

  @FhirHierarchy("Procedure.reasonCode")
  Set<Gebuehrenordnungsposition> convertGebuehrenordnungspositionen();

  /**
   * Same extension path as convertSeitenlokalisation in KbvPrAwAmbulanteOperation, exposed here
   * under the name convertKoerperseiten.
   */
  @FhirHierarchy("Procedure.code.coding.extension:seitenlokalisation")
  Set<KBVVSSFHIRICDSEITENLOKALISATION> convertKoerperseiten();

  @FhirHierarchy("Procedure.complication.text")
  Set<String> convertKomplikationen();

  @FhirHierarchy("Procedure.note.text")
  String convertBeschreibungDerOp();

  /**
   * Only valueQuantity.value is mapped, so the unit of the quantity is not part of this accessor
   * and callers get a bare BigDecimal.
   */
  @FhirHierarchy("Procedure.extension:gesamt-Schnitt-Naht-Zeit.value[x]:valueQuantity.value")
  BigDecimal convertSchnittNahtZeitInMinuten();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.AMBULANTE_OPERATION_GENERAL;
  }

  @Override
  default Procedure toFhir() {
    return new KbvPrAwAmbulatenOperationGeneralFiller(this).toFhir();
  }

  static KbvPrAwAmbulanteOperationGeneral from(Procedure resource) {
    return new BriveniaAmbulanteOperationGeneralReader(resource);
  }
}
