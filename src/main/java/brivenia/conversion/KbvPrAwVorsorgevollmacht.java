package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReference2;

import org.hl7.fhir.r4.model.Consent;

/**
 * getPatientRef() is inherited and is not declared here.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Vorsorgevollmacht|1.2.0")
public interface KbvPrAwVorsorgevollmacht extends BriveniaPatientResource {

  /**
   * Reference to the document with the precautionary power of attorney (source)
   */
  @FhirHierarchy("Consent.source[x]:sourceReference.reference")
  FhirReference2 getAnlageRef();

  /**
   * Reference to the caregiver (provision)
   */
  @RequiredFhirProperty
  @FhirHierarchy("Consent.provision.actor:betreuer.reference")
  FhirReference2 getBetreuerRef();

  /**
   * Reference to who keeps the precautionary power of attorney (provision)
   */
  @FhirHierarchy("Consent.provision.actor:aufbewahrt_von.reference")
  FhirReference2 getAufbewahrtVonRef();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.VORSORGEVOLLMACHT;
  }

  /**
   * Each call builds a new filler. getBetreuerRef() must be non-null, or Objects.requireNonNull
   * throws.
   */
  @Override
  default Consent toFhir() {
    return new KbvPrAwVorsorgevollmachtFiller(this).toFhir();
  }

  /**
   * Actor roles other than AGNT and GUARD make the reader throw while it is being built.
   */
  static KbvPrAwVorsorgevollmacht from(Consent c) {
    return new KbvPrAwVorsorgevollmachtReader(c);
  }

}
