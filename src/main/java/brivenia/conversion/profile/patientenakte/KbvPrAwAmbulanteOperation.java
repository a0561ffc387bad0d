/*
 * Describes one outpatient operation step as annotated accessors over an R4 Procedure, read
 * through a reader in from and written through a filler in toFhir. Its required partOf reference
 * points to the AMBULANTE_OPERATION_GENERAL profile, so each entry hangs below a
 * KbvPrAwAmbulanteOperationGeneral. That parent in turn holds the encounter reference, and this
 * interface has no encounter accessor of its own.
 */
package brivenia.conversion.profile.patientenakte;

import annotation.FhirHierarchy;
import annotation.IsReference;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;
import brivenia.conversion.fromfhir.patientenakte.abrechnung.BriveniaAmbulanteOperationReader;
import brivenia.conversion.tofhir.patientenakte.KbvPrAwAmbulateOperationFiller;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.Procedure;

/**
 * KBV-PR-AW-AmbulanteOperation
 *
 *
 */
public interface KbvPrAwAmbulanteOperation extends BriveniaPatientResource {

  @Required
  @FhirHierarchy("Procedure.code.coding.code")
  String convertOpsCode();

  @FhirHierarchy("Procedure.code.text")
  String convertBeschreibungOpsCode();

  /**
   * The Seitenlokalisation values sit in an extension on the coding, so they accompany the OPS
   * code rather than the procedure as a whole.
   */
  @FhirHierarchy("Procedure.code.coding.extension:seitenlokalisation")
  Set<KBVVSSFHIRICDSEITENLOKALISATION> convertSeitenlokalisation();

  @Required
  @IsReference(BriveniaProfile.AMBULANTE_OPERATION_GENERAL)
  @FhirHierarchy("Procedure.partOf.reference")
  String convertUebergeordneteAmbulanteOperation();

  @FhirHierarchy("Procedure.performed[x]:performedDateTime")
  Date convertDatum();

  /**
   * The Gebuehrenordnungsposition set is stored in Procedure.reasonCode, the same path the general
   * operation profile uses.
   */
  @FhirHierarchy("Procedure.reasonCode")
  Set<Gebuehrenordnungsposition> convertGebuehrenordnungspositionen();

  @FhirHierarchy("Procedure.complication.text")
  Set<String> convertKomplikationen();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.AMBULANTE_OPERATION;
  }

  @Override
  default Procedure toFhir() {
    return new KbvPrAwAmbulateOperationFiller(this).toFhir();
  }

  static KbvPrAwAmbulanteOperation from(Procedure resource) {
    return new BriveniaAmbulanteOperationReader(resource);
  }
}
