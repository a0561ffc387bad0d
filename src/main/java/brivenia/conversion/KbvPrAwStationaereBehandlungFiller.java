/*
 * Maps an inpatient stay held by the KbvPrAwStationaereBehandlung converter onto a FHIR Encounter.
 * toFhir runs one private step per Encounter element, and each step reads a converter getter and
 * writes into the shared res instance that the constructor sets up. getHumanReadable separately
 * hands the converter to the narrative visitor. The patient reference and the start date pass
 * through requireNonNull, while the practitioner, organisation and parent-encounter references are
 * written only when present and non-empty.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Encounter;
import org.hl7.fhir.r4.model.codesystems.V3ActCode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import fhir.type.wrapper.CodingWrapper;

/**
 * Builds one FHIR Encounter for an inpatient stay; the Encounter is created once per filler and is
 * the object toFhir returns.
 */
final class KbvPrAwStationaereBehandlungFiller extends BriveniaResourceFiller<Encounter, KbvPrAwStationaereBehandlung> {
  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwStationaereBehandlungFiller.class);

  public KbvPrAwStationaereBehandlungFiller(KbvPrAwStationaereBehandlung converter) {
    super(new Encounter(), converter);
  }

  /**
   * Each step writes a different Encounter element, so their order does not change the result. A
   * second call on the same filler appends another type entry, because addType adds to a list
   * while the other steps overwrite.
   */
  public Encounter toFhir() {
    addStatus();
    addClass();
    addType();
    addSubject();
    addParticipant();
    addPeriod();
    addHospitalization();
    addServiceProvider();
    addPartOf();
    LOG.debug("here");
    return res;
  }

  private void addStatus() {
    res.setStatus(Encounter.EncounterStatus.FINISHED);
  }

  private void addClass() {
    // IMP is the HL7 v3 ActCode for an inpatient encounter; its system URI and code are wrapped
    // into a single Coding for Encounter.class.
    V3ActCode code = V3ActCode.IMP;
    res.setClass_(CodingWrapper.of(code.getSystem(), code.toCode()).getCoding());
  }

  private void addType() {
    // The description is carried only as free text, so the type CodeableConcept gets no coding.
    String vermittlungsart = converter.getBeschreibung();
    res.addType(new CodeableConcept().setText(vermittlungsart));
  }

  private void addSubject() {
    FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Ref zu Pat is null");
    res.getSubject().setReference(id.getReferenceString());
  }

  private void addParticipant() {
    FhirReference2 behandlender = converter.getBehandelnderRef();
    // A null or empty reference leaves the participant unset instead of producing an empty
    // reference. getParticipantFirstRep creates the first participant when none exists.
    if(behandlender != null && !behandlender.isEmpty()) {
      res.getParticipantFirstRep().getIndividual().setReference(behandlender.getReferenceString());
    }
  }

  private void addPeriod() {
    Date start = BriveniaUtils.requireNonNull(converter.getBeginn(), "Startzeitpunkt fehlt");
    // The end may be null, which leaves the period open-ended.
    Date end = converter.getEnde();
    res.getPeriod().setStart(start).setEnd(end);
  }

  private void addHospitalization() {
    // KBV Feld nicht bedient
  }

  private void addServiceProvider() {
    FhirReference2 betriebsstaette = converter.getOrganisationRef();
    if(betriebsstaette != null && !betriebsstaette.isEmpty()) {
      res.getServiceProvider().setReference(betriebsstaette.getReferenceString());
    }
  }

  private void addPartOf() {
    FhirReference2 begegnung = converter.getUebergeordneteBegegnungRef();
    if(begegnung != null && !begegnung.isEmpty()) {
      res.getPartOf().setReference(begegnung.getReferenceString());
    }
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwStationaereBehandlung(converter);
  }

}
