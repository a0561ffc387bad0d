/*
 * Describes an outpatient operation as getters annotated with the FHIR Procedure paths they map
 * to, with the OPS code and the reference to the parent operation marked required. toFhir hands
 * this object to KbvPrAwAmbulanteOperationFiller, which builds a new Procedure from the getter
 * values, and from wraps an existing Procedure in KbvPrAwAmbulanteOperationReader. Side
 * localisations, fee positions and complications are sets, so the profile does not order them.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.Procedure;

/**
 * Bildet ambulante Operationen ab.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Ambulante_Operation|1.2.0")
public interface KbvPrAwAmbulanteOperation extends BriveniaPatientResource {

  // 1..1
  @RequiredFhirProperty
  @FhirHierarchy("Procedure.code.coding.code")
  String getOpsCode();

  // 0..1
  @FhirHierarchy("Procedure.code.text")
  String getBeschreibungOpsCode();

  // 0..*
  @FhirHierarchy("Procedure.code.coding.extension:seitenlokalisation")
  Set<KBVVSSFHIRICDSEITENLOKALISATION> getSeitenlokalisation();

  // 1..1
  @RequiredFhirProperty
  @FhirHierarchy("Procedure.partOf.reference")
  FhirReference2 getUebergeordneteAmbulanteOperationRef();

  // 0..1
  @FhirHierarchy("Procedure.performed[x]:performedDateTime")
  Date getDatum();

  // 0..*
  @FhirHierarchy("Procedure.reasonCode")
  Set<Gebuehrenordnungsposition> getGebuehrenordnungspositionen();

  // 0..*
  @FhirHierarchy("Procedure.complication.text")
  Set<String> getKomplikationen();

  /**
   * Ties this interface to BriveniaProfile.AMBULANTE_OPERATION.
   */
  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.AMBULANTE_OPERATION;
  }

  @Override
  default Procedure toFhir() {
    // Each call builds a new Procedure; the filler throws when the OPS code, the parent operation
    // reference or the patient reference is missing.
    return new KbvPrAwAmbulanteOperationFiller(this).toFhir();
  }

  static KbvPrAwAmbulanteOperation from(Procedure procedure) {
    // Any checks on the incoming Procedure happen in the reader, not here.
    return new KbvPrAwAmbulanteOperationReader(procedure);
  }
}
