/*
 * Describes the profile as a FHIR R4 Condition: status codes, the owning encounter, onset and
 * recording details, notes, and a group of getters nested under the notwendige_Zusatzinformationen
 * extension. References are returned as plain id strings, with @IsReference naming the profile
 * each one must point to. KbvPrAwUnfallFiller turns the getters into a Condition, and from wraps a
 * Condition in BriveniaUnfallReader for reading back.
 */
package brivenia.conversion.profile.patientenakte;

import annotation.FhirHierarchy;
import annotation.IsReference;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.ConditionClinicalStatusCodes;
import brivenia.constant.codesystem.valueset.ConditionVerificationStatus;
import brivenia.conversion.fromfhir.generated.BriveniaUnfallReader;
import brivenia.conversion.tofhir.patientenakte.KbvPrAwUnfallFiller;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Condition;

public interface KbvPrAwUnfall extends BriveniaPatientResource {

  @FhirHierarchy("Condition.clinicalStatus")
  ConditionClinicalStatusCodes convertKlinischerStatus();

  @FhirHierarchy("Condition.verificationStatus")
  ConditionVerificationStatus convertVerificationStatus();

  @Required
  @FhirHierarchy("Condition.encounter.reference")
  @IsReference(value = BriveniaProfile.BEGEGNUNG)
  String convertBegegnungId();

  /**
   * The onsetDateTime slice picks the dateTime variant of onset[x], which is why the value comes
   * back as a Date.
   */
  @FhirHierarchy("Condition.onset[x]:onsetDateTime")
  Date convertZeitstempel();

  /**
   * The recorder is split into a reference id here and a display name in the next getter.
   */
  @IsReference(value = BriveniaProfile.BEHANDELNDERFUNKTION)
  @FhirHierarchy("Condition.recorder.reference")
  String convertErstmaligBehandeltVonId();

  @FhirHierarchy("Condition.recorder.display")
  String convertErstmaligBehandeltVonName();

  @FhirHierarchy("Condition.recordedDate")
  Date convertErstmaligBehandeltAm();

  /**
   * One string per note, each filling the text of its own note entry.
   */
  @FhirHierarchy("Condition.note.text")
  List<String> convertText();


  /**
   * From here on, each path targets one sub-extension of notwendige_Zusatzinformationen, and its
   * value[x] slice names the FHIR type held: valueReference, valueDateTime, valueString or
   * valueBoolean.
   */
  @IsReference(value = BriveniaProfile.ORGANISATION)
  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:unfallbetrieb.value[x]:valueReference.reference")
  String convertUnfallbetriebRef();

  /**
   * Points to a separate UNFALL_ORT resource rather than holding the place inline.
   */
  @IsReference(value = BriveniaProfile.UNFALL_ORT)
  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:unfallort.value[x]:valueReference.reference")
  String convertUnfallort();

  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:beginn_der_Arbeitszeit.value[x]:valueDateTime")
  Date convertBeginnDerArbeitszeit();

  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:ende_der_Arbeitszeit.value[x]:valueDateTime")
  Date convertEndeDerArbeitszeit();

  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:angaben_zum_Unfallhergang_und_zur_Taetigkeit.value[x]:valueString")
  String convertUnfallhergang();

  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:verhalten_der_versicherten_Person_nach_dem_Unfall.value[x]:valueString")
  String convertVerhaltenNachDemUnfall();

  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:art_der_ersten_nicht_zu_der_Fachgruppe_des_behandelnden_Arztes_spezifizierte_Versorgung.value[x]:valueString")
  String convertVorherigeBehandlung();

  /**
   * These return Boolean wrappers, so an unanswered value stays null instead of defaulting to
   * false.
   */
  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:allgemeine_besondere_Behandlung.value[x]:valueBoolean")
  Boolean convertIstBesondereBehandlung();

  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:ambulant_stationaer.value[x]:valueBoolean")
  Boolean convertIstStationaer();

  @IsReference(value = BriveniaProfile.BEHANDELNDERFUNKTION)
  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:weiterbehandlung_erfolgt_durch.value[x]:valueReference.reference")
  String convertWeiterbehandlungDurch();

  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:beurteilung_der_arbeitsfaehigkeit.value[x]:valueString")
  String convertBeurteilungDerArbeitsfaehigkeit();

  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:ergeben_sich_Zweifel_an_einem_Arbeitsunfall_aus_Hergang_und_Befund.value[x]:valueString")
  Boolean convertSindZweifelAmArbeitsunfall();

  /**
   * A list of id strings, each referencing a BEHANDELNDER resource, unlike the single
   * BEHANDELNDERFUNKTION references above.
   */
  @IsReference(value = BriveniaProfile.BEHANDELNDER)
  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:folgende_Aerzte_sind_zur_Klaerung_der_Diagnose_oder_Weiterbehandlung_notwendig.value[x]:valueReference.reference")
  List<String> convertListeWeitererAerzte();


  @Override
  default BriveniaProfile getProfile(){
    return BriveniaProfile.UNFALL;
  }

  @Override
  default Condition toFhir(){
    return new KbvPrAwUnfallFiller(this).toFhir();
  }

  static KbvPrAwUnfall from(Condition condition) {
    return new BriveniaUnfallReader(condition);
  }

}
