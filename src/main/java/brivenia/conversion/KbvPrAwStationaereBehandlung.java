/*
 * Getters declare the data for a hospital stay, each annotated with the Encounter path it maps to
 * and, for references, the profile the target must have. toFhir hands this object to a filler that
 * builds the Encounter, while from goes the other way and wraps an existing Encounter in a reader
 * that implements the same interface.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.IsReference;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.Encounter;

/**
 * Inpatient stay carried as a FHIR Encounter. Only the start of the period is required.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Stationaere_Behandlung|1.2.0")
public interface KbvPrAwStationaereBehandlung extends BriveniaPatientResource {

  /**
   * 0..1
   */
  @FhirHierarchy("Encounter.type.text")
  String getBeschreibung();

  /**
   * The participant must reference a Behandelnderfunktion resource.<br>
   * 0..1
   */
  @IsReference(BriveniaProfile.BEHANDELNDERFUNKTION)
  @FhirHierarchy("Encounter.participant.individual.reference")
  FhirReference2 getBehandelnderRef();

  /**
   * 1..1
   */
  @RequiredFhirProperty
  @FhirHierarchy("Encounter.period.start")
  Date getBeginn();

  /**
   * 0..1
   */
  @FhirHierarchy("Encounter.period.end")
  Date getEnde();

  /**
   * 0..1
   */
  @IsReference(BriveniaProfile.ORGANISATION)
  @FhirHierarchy("Encounter.serviceProvider.reference")
  FhirReference2 getOrganisationRef();

  /**
   * partOf links this stay to a parent Begegnung encounter.<br>
   * 0..1
   */
  @IsReference(BriveniaProfile.BEGEGNUNG)
  @FhirHierarchy("Encounter.partOf.reference")
  FhirReference2 getUebergeordneteBegegnungRef();


  /**
   * Returns a fixed constant, so the profile never depends on field values.
   */
  @Override
  default BriveniaProfile getProfile(){
    return BriveniaProfile.STATIONAERE_BEHANDLUNG;
  }

  /**
   * A new filler is created from this object on each call.
   */
  @Override
  default Encounter toFhir(){
    return new KbvPrAwStationaereBehandlungFiller(this).toFhir();
  }

  /**
   * The counterpart of toFhir: the given Encounter is passed to a new reader.
   */
  static KbvPrAwStationaereBehandlung from(Encounter encounter) {
    return new KbvPrAwStationaereBehandlungReader(encounter);
  }
}
