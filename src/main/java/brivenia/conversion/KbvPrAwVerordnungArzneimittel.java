/*
 * Describes the medication order profile as a set of getters, each annotated with the FHIR path it
 * maps to and whether the profile requires it. Two directions meet here: from wraps an existing
 * MedicationRequest in a reader that copies values out, and toFhir hands this object to a filler
 * that builds a new MedicationRequest from the getters. Any class that implements the getters can
 * be written out, whether or not it came from a reader.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.MedicationRequest;

/**
 * representation of the KBV profile
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Verordnung_Arzneimittel|1.2.0")
public interface KbvPrAwVerordnungArzneimittel extends BriveniaPatientResource {

  /**
   * Required by the profile; the filler rejects a null value.
   */
  @RequiredFhirProperty
  @FhirHierarchy("MedicationRequest.medication[x]:medicationReference.reference")
  FhirReference2 getMedikamentRef();

  @RequiredFhirProperty
  @FhirHierarchy("MedicationRequest.requester")
  FhirReference2 getBehandlenderRef();

  @RequiredFhirProperty
  @FhirHierarchy("MedicationRequest.authoredOn")
  Date getAusstellungsdatum();

  @FhirHierarchy("MedicationRequest.note.text")
  String getAbgabehinweis();

  @FhirHierarchy("MedicationRequest.dosageInstruction.text")
  String getDosieranweisung();

  @FhirHierarchy("MedicationRequest.dosageInstruction.patientInstruction")
  String getGebrauchsanweisung();

  @FhirHierarchy("MedicationRequest.dispenseRequest.quantity.value")
  Integer getAnzahlPackungen();

  /**
   * Written to and read from the boolean form of substitution.allowed only.
   */
  @FhirHierarchy("MedicationRequest.substitution.allowed[x]:allowedBoolean")
  Boolean getIstAutIdem();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.VERORDNUNG_ARZNEIMITTEL;
  }

  /**
   * Builds a fresh MedicationRequest on each call from the current getter values.
   */
  @Override
  default MedicationRequest toFhir() {
    return new KbvPrAwVerordnungArzneimittelFiller(this).toFhir();
  }

  /**
   * The returned reader has already copied all values, so later changes to the resource do not
   * reach it.
   */
  static KbvPrAwVerordnungArzneimittel from(final MedicationRequest medicationRequest) {
    return new KbvPrAwVerordnungArzneimittelReader(medicationRequest);
  }
}
