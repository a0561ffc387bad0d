package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwStationaereBehandlung;
import brivenia.conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Encounter;
import org.hl7.fhir.r4.model.codesystems.V3ActCode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

import fhir.type.wrapper.CodingWrapper;

/**
 * Builds one FHIR Encounter for an inpatient stay; the Encounter is created once per filler and is
 * the object convertSpecific returns.
 */
public class KbvPrAwStationaereBehandlungFiller extends FillResource<Encounter> {
  private Encounter encounter = new Encounter();
  private KbvPrAwStationaereBehandlung converter;
  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwStationaereBehandlungFiller.class);

  public KbvPrAwStationaereBehandlungFiller(KbvPrAwStationaereBehandlung converter) {
    super(converter);
    this.converter = converter;
  }

  @Override
  public Encounter convertSpecific() {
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
    return encounter;
  }

  private void addStatus() {
    // Status is always FINISHED; no converter value is consulted.
    encounter.setStatus(Encounter.EncounterStatus.FINISHED);
  }

  private void addClass() {
    // IMP is the HL7 v3 ActCode for an inpatient encounter, so the class is fixed for this
    // profile.
    V3ActCode code = V3ActCode.IMP;
    encounter.setClass_(CodingWrapper.of(code.getSystem(), code.toCode()).getCoding());
  }

  private void addType() {
    String vermittlungsart = converter.getBeschreibung();
    // Only text is set, with no coding, so the description travels as free text.
    encounter.addType(new CodeableConcept().setText(vermittlungsart));
  }

  private void addSubject() {
    String id = BriveniaUtils.requireNonNull(converter.convertPatientId(), "Ref zu Pat is null");
    encounter.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
  }

  private void addParticipant() {
    String behandlender = converter.convertBehandelnder();
    // A null or empty id leaves the participant unset instead of producing a reference without an
    // id. getParticipantFirstRep creates the first participant when none exists.
    if(!NullOrEmptyUtil.isNullOrEmpty(behandlender)) {
      encounter.getParticipantFirstRep().setIndividual(
          BriveniaReference.fromId(BriveniaProfile.BEHANDELNDERFUNKTION, behandlender).obtainReference());
    }
  }

  private void addPeriod() {
    // Only the start goes through requireNonNull; the end is passed on as returned and may be
    // null.
    Date start = BriveniaUtils.requireNonNull(converter.convertBeginn(), "Startzeitpunkt fehlt");
    Date end = converter.convertEnde();
    encounter.getPeriod().setStart(start).setEnd(end);
  }

  private void addHospitalization() {
    // KBV Feld nicht bedient
  }

  private void addServiceProvider() {
    String betriebsstaette = converter.convertOrganisationRef();
    // Skipped when null or empty, like the participant; partOf below follows the same rule.
    if(!NullOrEmptyUtil.isNullOrEmpty(betriebsstaette)) {
      encounter.setServiceProvider(
          BriveniaReference.fromId(BriveniaProfile.ORGANISATION, betriebsstaette).obtainReference());
    }
  }

  private void addPartOf() {
    String begegnung = converter.convertUebergeordneteBegegnung();
    if(!NullOrEmptyUtil.isNullOrEmpty(begegnung)) {
      encounter.setPartOf(BriveniaReference.fromId(BriveniaProfile.BEGEGNUNG, begegnung).obtainReference());
    }
  }

  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    return BriveniaNarrativeHelper.obtainStationaereBehandlung(converter);
  }

}
