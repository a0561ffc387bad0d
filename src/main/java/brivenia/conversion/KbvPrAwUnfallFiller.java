/*
 * Builds a Condition from a KbvPrAwUnfall by reading its getters one after another. toFhir runs
 * the add steps in a fixed order on the res object passed to the base class, then returns that
 * object. The patient and encounter references are required, and a missing one throws partway
 * through, so the partly built Condition is never returned. The accident details go into one outer
 * extension that holds the sub-extensions in the order they are added.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.valueset.ConditionClinicalStatusCodes;
import brivenia.constant.codesystem.valueset.ConditionVerificationStatus;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.type.util.ExtensionUtils;
import fhir.type.wrapper.ExtensionWrapper;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.Condition;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.group.IterableUtil;

final class KbvPrAwUnfallFiller extends BriveniaResourceFiller<Condition, KbvPrAwUnfall> {

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwUnfallFiller.class);

  /**
   * Starts from a new, empty Condition, which the add steps fill in and toFhir returns.
   */
  public KbvPrAwUnfallFiller(final KbvPrAwUnfall converter) {
    super(new Condition(), converter);
  }

  public Condition toFhir() {
    // Clinical and verification status come first; addSubject and addEncounter throw on a missing
    // reference, so anything set before them is discarded.
    addClinicalStatus();
    addVerificationStatus();
    addCode();
    addSubject();
    addEncounter();
    addOnset();
    addRecordedDate();
    addRecorder();
    addNote();
    addExtension();

    LOG.debug("Everything unfall related converted!");
    return res;
  }

  private void addClinicalStatus() {
    final ConditionClinicalStatusCodes status = converter.getKlinischerStatus();
    if (status != null) {
      res.setClinicalStatus(status.toCodeableConcept());
    }
  }

  private void addVerificationStatus() {
    final ConditionVerificationStatus status = converter.getVerificationStatus();
    if (status != null) {
      res.setVerificationStatus(status.toCodeableConcept());
    }
  }

  private void addCode() {
    // The code is always the fixed UNFALL concept, whatever the input.
    res.setCode(KBVCSAWRessourcentyp.UNFALL.toCodeableConcept());
  }

  private void addSubject() {
    // Throws with the given message when the patient reference is null; otherwise only its
    // reference string is copied.
    final var id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Referenz zu Patient wird benötigt");
    res.getSubject().setReference(id.getReferenceString());
  }

  private void addEncounter() {
    final var begegnung = BriveniaUtils.requireNonNull(converter.getBegegnungRef(), "Referenz zu Begegnung wird benötigt");
    res.getEncounter().setReference(begegnung.getReferenceString());
  }

  private void addOnset() {
    final var date = converter.getZeitstempel();
    // The date is wrapped as DateTimeType without a null check, unlike the status fields above.
    res.setOnset(new DateTimeType(date));
  }

  private void addRecordedDate() {
    final var date = converter.getErstmaligBehandeltAm();
    res.setRecordedDate(date);
  }

  private void addRecorder() {
    final var asserterId = converter.getErstmaligBehandeltVonRef();
    final var asserterName = converter.getErstmaligBehandeltVonName();

    // Display is set even when null; the reference is null when no recorder ref is given.
    res.getRecorder()
        .setDisplay(asserterName)
        .setReference(asserterId == null ? null : asserterId.getReferenceString());
  }

  private void addNote() {
    final List<String> noteList = converter.getText();
    IterableUtil.doForEachNonNullElement(noteList, string -> res.addNote(new Annotation().setText(string)));
  }

  private void addExtension() {
    // Every field below is nested inside this one extension through addTo(ext), not added to the
    // Condition directly.
    final var ext = res.addExtension()
        .setUrl("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Unfall_Zusatzinfo");

    final var unfallbetrieb = converter.getUnfallbetriebRef();
    // Unlike unfallort and weiterbehandlung_erfolgt_durch, this sub-extension is skipped entirely
    // when there is no reference.
    if (unfallbetrieb != null) {
      ExtensionWrapper.from("unfallbetrieb", unfallbetrieb.toReference()).addTo(ext);
    }

    addUnfallort(ext);

    final var beginnDerArbeitszeit = converter.getBeginnDerArbeitszeit();
    ExtensionUtils.addDateTimeExtension(ext, "beginn_der_Arbeitszeit", beginnDerArbeitszeit);

    final var endeDerArbeitszeit = converter.getEndeDerArbeitszeit();
    ExtensionUtils.addDateTimeExtension(ext, "ende_der_Arbeitszeit", endeDerArbeitszeit);

    final var unfallhergang = converter.getUnfallhergang();
    ExtensionUtils.addStringExtension(ext, "angaben_zum_Unfallhergang_und_zur_Taetigkeit", unfallhergang);

    final var verhaltenNachDemUnfall = converter.getVerhaltenNachDemUnfall();
    ExtensionUtils.addStringExtension(ext, "verhalten_der_versicherten_Person_nach_dem_Unfall", verhaltenNachDemUnfall);

    final var vorherigeBehandlung = converter.getVorherigeBehandlung();
    ExtensionUtils.addStringExtension(ext, "art_der_ersten_nicht_zu_der_Fachgruppe_des_behandelnden_Arztes_spezifizierte_Versorgung", vorherigeBehandlung);

    final var istBesondereBehandlung = converter.getIstBesondereBehandlung();
    ExtensionUtils.addBooleanExtension(ext, "allgemeine_besondere_Behandlung", istBesondereBehandlung);

    final var istStationaer = converter.getIstStationaer();
    ExtensionUtils.addBooleanExtension(ext, "ambulant_stationaer", istStationaer);

    addWeiterbehandlungDurch(ext);

    final var berteilung = converter.getBeurteilungDerArbeitsfaehigkeit();
    ExtensionUtils.addStringExtension(ext, "beurteilung_der_arbeitsfaehigkeit", berteilung);

    final var zweifel = converter.getSindZweifelAmArbeitsunfall();
    ExtensionUtils.addBooleanExtension(ext, "ergeben_sich_Zweifel_an_einem_Arbeitsunfall_aus_Hergang_und_Befund", zweifel);

    addFolgendeWeitereAerzte(ext);
  }

  private void addFolgendeWeitereAerzte(final Extension ext) {
    final String url = "folgende_Aerzte_sind_zur_Klaerung_der_Diagnose_oder_Weiterbehandlung_notwendig";

    final List<FhirReference2> refs = converter.getListeWeitererAerzteRefs();
    // References are added first, each as its own sub-extension; names follow as display-only
    // References under the same url.
    for (FhirReference2 ref : refs) {
      ExtensionWrapper.from(url, ref.toReference()).addTo(ext);
    }

    final List<String> names = converter.getListeWeitererAerzteNamen();
    for (String name : names) {
      ExtensionWrapper.from(url, new Reference().setDisplay(name)).addTo(ext);
    }
  }

  private void addUnfallort(final Extension ext) {
    final FhirReference2 ref = converter.getUnfallortRef();
    final String name = converter.getUnfallortName();

    // The Reference is built and added even if both ref and name are null, giving an empty
    // unfallort value.
    final Reference reference = new Reference();
    reference.setReference(ref == null ? null : ref.getReferenceString());
    reference.setDisplay(name);

    ExtensionWrapper.from("unfallort", reference).addTo(ext);
  }

  private void addWeiterbehandlungDurch(final Extension ext) {
    final FhirReference2 ref = converter.getWeiterbehandlungDurchRef();
    final String name = converter.getWeiterbehandlungDurchName();

    final Reference reference = new Reference();
    reference.setReference(ref == null ? null : ref.getReferenceString());
    reference.setDisplay(name);

    ExtensionWrapper.from("weiterbehandlung_erfolgt_durch", reference).addTo(ext);
  }

  @Override
  protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
    // The narrative text for this resource comes from the visitor's Unfall-specific method.
    return visitor.visitKbvPrAwUnfall(converter);
  }
}
