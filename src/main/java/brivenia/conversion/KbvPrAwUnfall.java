/*
 * Describes an accident as a FHIR R4 Condition under the KBV_PR_AW_Unfall profile, with one getter
 * per field and each getter annotated with the Condition path it maps to. toFhir hands the getters
 * to KbvPrAwUnfallFiller, which builds a new Condition from them. from goes the other way and
 * wraps an existing Condition in KbvPrAwUnfallReader. The extension getters all map to
 * sub-extensions under the single notwendige_Zusatzinformationen extension.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.ConditionClinicalStatusCodes;
import brivenia.constant.codesystem.valueset.ConditionVerificationStatus;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Condition;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Unfall|1.2.0")
public interface KbvPrAwUnfall extends BriveniaPatientResource {

  @FhirHierarchy("Condition.clinicalStatus")
  ConditionClinicalStatusCodes getKlinischerStatus();

  @FhirHierarchy("Condition.verificationStatus")
  ConditionVerificationStatus getVerificationStatus();

  /**
   * The filler passes this through BriveniaUtils.requireNonNull, so a null here makes toFhir throw
   * instead of returning a Condition.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Condition.encounter.reference")
  FhirReference2 getBegegnungRef();

  @FhirHierarchy("Condition.onset[x]:onsetDateTime")
  Date getZeitstempel();

  /**
   * The filler writes this reference and the display name below into the same Condition.recorder;
   * a null reference leaves only the display set.
   */
  @FhirHierarchy("Condition.recorder.reference")
  FhirReference2 getErstmaligBehandeltVonRef();

  @FhirHierarchy("Condition.recorder.display")
  String getErstmaligBehandeltVonName();

  @FhirHierarchy("Condition.recordedDate")
  Date getErstmaligBehandeltAm();

  /**
   * The filler passes this list to IterableUtil.doForEachNonNullElement and adds one
   * Condition.note Annotation per string, in list order.
   */
  @FhirHierarchy("Condition.note.text")
  List<String> getText();

  /**
   * The filler adds an unfallbetrieb sub-extension only when this is non-null.
   */
  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:unfallbetrieb.value[x]:valueReference.reference")
  FhirReference2 getUnfallbetriebRef();

  /**
   * The filler merges this reference and getUnfallortName into one Reference and adds the
   * unfallort sub-extension even when both are null.
   */
  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:unfallort.value[x]:valueReference.reference")
  FhirReference2 getUnfallortRef();

  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:unfallort.value[x]:valueReference.display")
  String getUnfallortName();

  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:beginn_der_Arbeitszeit.value[x]:valueDateTime")
  Date getBeginnDerArbeitszeit();

  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:ende_der_Arbeitszeit.value[x]:valueDateTime")
  Date getEndeDerArbeitszeit();

  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:angaben_zum_Unfallhergang_und_zur_Taetigkeit.value[x]:valueString")
  String getUnfallhergang();

  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:verhalten_der_versicherten_Person_nach_dem_Unfall.value[x]:valueString")
  String getVerhaltenNachDemUnfall();

  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:art_der_ersten_nicht_zu_der_Fachgruppe_des_behandelnden_Arztes_spezifizierte_Versorgung.value[x]:valueString")
  String getVorherigeBehandlung();

  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:allgemeine_besondere_Behandlung.value[x]:valueBoolean")
  Boolean getIstBesondereBehandlung();

  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:ambulant_stationaer.value[x]:valueBoolean")
  Boolean getIstStationaer();

  /**
   * Merged with getWeiterbehandlungDurchName into one Reference, and added even when both are
   * null, as with unfallort.
   */
  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:weiterbehandlung_erfolgt_durch.value[x]:valueReference.reference")
  FhirReference2 getWeiterbehandlungDurchRef();

  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:weiterbehandlung_erfolgt_durch.value[x]:valueReference.display")
  String getWeiterbehandlungDurchName();

  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:beurteilung_der_arbeitsfaehigkeit.value[x]:valueString")
  String getBeurteilungDerArbeitsfaehigkeit();

  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:ergeben_sich_Zweifel_an_einem_Arbeitsunfall_aus_Hergang_und_Befund.value[x]:valueString")
  Boolean getSindZweifelAmArbeitsunfall();

  /**
   * The filler loops over this list and the names list directly, so either being null makes toFhir
   * throw NullPointerException. Refs and names are not paired: two refs and two names give four
   * sub-extensions, two reference-only and then two display-only.
   */
  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:folgende_Aerzte_sind_zur_Klaerung_der_Diagnose_oder_Weiterbehandlung_notwendig.value[x]:valueReference.reference")
  List<FhirReference2> getListeWeitererAerzteRefs();

  @FhirHierarchy("Condition.extension:notwendige_Zusatzinformationen.extension:folgende_Aerzte_sind_zur_Klaerung_der_Diagnose_oder_Weiterbehandlung_notwendig.value[x]:valueReference.display")
  List<String> getListeWeitererAerzteNamen();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.UNFALL;
  }

  @Override
  default Condition toFhir() {
    // Builds a new filler on each call, so every call returns a separate Condition.
    return new KbvPrAwUnfallFiller(this).toFhir();
  }

  static KbvPrAwUnfall from(Condition condition) {
    // The reader takes the given Condition and exposes its content through these getters.
    return new KbvPrAwUnfallReader(condition);
  }

}
