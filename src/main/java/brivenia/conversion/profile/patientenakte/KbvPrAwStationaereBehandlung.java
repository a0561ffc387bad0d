package brivenia.conversion.profile.patientenakte;

import annotation.FhirHierarchy;
import annotation.IsReference;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.tofhir.patientenakte.KbvPrAwStationaereBehandlungFiller;

import java.util.Date;

import org.hl7.fhir.r4.model.Encounter;

/**
 * Inpatient stay carried as a FHIR Encounter. Only the start of the period is required.
 */
public interface KbvPrAwStationaereBehandlung extends BriveniaPatientResource {

  @FhirHierarchy("Encounter.type.text")
  String getBeschreibung();

  /**
   * The participant must reference a Behandelnderfunktion resource.
   */
  @IsReference(BriveniaProfile.BEHANDELNDERFUNKTION)
  @FhirHierarchy("Encounter.participant.individual.reference")
  String convertBehandelnder();

  @Required
  @FhirHierarchy("Encounter.period.start")
  Date convertBeginn();

  @FhirHierarchy("Encounter.period.end")
  Date convertEnde();

  @IsReference(BriveniaProfile.ORGANISATION)
  @FhirHierarchy("Encounter.serviceProvider.reference")
  String convertOrganisationRef();

  /**
   * partOf links this stay to a parent Begegnung encounter.
   */
  @IsReference(BriveniaProfile.BEGEGNUNG)
  @FhirHierarchy("Encounter.partOf.reference")
  String convertUebergeordneteBegegnung();


  @Override
  default BriveniaProfile getProfile(){
    return BriveniaProfile.STATIONAERE_BEHANDLUNG;
  }

  @Override
  default Encounter toFhir(){
    return new KbvPrAwStationaereBehandlungFiller(this).toFhir();
  }

  static KbvPrAwStationaereBehandlung from(Encounter encounter) {
    return null;
  }
}
